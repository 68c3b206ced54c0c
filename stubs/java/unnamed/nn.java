package unnamed;

/** Stand-in for the game's SoundEvents (nn), Minecraft 1.11 client: only what the project calls. */
public class nn {
	public static final SoundEvent bP = a("entity.generic.explode");
	public static final SoundEvent bx = a("item.firecharge.use");
	public static final SoundEvent dw = a("entity.lightning.thunder");
	public static final SoundEvent en = a("entity.painting.break");
	public static final SoundEvent eo = a("entity.painting.place");
	public static final SoundEvent eu = a("block.piston.contract");
	public static final SoundEvent ev = a("block.piston.extend");
	public static final SoundEvent gP = a("block.wood.place");

	/**
	 * Creates events here; the game looks them up, throwing on unknown ids.
	 */
	private static SoundEvent a(String id) { return new SoundEvent(new kq(id)); }
}
