/*
 * Item for a stairs block. Damage passes through as metadata, and the name is the base name plus
 * the EnumColor for the stack's j() value.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.BlockClothStairs;
import fr.zalrabex.block.ItemClass;

import unnamed.adv;
import unnamed.aej;
import unnamed.afj;
import unnamed.alu;

@ItemClass(name = "minefield:ItemClothStairs")
public class ItemClothStairs extends adv {

	public ItemClothStairs(alu block) {
		super(block);
        e(0);
        this.a(true);
        a(aej.c);
	}
	
	public int a(int damage)
    {
        return damage;
    }
	
    public String a(afj stack)
    {
        // The no-argument super.a() gives the same base for every stack, so only the colour suffix
        // varies.
        return super.a() + "." + BlockClothStairs.EnumColor.byMetadata(stack.j());
    }

}
