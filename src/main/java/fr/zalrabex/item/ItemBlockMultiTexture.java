package fr.zalrabex.item;

import fr.zalrabex.block.ByMetadataMethod;
import fr.zalrabex.block.ItemClass;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import unnamed.ItemBlock;
import unnamed.CreativeTabs;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Block;
import unnamed.NonNullList;
import unnamed.IStringSerializable;

/**
 * Block item with variantCount subtypes, named through an optional static lookup method.
 */
@ItemClass(name = "minefield:ItemBlockMultiTexture")
public class ItemBlockMultiTexture extends ItemBlock {

	private int variantCount;
	protected Method byMetadata;

	public ItemBlockMultiTexture(Block block, int variantCount) {
		super(block);
		this.setHasSubtypes(true);
        this.setMaxDamage(0);
		this.variantCount = variantCount;
		this.setCreativeTab(block.getCreativeTabToDisplayOn());
	}
	
	/**
	 * Keeps the static method annotated with ByMetadataMethod. If several exist, the last one
	 * iterated wins. An annotated instance method throws.
	 */
	public ItemBlockMultiTexture(Block block, int variantCount, Class<?> enumPropertyClass) {
		this(block, variantCount);
		for (Method m : enumPropertyClass.getMethods()) {
			if (m.isAnnotationPresent(ByMetadataMethod.class)) {
				if (Modifier.isStatic(m.getModifiers())) {
					byMetadata = m;
				} else {
					throw new IllegalArgumentException("ByMetadataMethod should be on static method");
				}
			}
		}
	}

	public int getMetadata(int damage)
    {
		// Damage at or above variantCount maps to variant 0.
		if (damage<variantCount)
			return damage;
		else
			return 0;
    }

    public void getSubItems(Item itemIn, CreativeTabs tab, NonNullList<ItemStack> subItems)
    {
        // One creative entry per variant, metadata 0 to variantCount-1.
        for (int i = 0; i < variantCount; ++i)
        {
            subItems.add(new ItemStack(itemIn, 1, i));
        }
    }

    @Override
    public String getUnlocalizedName(ItemStack stack) {
    	// The lookup gets the metadata and must return an IStringSerializable. If invoking it
    	// fails, the raw number is used as the suffix, e.g. ".3".
    	if (byMetadata != null) {
    		try {
				IStringSerializable property = (IStringSerializable) byMetadata.invoke(null, stack.getMetadata());
				return super.getUnlocalizedName(stack) + "." + property.getName();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
    	}
		return super.getUnlocalizedName(stack) + "." + stack.getMetadata();
	}
}
