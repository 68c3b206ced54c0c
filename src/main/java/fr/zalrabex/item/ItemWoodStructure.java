/*
 * Wraps a block as an item: a(int) returns its argument unchanged, and a(afj) appends a dot and an
 * apn.a-derived suffix for stack.j().
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.adv;
import unnamed.afj;
import unnamed.alu;
import unnamed.apn;

@ItemClass(name = "minefield:ItemWoodStructure")
public class ItemWoodStructure extends adv
{
	public ItemWoodStructure(alu block)
	{
		super(block);
		this.a(true);
		this.e(0);
		this.a(block.q());
	}
	
	@Override
	public int a(int damage)
	{
		return damage;
	}
	
	@Override
	public String a(afj stack)
	{
		int metadata = stack.j();
		return super.a(stack) + "." + apn.a.a(metadata).m();
	}
}
