/*
 * Item whose damage passes through as metadata. j() of 0 gets the suffix "static", and any other
 * value, such as 1 or 7, gets "lamp".
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.adv;
import unnamed.afj;
import unnamed.alu;

@ItemClass(name = "minefield:ItemLanternLamp")
public class ItemLanternLamp extends adv {

	public ItemLanternLamp(alu block) {
		super(block);
		this.a(true);
        this.e(0);
	}
	
	public int a(int damage)
    {
        return damage;
    }
    
    public String a(afj stack)
    {
        return super.a() + "." + (stack.j()==0?"static":"lamp");
    }

}
