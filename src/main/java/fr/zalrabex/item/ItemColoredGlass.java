/*
 * Item whose damage passes through as metadata. Its name is the base name plus the m() value of
 * the EnumMinefieldColor for the stack's j().
 */
package fr.zalrabex.item;

import fr.zalrabex.block.BlockMinefieldStainedGlass;
import fr.zalrabex.block.ItemClass;

import unnamed.adv;
import unnamed.afj;
import unnamed.alu;

@ItemClass(name = "minefield:ItemColoredGlass")
public class ItemColoredGlass extends adv {

	public ItemColoredGlass(alu block)
	{
		super(block);
        e(0);
        this.a(true);
	}

	public int a(int damage)
    {
        return damage;
    }
	
    public String a(afj stack)
    {
        // The no-argument super.a() is used, so the stack affects only the suffix.
        return super.a() + "." + BlockMinefieldStainedGlass.EnumMinefieldColor.byMetadata(stack.j()).m();
    }

}
