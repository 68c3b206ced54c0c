package unnamed;

/** Stand-in for the game's Style (text component style), Minecraft 1.11 client: only what the project calls. */
public class Style {
	private Object hoverEvent;

	public Style a(Object hoverEvent) {
		this.hoverEvent = hoverEvent;
		return this;
	}

	public Object i() { return hoverEvent; }
}
