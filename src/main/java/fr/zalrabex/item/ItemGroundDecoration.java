/*
 * Block-based item that calls e(0) and a(true), and returns damage unchanged from a(int).
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.adv;
import unnamed.alu;

@ItemClass(name = "minefield:ItemGroundDecoration")
public class ItemGroundDecoration extends adv {

	public ItemGroundDecoration(alu block) {
		super(block);
		e(0);
        this.a(true);
	}

	public int a(int damage)
    {
        return damage;
    }

}
