/*
 * Item whose variants are the ano.a types of group ano.b.MINEFIELD. One stack is listed per type,
 * damage is used unchanged as metadata, and the name suffix is the type's m() value.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.adv;
import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.alu;
import unnamed.ano;
import unnamed.dd;

@ItemClass(name = "minefield:ItemFlower")
public class ItemFlower extends adv {

	public ItemFlower(alu block) {
		super(block);
		this.a(true);
		this.e(0);
		this.a(block.q());
	}
	
	public int a(int damage)
    {
        return damage;
    }
	
	@Override
    public void a(afh itemIn, aej tab, dd<afj> subItems) {
        for (ano.a type : ano.a.getTypes(ano.b.MINEFIELD)) {
            // Each stack's damage is the type's getMeta(), so a(afj) can find the same type again
            // from j().
            subItems.add(new afj(itemIn, 1, type.getMeta()));
        }
    }

    public String a(afj stack) {
        return super.a(stack) + "." + ano.a.getType(ano.b.MINEFIELD, stack.j()).m();
    }

}
