package unnamed;

/** Stand-in for the game's Tuple (pa), Minecraft 1.11 client: only what the project calls. */
public class pa<A, B> {
	private final A first;
	private final B second;

	public pa(A first, B second) {
		this.first = first; this.second = second;
	}

	public A a() { return first; }
	public B b() { return second; }
}
