package net.minecraft.item;

import fr.zalrabex.block.ItemClass;

import unnamed.aay;
import unnamed.abd;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.ri;
import unnamed.rk;
import unnamed.rl;

/**
 * Egg thrown like the game's egg, and placed as its block when used on a block while sneaking.
 */
@ItemClass (name = "minefield:ItemMFEgg")
public class ItemMFEgg extends ItemMFPlaceable
{
	public ItemMFEgg(alu block)
	{
		super(block);
		this.d(16);
	}

	@Override
	public rl<afj> a(ajs worldIn, aay playerIn, ri hand)
	{
		afj stack = playerIn.b(hand);

		if (!playerIn.bK.d)
		{
			stack.g(1);
		}

		// Only the world with E false spawns the thrown egg.
		if (!worldIn.E)
		{
			abd egg = new abd(worldIn, playerIn);
			egg.a(playerIn, playerIn.w, playerIn.v, 0.0F, 1.5F, 1.0F);
			worldIn.a(egg);
		}

		return new rl<afj>(rk.SUCCESS, stack);
	}
}
