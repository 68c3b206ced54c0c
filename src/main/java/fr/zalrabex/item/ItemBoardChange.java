/*
 * Item whose constructor calls d(1), e(512) and a(aej.i), and whose C_() always returns true.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.aej;
import unnamed.afh;

@ItemClass(name = "minefield:ItemBoardChange")
public class ItemBoardChange extends afh {

	public ItemBoardChange() {
		this.d(1);
        this.e(512);
        a(aej.i);
	}
	
    public boolean C_() {
		return true;
	}
}
