package unnamed;

/** Stand-in for the game's ITextComponent (fb), Minecraft 1.11 client: only what the project calls. */
public interface fb {
	Style b();

	fb a(fb sibling);

	String c();
}
