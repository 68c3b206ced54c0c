/*
 * Item built on afu that forwards block use to blocks implementing IUsableWithItem, passing the
 * action name from the "action" property. When the block accepts, stack.a(1, playerIn) is applied
 * and SUCCESS is returned; every other case returns PASS.
 */
package fr.zalrabex.item;

import com.google.gson.JsonElement;

import fr.zalrabex.block.IUsableWithItem;
import fr.zalrabex.block.ItemClass;

import javax.annotation.Nonnull;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.afu;
import unnamed.ajs;
import unnamed.alu;
import unnamed.atl;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;
import unnamed.rk;

@ItemClass (name = "minefield:ItemSuperPickaxe")
public class ItemSuperPickaxe extends afu
{

	// Null until configured, and while it is null every use returns PASS; the key match ignores
	// case, and a later value replaces an earlier one.
	private String actionName;

	public ItemSuperPickaxe(afh.a material)
	{
		super(material);
	}

	@Override
	public boolean setProperty(@Nonnull String key, Object value)
	{
		if (key.equalsIgnoreCase("action"))
		{
			this.actionName = ((JsonElement) value).getAsString();

			return true;
		}

		return super.setProperty(key, value);
	}

	@Override
	public rk a(aay playerIn, ajs worldIn, co pos, ri hand, cv facing,
    		float hitX, float hitY, float hitZ)
    {
		atl state = worldIn.o(pos);

		alu clickedBlock = state.v();
		if (this.actionName != null && clickedBlock instanceof IUsableWithItem)
		{
			afj stack = playerIn.b(hand);

			if (((IUsableWithItem) clickedBlock).onItemUse(this.actionName, state,
                worldIn, pos, playerIn, stack, hand, facing, hitX, hitY, hitZ))
            {
                stack.a(1, playerIn);
                return rk.SUCCESS;
            }
		}

        return rk.PASS;
    }
}
