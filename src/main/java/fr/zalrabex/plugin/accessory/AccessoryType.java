package fr.zalrabex.plugin.accessory;

/**
 * Points d'accroche des accessoires, ceux-ci indiquent la position sur le squel d'un accessoire
 */
public enum AccessoryType {
	/**
	 * Ids are read from server packets; keep them contiguous from 1 so getIndex stays within
	 * 0..11.
	 */
	HAT(1),
	EYE(2),
	MOUTH(3),
	ARM(4),
	LEG(5),
	CHESTPLATE(6),
	SHOULDER(7), 
	PET(8),
	HAND(9),
	FOOT(10),
	WRIST(11),
	BACK(12);
	
	private final int id;

	private AccessoryType(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}
	
	public int getIndex() {
		return id - 1;
	}
	
	/**
	 * Unknown ids fall back to HAT, never null.
	 */
	public static AccessoryType fromId(int id) {
		for (AccessoryType type : values()) {
			if (type.getId() == id)
				return type;
		}
		
		return HAT;
	}
}
