package unnamed;

/** Stand-in for the game's RayTraceResult (bdu), Minecraft 1.11 client: only what the project calls. */
public class bdu {
	private final co pos;

	public bdu(co pos) {
		this.pos = pos;
	}

	public co a() { return pos; }
}
