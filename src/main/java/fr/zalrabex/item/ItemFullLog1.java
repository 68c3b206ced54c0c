/*
 * Item whose damage passes through unchanged, with name suffix apn.a.a(j()).
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.adv;
import unnamed.afj;
import unnamed.alu;
import unnamed.apn;

@ItemClass(name = "minefield:ItemFullLog1")
public class ItemFullLog1 extends adv {

	public ItemFullLog1(alu block) {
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
        // For example, j() of 2 gives apn.a.a(2).
        return super.a() + "." + apn.a.a(stack.j());
    }

}
