package unnamed;

/** Stand-in for the game's book screen (GuiScreenBook), Minecraft 1.11 client: shows the book read-only. */
public class GuiScreenBook extends bho {
	public final afj book;

	public GuiScreenBook(afj book) { this.book = book; }
}
