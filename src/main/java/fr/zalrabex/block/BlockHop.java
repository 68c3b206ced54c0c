package fr.zalrabex.block;

import java.util.Random;

import javax.annotation.Nullable;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.World;
import unnamed.BlockCrops;
import unnamed.IBlockState;
import unnamed.BlockPos;

@BlockClass(name="minefield:BlockHop")
public class BlockHop extends BlockCrops
{
    private final String itemName;

    /**
     * itemName is resolved through Item.getByNameOrId on every call, for both drops and the picked
     * item.
     */
    public BlockHop(String itemName)
    {
        this.itemName = itemName;
    }

    @Nullable
    @Override
    public Item getItemDropped(IBlockState state, Random rand, int fortune)
    {
        // Null when no item has this name or id.
        return Item.getByNameOrId(itemName);
    }

    @Override
    public ItemStack getItem(World worldIn, BlockPos pos, IBlockState state)
    {
        return new ItemStack(Item.getByNameOrId(itemName));
    }
}
