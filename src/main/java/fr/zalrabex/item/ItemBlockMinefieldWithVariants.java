/*
 * Item made from a block that must implement IHasPropertyMinefield. It gives each stack a variant
 * name suffix, configured from JSON. setProperty fills metadataMask, metadataDivide and names.
 * a(int) turns damage into metadata, and a(afj) appends either a listed name or the block
 * property's value.
 */
package fr.zalrabex.item;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import fr.zalrabex.block.IHasPropertyMinefield;
import fr.zalrabex.block.ItemClass;
import fr.zalrabex.block.PropertyMinefield;

import javax.annotation.Nonnull;

import unnamed.adv;
import unnamed.afj;
import unnamed.alu;

@ItemClass(name = "minefield:ItemBlockMinefieldWithVariants")
public class ItemBlockMinefieldWithVariants extends adv {

	protected final PropertyMinefield VARIANT;

	public ItemBlockMinefieldWithVariants(alu block) {
		super(block);
		// Any block without IHasPropertyMinefield fails this cast with ClassCastException.
		VARIANT = ((IHasPropertyMinefield) block).getMinefieldProperty();

		this.a(true);
        this.e(0);
        this.a(block.q());
        // A mask of -1 keeps every bit, so damage passes through unchanged until metadataMask or
        // metadataDivide is set.
        metadataMask = -1;
	}

	protected int metadataMask;
	protected int metadataDivide;
	protected String[] names;

	 @Override
		public boolean setProperty(@Nonnull String key, Object value) {
			if (key.equalsIgnoreCase("metadataMask")) {
				metadataMask = ((JsonElement) value).getAsInt();
				return true;
			} else if (key.equalsIgnoreCase("metadataDivide")) {
				metadataDivide = ((JsonElement) value).getAsInt();
				return true;
			} else if (key.equalsIgnoreCase("names")) {
				JsonArray array = ((JsonElement) value).getAsJsonArray();
				// A later "names" property replaces the whole array, and each element must be a
				// JSON string.
				names = new String[array.size()];

				for (int i = 0; i < array.size(); i++) {
					names[i] = array.get(i).getAsString();
				}

				return true;
			} else {
				return super.setProperty(key, value);
			}
		}

	@Override
	public int a(int damage) {
		if (metadataDivide > 0) {
			// Divide takes priority over the mask whenever it is above zero; for example, divide 4
			// turns damage 2 into 8.
			return damage * metadataDivide;
		}

		return damage & metadataMask;
	}

	public String a(afj stack)
    {
		int meta = stack.j();
		// Names are indexed by the raw j() value, not by the a(int) result.
		if (names != null && meta < names.length) {
			return super.a(stack) + "." + names[meta];
		}
        // For example, with mask 3 and no divide, j() of 6 becomes metadata 2 for byMetadata.
        return super.a(stack) + "." + VARIANT.byMetadata(a(meta)).value;
    }

}
