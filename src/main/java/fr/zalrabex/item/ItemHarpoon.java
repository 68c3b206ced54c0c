package fr.zalrabex.item;

import com.google.common.collect.Multimap;

import fr.zalrabex.block.ItemClass;

import unnamed.SharedMonsterAttributes;
import unnamed.CreativeTabs;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.EntityEquipmentSlot;
import unnamed.EntityLivingBase;
import unnamed.AttributeModifier;

@ItemClass(name = "minefield:ItemHarpoon")
public class ItemHarpoon extends Item {

	public ItemHarpoon() {
		this.setMaxDamage(150);
        this.setMaxStackSize(1);
        setCreativeTab(CreativeTabs.i);
        o();
        // With o() and a flat 3.0 attack damage, it has 150 durability.
        attackDamage = 3.0D;
	}
	
	@Override
	public boolean hitEntity(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		stack.damageItem(1, attacker);
		return false;
	}
	
	private double attackDamage;
	
	public Multimap<String, AttributeModifier> getItemAttributeModifiers(EntityEquipmentSlot equipmentSlot)
    {

        Multimap<String, AttributeModifier> multimap = super.getItemAttributeModifiers(equipmentSlot);

        // Only in the main hand is 3.0 damage added. Operation 0 adds the amount directly.
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND)
        {
            multimap.put(SharedMonsterAttributes.ATTACK_DAMAGE.getName(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER, "Weapon modifier", this.attackDamage, 0));

        }

        return multimap;
    }
}
