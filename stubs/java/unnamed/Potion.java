package unnamed;

/** Stand-in for the game's Potion (readable: no obfuscated use in the project); ids and names as the game's, Minecraft 1.11 client: only what the project calls. */
public class Potion {
	private static final String[] NAMES = {"moveSpeed", "moveSlowdown", "digSpeed", "digSlowDown", "damageBoost", "heal", "harm", "jump",
		"confusion", "regeneration", "resistance", "fireResistance", "waterBreathing", "invisibility", "blindness", "nightVision", "hunger",
		"weakness", "poison", "wither", "healthBoost", "absorption", "saturation", "glowing", "levitation", "luck", "unluck"};
	private static final Potion[] BY_ID = new Potion[NAMES.length + 1];
	private final String name;

	static {
		for (int i = 0; i < NAMES.length; i++) BY_ID[i + 1] = new Potion("effect." + NAMES[i]);
	}

	private Potion(String name) {
		this.name = name;
	}

	public static Potion getPotionById(int id) { return id > 0 && id < BY_ID.length ? BY_ID[id] : null; }

	public String getName() { return name; }
}
