/*
 * Holds one afj in book, with afj.a_3 meaning no book, and saves it to NBT under "BookItem".
 */
package fr.zalrabex.block.tileentity;

import unnamed.afj;
import unnamed.asc;
import unnamed.du;

public class TileEntityLibrary extends asc {
	
	private afj book = afj.a_3;

	@Override
	public void a(du compound) {
		super.a(compound);

		if (compound.e("BookItem")) {
			// When the key is missing, book is reset to a_3 so that no value from before the load
			// survives.
			this.book = new afj(compound.o("BookItem"));
		} else {
			this.book = afj.a_3;
		}
	}

	@Override
	public du b(du compound) {
		super.b(compound);
		if (this.containsBook()) {
			// Nothing is written when containsBook is false, so a later load takes the a_3 branch.
			compound.a("BookItem", this.getBook().a(new du()));
		}
		return compound;
	}
	
	public boolean containsBook() {
		return !this.book.b();
	}
	
	public afj getBook() {
		return this.book;
	}
	
	public void insertBook(afj book) {
		this.book = book;
	}
	
	/**
	 * Hands back the current value and leaves a_3 in its place.
	 */
	public afj removeBook() {
		afj book = this.book;
		this.book = afj.a_3;
		return book;
	}

}
