/*
 * Enumerates eighteen equipment slots, each pairing a wire id with an attachment type and the
 * parameter that stores the equipped accessory. Left and right slots of a limb share one type, so
 * the slot, not the type, tells them apart. fromId maps ids received from elsewhere back to a
 * slot.
 */
package fr.zalrabex.plugin.accessory;

import fr.zalrabex.plugin.parameters.EnumParameterTypes;

/**
 * Slot d'accessoires, les slots visage peuvent avoir un offset personnalisé
 */
public enum AccessorySlot {
	/**
	 * Ids run from 1 to 18 with no gaps and in declaration order, so getIndex yields 0 to 17 and
	 * fits an array of values().length entries.
	 */
	SLOT_HAT            (1, AccessoryType.HAT,      EnumParameterTypes.AccessoryHat),
	SLOT_EYE            (2, AccessoryType.EYE,      EnumParameterTypes.AccessoryEye),
	SLOT_MOUTH          (3, AccessoryType.MOUTH,    EnumParameterTypes.AccessoryMouth),
	SLOT_ARM_LEFT       (4, AccessoryType.ARM,      EnumParameterTypes.AccessoryArmLeft),
	SLOT_ARM_RIGH       (5, AccessoryType.ARM,      EnumParameterTypes.AccessoryArmRight),
	SLOT_LEG_LEFT       (6, AccessoryType.LEG,      EnumParameterTypes.AccessoryLegLeft),
	SLOT_LEG_RIGHT      (7, AccessoryType.LEG,      EnumParameterTypes.AccessoryLegRight),
	SLOT_CHESTPLATE     (8, AccessoryType.CHESTPLATE, EnumParameterTypes.AccessoryChest),
	SLOT_BACK           (9, AccessoryType.BACK,     EnumParameterTypes.AccessoryBack),
	SLOT_PET            (10, AccessoryType.PET,      EnumParameterTypes.AccessoryPet),
	SLOT_HAND_LEFT      (11, AccessoryType.HAND,     EnumParameterTypes.AccessoryHandLeft),
	SLOT_HAND_RIGHT     (12, AccessoryType.HAND,     EnumParameterTypes.AccessoryHandRight),
	SLOT_WRIST_LEFT     (13, AccessoryType.WRIST,    EnumParameterTypes.AccessoryWristLeft),
	SLOT_WRIST_RIGHT    (14, AccessoryType.WRIST,    EnumParameterTypes.AccessoryWristRight),
	SLOT_FOOT_LEFT      (15, AccessoryType.FOOT,     EnumParameterTypes.AccessoryFootLeft),
	SLOT_FOOT_RIGHT     (16, AccessoryType.FOOT,     EnumParameterTypes.AccessoryFootRight),
	SLOT_SHOULDER_LEFT  (17, AccessoryType.SHOULDER, EnumParameterTypes.AccessoryShoulderLeft),
	SLOT_SHOULDER_RIGHT (18, AccessoryType.SHOULDER, EnumParameterTypes.AccessoryShoulderRight);
	
	private final int id;
	private final EnumParameterTypes parameter;
	private final AccessoryType type;
	
	private AccessorySlot(int id, AccessoryType type, EnumParameterTypes parameter) {
		this.id = id;
		this.type = type;
		this.parameter = parameter;
	}

	public int getId() {
		return id;
	}
	
	/**
	 * Converts the 1-based id to a 0-based position, for example SLOT_MOUTH with id 3 gives index
	 * 2.
	 */
	public int getIndex() {
		return id - 1;
	}
	
	/** Renvoie le paramètre qui est lié pour sauvegarder l'ID de cet accessoire */
	public EnumParameterTypes getParameterType() {
		return parameter;
	}
	
	/** Renvoie le type d'accessoire de ce slot */
	public AccessoryType getType() {
		return type;
	}
	
	/**
	 * Scans every constant in turn. An unknown id such as 0 or 19 returns SLOT_HAT rather than
	 * null, so a caller cannot tell a bad id from a real hat slot.
	 */
	public static AccessorySlot fromId(int id) {
		for (AccessorySlot slot : values()) {
			if (slot.getId() == id)
				return slot;
		}
		
		return SLOT_HAT;
	}
}
