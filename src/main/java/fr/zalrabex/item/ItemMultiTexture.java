/*
 * Item with variantCount metadata variants, listed as stacks 0 to variantCount - 1 and named by
 * appending the number, so metadata 3 gives super.a(stack) + ".3".
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.dd;

@ItemClass (name = "minefield:ItemMultiTexture")
public class ItemMultiTexture extends afh
{
	// Zero or less lists no stacks; naming does not check this bound.
	private int variantCount;

	public ItemMultiTexture(int variantCount)
	{
		this.a(true);
        this.e(0);
        this.variantCount = variantCount;
	}

	@Override
	public void a(afh itemIn, aej tab, dd<afj> subItems)
	{
        for (int i = 0; i < this.variantCount; i++)
        {
            subItems.add(new afj(itemIn, 1, i));
        }
	}

	@Override
    public String a(afj stack)
    {
        return super.a(stack) + "." + stack.j();
    }
}
