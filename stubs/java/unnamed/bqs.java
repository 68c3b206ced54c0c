package unnamed;

/** Stand-in for the game's Tessellator (bqs), Minecraft 1.11 client: only what the project calls; a draw traces its vertex count (bqg.drawn). */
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

	public void b()
	{
		bqg.trace("draw " + this.buffer.vertices + " vertices");
	}
}
