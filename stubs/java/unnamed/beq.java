package unnamed;

/** Stand-in for the game's RenderHelper (beq), Minecraft 1.11 client: only what the project calls. */
public class beq {
	public static void a() {}

	public static void b() {}

	public static void c() {}
}
