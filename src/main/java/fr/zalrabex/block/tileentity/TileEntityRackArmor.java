/*
 * Keeps one afj per RackSlot in a dd list indexed by the slot's ordinal, and writes and reads
 * these through a du compound. Each non-empty entry goes under the slot's enum name. When b_2 is
 * non-null, setItem also calls b_2.a with c_2, the current b_2.o(c_2) value passed twice, and flag
 * 3. c() builds an fz from c_2, 42 and the compound from d(), and d() runs the same writer b on a
 * fresh du.
 */
package fr.zalrabex.block.tileentity;

import javax.annotation.Nullable;

import unnamed.afj;
import unnamed.asc;
import unnamed.dd;
import unnamed.du;
import unnamed.fz;
import unnamed.ss;

public class TileEntityRackArmor extends asc {

	private dd<afj> inventory = dd.a(RackSlot.values().length, afj.a_3);

	public afj getItem(TileEntityRackArmor.RackSlot slot){
		return this.inventory.get(slot.ordinal());
	}

	public void setItem(TileEntityRackArmor.RackSlot slot, afj itemStack){
		this.inventory.set(slot.ordinal(), itemStack);

		if (this.b_2 != null) {
			this.b_2.a(this.c_2, this.b_2.o(this.c_2), this.b_2.o(this.c_2), 3);
		}
	}

	/**
	 * Reads the rack slots from NBT.
	 */
	@Override
	public void a(du compound){
		super.a(compound);

		// Reset every slot to afj.a_3 first, so a slot with no key in compound ends up as afj.a_3
		// instead of keeping its old value.
		this.inventory = dd.a(RackSlot.values().length, afj.a_3);

		for (TileEntityRackArmor.RackSlot slot : TileEntityRackArmor.RackSlot.values()){
			// Keys are the constant names, e.g. "SLOT_HEAD", so renaming a constant leaves data
			// stored under the old name unread.
			String tagName = slot.toString();

			if (compound.e(tagName)){
				this.setItem(slot, new afj(compound.o(tagName)));
			}
		}
	}

	/**
	 * Writes the non-empty rack slots to NBT.
	 */
	@Override
	public du b(du compound){
		super.b(compound);

		for (TileEntityRackArmor.RackSlot slot : TileEntityRackArmor.RackSlot.values()) {
			afj stack = this.getItem(slot);

			if (!stack.b()){
				du tag = new du();
				stack.a(tag);
				compound.a(slot.toString(), tag);
			}
		}

		return compound;
	}

	/**
	 * Update packet carrying the full NBT data of this tile entity.
	 */
	@Nullable
	@Override
	public fz c() {
		return new fz(this.c_2, 42, this.d());
	}

	@Override
	public du d() {
		du tag = new du();
		this.b(tag);
		return tag;
	}

	/**
	 * Constant order fixes each slot's list index through ordinal(), so reordering changes which
	 * index a slot reads.
	 */
	public enum RackSlot {
		SLOT_HEAD(ss.HEAD),
		SLOT_CHESTPLATE(ss.CHEST),
		SLOT_LEGS(ss.LEGS),
		SLOT_BOOTS(ss.FEET),
		SLOT_SWORD(ss.MAINHAND),
		SLOT_SHIELD(ss.OFFHAND);

		private final ss equipmentSlot;

		RackSlot(ss equipmentSlot) {
			this.equipmentSlot = equipmentSlot;
		}

		public ss getEquipmentSlot() {
			return this.equipmentSlot;
		}
	}

}
