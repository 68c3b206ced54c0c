/*
 * Same as the first full-log item except that 4 is added before the lookup: j() of 0 uses
 * apn.a.a(4), and j() of 1 uses apn.a.a(5).
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.adv;
import unnamed.afj;
import unnamed.alu;
import unnamed.apn;

@ItemClass(name = "minefield:ItemFullLog2")
public class ItemFullLog2 extends adv {

	public ItemFullLog2(alu block) {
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
        return super.a() + "." + apn.a.a(stack.j() + 4);
    }

}
