/*
 * Item built on afg with material afh.a.SUPER whose a(atl) also answers true for blocks listed in
 * the "harvestableBlocks" property. Its block use returns FAIL when playerIn.a(...) rejects
 * pos.a(side); otherwise it returns SUCCESS or PASS by block type. Every a(afj, ajs, atl, co, sw)
 * call applies stack.a(1, entityLiving) before delegating to super.
 */
package fr.zalrabex.item;

import com.google.gson.JsonElement;

import fr.zalrabex.block.IBlockCoatedWithAlga;
import fr.zalrabex.block.ItemClass;

import java.util.HashSet;

import javax.annotation.Nonnull;

import unnamed.aay;
import unnamed.afg;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.atl;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;
import unnamed.rk;
import unnamed.sw;

@ItemClass (name = "minefield:ItemSuperHoe")
public class ItemSuperHoe extends afg
{

	// Empty until configured, and while empty a(atl) relies on super alone; the set absorbs
	// duplicate ids.
	private HashSet<alu> harvestableBlocks;

	public ItemSuperHoe()
	{
		super(afh.a.SUPER);

		harvestableBlocks = new HashSet<alu>();
	}

    public rk a(aay playerIn, ajs worldIn, co pos, ri hand,
    		cv side, float hitX, float hitY, float hitZ)
    {
        afj stack = playerIn.b(hand);
        if (!playerIn.a(pos.a(side), side, stack))
        {
            return rk.FAIL;
        }
        else
        {
            atl iblockstate = worldIn.o(pos);
            alu block = iblockstate.v();

            // Returns SUCCESS for any IBlockCoatedWithAlga block without changing the world.
            return block instanceof IBlockCoatedWithAlga ? rk.SUCCESS : rk.PASS;
        }
    }

	@Override
	public boolean setProperty(@Nonnull String key, Object value)
	{
		if (key.equalsIgnoreCase("harvestableBlocks"))
		{
			// The value must be a JSON array of block id strings, and entries add to any earlier
			// ones.
			for (JsonElement jsonElement : ((JsonElement) value).getAsJsonArray())
			{
				harvestableBlocks.add(alu.b(jsonElement.getAsString()));
			}

			return true;
		}

		return super.setProperty(key, value);
	}

	@Override
    public boolean a(atl blockIn)
    {
        return harvestableBlocks.contains(blockIn.v()) || super.a(blockIn);
    }

	@Override
	public boolean a(afj stack, ajs worldIn, atl state, co pos, sw entityLiving)
	{
		stack.a(1, entityLiving);

    	return super.a(stack, worldIn, state, pos, entityLiving);
	}
}
