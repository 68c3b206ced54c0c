package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.EntityPlayer;
import unnamed.Item;
import unnamed.World;
import unnamed.IBlockState;
import unnamed.BlockPos;
import unnamed.EnumFacing;
import unnamed.EnumHand;
import unnamed.EnumActionResult;

@ItemClass(name = "minefield:ItemJewel")
public class ItemJewel extends Item {

	/**
	 * Always returns PASS, so using it on a block has no effect.
	 */
	@Override
	public EnumActionResult onItemUse(EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX,
			float hitY, float hitZ) {
    	IBlockState blockState = worldIn.getBlockState(pos);
    	if (blockState != null) {
    		blockState.getBlock();
    	}
    	
		return EnumActionResult.PASS;
	}
}
