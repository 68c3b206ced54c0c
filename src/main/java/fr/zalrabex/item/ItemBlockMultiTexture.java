/*
 * Item with a fixed number of variants. a(int) keeps damage values below variantCount and maps the
 * rest to 0. The list method adds one stack per variant. The name suffix comes from a static
 * ByMetadataMethod-annotated method, called by reflection, or else from the raw j() value.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ByMetadataMethod;
import fr.zalrabex.block.ItemClass;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import unnamed.adv;
import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.alu;
import unnamed.dd;
import unnamed.ox;

@ItemClass(name = "minefield:ItemBlockMultiTexture")
public class ItemBlockMultiTexture extends adv {

	private int variantCount;
	protected Method byMetadata;

	public ItemBlockMultiTexture(alu block, int variantCount) {
		super(block);
		this.a(true);
        this.e(0);
		this.variantCount = variantCount;
		this.a(block.q());
	}
	
	public ItemBlockMultiTexture(alu block, int variantCount, Class<?> enumPropertyClass) {
		this(block, variantCount);
		// Scans public methods. If several are annotated, the last one found is kept; a non-static
		// one throws at once.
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

	public int a(int damage)
    {
		// Example: with variantCount 4, damage 3 stays 3 and damage 5 becomes 0.
		if (damage<variantCount)
			return damage;
		else
			return 0;
    }

    public void a(afh itemIn, aej tab, dd<afj> subItems)
    {
        // Each listed stack has count 1 and damage 0 up to variantCount - 1.
        for (int i = 0; i < variantCount; ++i)
        {
            subItems.add(new afj(itemIn, 1, i));
        }
    }

    @Override
    public String a(afj stack) {
    	if (byMetadata != null) {
    		try {
				// The method is static, so the invoke target is null; j() is boxed as the only
				// argument and the result is cast to ox.
				ox property = (ox) byMetadata.invoke(null, stack.j());
				return super.a(stack) + "." + property.m();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
    	}
		// Without a usable method, j() of 2 gives the parent name plus ".2".
		return super.a(stack) + "." + stack.j();
	}
}
