package unnamed;

/** Stand-in for the game's ActionResult (rl), Minecraft 1.11 client: only what the project calls. */
public class rl<T> {
	private final rk type;
	private final T result;

	public rl(rk type, T result) {
		this.type = type; this.result = result;
	}

	public rk a() { return type; }
	public T b() { return result; }
}
