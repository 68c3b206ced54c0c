/*
 * Block item whose name suffix is the value of the wrapped block's Minefield property for the
 * stack's j(), and whose a(int) masks the damage value with 0xc.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.IHasPropertyMinefield;
import fr.zalrabex.block.ItemClass;

import unnamed.adv;
import unnamed.afj;
import unnamed.alu;

@ItemClass (name = "minefield:ItemMinetoys")
public class ItemMinetoys extends adv
{

	public ItemMinetoys(alu block)
	{
		super(block);

		this.a(true);
        this.e(0);
	}

    @Override
    public String a(afj stack)
    {
    	// The cast throws ClassCastException unless this.a_4 implements IHasPropertyMinefield.
    	IHasPropertyMinefield blockMinetoys = (IHasPropertyMinefield) this.a_4;

        return super.a() + "." + blockMinetoys.getMinefieldProperty().byMetadata(stack.j()).value;
    }

    @Override
    public int a(int damage)
    {
        // Only the two upper metadata bits carry the variant
        return damage & 0xc;
    }
}
