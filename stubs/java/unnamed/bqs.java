package unnamed;

/** Stand-in for the game's Tessellator (bqs), Minecraft 1.11 client: only what the project calls; draws nothing. */
public class bqs
{
	private static final bqs INSTANCE = new bqs();
	private final bpy buffer = new bpy();

	public static bqs a()
	{
		return INSTANCE;
	}

	public bpy c()
	{
		return this.buffer;
	}

	public void b() {}
}
