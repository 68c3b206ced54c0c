/*
 * Item that sets d(1) and e(100) and reports use action BLOCK, with no use handler of its own.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.afh;
import unnamed.afj;
import unnamed.agu;

@ItemClass(name = "minefield:ItemLifeStaff")
public class ItemLifeStaff extends afh {

	public ItemLifeStaff() {
		this.d(1);
        this.e(100);
	}

    public agu f(afj stack) {
        return agu.BLOCK;
    }
}
