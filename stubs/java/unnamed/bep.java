package unnamed;

/** Stand-in for the game's KeyBinding (bep), Minecraft 1.11 client: only what the project calls. */
public class bep {
	private final String description;
	private int keyCode;
	private final String category;

	public bep(String description, int keyCode, String category) {
		this.description = description;
		this.keyCode = keyCode;
		this.category = category;
	}

	public String h() { return description; }

	public int j() { return keyCode; }

	/** setKeyCode, as the Controls screen does. */
	public void b(int keyCode) { this.keyCode = keyCode; }

	public String f() { return category; }

	public void pressKey() {}

	protected void releaseKey() {}

	/** The game's setKeyBindState: the bindings of the game settings on that key are pressed or released. */
	public static void a(int keyCode, boolean down) {
		for (bep binding : bes.z().u.ao)
			if (binding.j() == keyCode) {
				if (down)
					binding.pressKey();
				else
					binding.releaseKey();
			}
	}

	public void k() {}
}
