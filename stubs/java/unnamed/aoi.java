package unnamed;

/** Stand-in for the game's BlockHorizontal (aoi), Minecraft 1.11 client: only what the project calls. */
public abstract class aoi extends alu {
	public static final aty D = aty.a("facing", cv.c.HORIZONTAL);

	protected aoi(azs material) { super(material); }
}
