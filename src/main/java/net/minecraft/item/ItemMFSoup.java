package net.minecraft.item;

import fr.zalrabex.block.ItemClass;
import fr.zalrabex.item.ItemMFFood;

import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.sw;

/**
 * Food in a bowl: stacks to 1 and leaves the empty bowl once eaten. Sneaking places its block.
 */
@ItemClass (name = "minefield:ItemMFSoup")
public class ItemMFSoup extends ItemMFFood
{
	public ItemMFSoup(int amount, float saturation, alu block)
	{
		super(amount, saturation, false, block);
		this.d(1);
	}

	@Override
	public afj a(afj stack, ajs worldIn, sw entityLiving)
	{
		super.a(stack, worldIn, entityLiving);
		return new afj(afh.b("minecraft:bowl"));
	}
}
