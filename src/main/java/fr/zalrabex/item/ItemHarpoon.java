/*
 * Item built with e(150) and d(1). In the main hand it adds a fixed 3.0 attack-damage modifier to
 * the superclass's attribute map; other slots get that map unchanged.
 */
package fr.zalrabex.item;

import com.google.common.collect.Multimap;

import fr.zalrabex.block.ItemClass;

import unnamed.SharedMonsterAttributes;
import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ss;
import unnamed.sw;
import unnamed.AttributeModifier;

@ItemClass(name = "minefield:ItemHarpoon")
public class ItemHarpoon extends afh {

	public ItemHarpoon() {
		this.e(150);
        this.d(1);
        a(aej.i);
        o();
        attackDamage = 3.0D;
	}
	
	@Override
	public boolean a(afj stack, sw target, sw attacker) {
		// Each hit calls a(1, attacker) on the stack and then returns false.
		stack.a(1, attacker);
		return false;
	}
	
	private double attackDamage;
	
	public Multimap<String, AttributeModifier> a(ss equipmentSlot)
    {

        Multimap<String, AttributeModifier> multimap = super.a(equipmentSlot);

        if (equipmentSlot == ss.MAINHAND)
        {
            // Operation 0 adds attackDamage, 3.0, directly to the attribute.
            multimap.put(SharedMonsterAttributes.ATTACK_DAMAGE.getName(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER, "Weapon modifier", this.attackDamage, 0));

        }

        return multimap;
    }
}
