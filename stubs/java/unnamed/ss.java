package unnamed;

/** Stand-in for the game's EntityEquipmentSlot (ss), Minecraft 1.11 client: only what the project calls. */
public enum ss {
	MAINHAND(a.HAND, 0, "mainhand"), OFFHAND(a.HAND, 1, "offhand"), FEET(a.ARMOR, 0, "feet"),
	LEGS(a.ARMOR, 1, "legs"), CHEST(a.ARMOR, 2, "chest"), HEAD(a.ARMOR, 3, "head");

	private final a type;
	private final int index;
	private final String name;

	ss(a type, int index, String name) {
		this.type = type; this.index = index; this.name = name;
	}

	public a a() { return type; }
	public int b() { return index; }

	public static ss a(String name) {
		for (ss slot : values()) if (slot.name.equals(name)) return slot;
		throw new IllegalArgumentException("Invalid slot '" + name + "'");
	}

	/** Stand-in for EntityEquipmentSlot.Type (ss.a). */
	public enum a {
		HAND, ARMOR
	}
}
