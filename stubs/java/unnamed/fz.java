package unnamed;

/** Stand-in for the game's SPacketUpdateTileEntity (fz), Minecraft 1.11 client: only what the project calls. */
public class fz {
	private final co pos;
	private final du tag;

	public fz(co pos, int type, du tag) {
		this.pos = pos; this.tag = tag;
	}

	public co a() { return pos; }
	public du d() { return tag; }
}
