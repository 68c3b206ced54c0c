package unnamed;

/** Stand-in for the game's DefaultVertexFormats (bzh): its vertex formats, Minecraft 1.11 client: only what the project calls, each format a bare token. */
public class bzh
{
	public static final bzh a_3 = new bzh();
	public static final bzh c = new bzh();
	public static final bzh f = new bzh();
	public static final bzh j = new bzh();
	public static final bzh POSITION_TEX_NORMALF = new bzh();
}
