package unnamed;

/** Stand-in for the game's EntityLiving (sx), Minecraft 1.11 client: only what the project calls. */
public class sx extends sw {
	public final JumpHelper g = new JumpHelper();

	public sx(ajs world) {
		super(world);
	}

	public static ss d(afj stack) {
		return stack.c() instanceof adp ? ((adp) stack.c()).c : ss.MAINHAND;
	}

	/** Stand-in for EntityJumpHelper (field g): a() makes the entity jump. */
	public class JumpHelper {
		public void a() { bd = true; }
	}
}
