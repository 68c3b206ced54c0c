package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's TextComponentString (fh), Minecraft 1.11 client: only what the project calls. */
public class fh implements fb {
	private final String text;
	private final Style style = new Style();
	private final List<fb> siblings = new ArrayList<fb>();

	public fh(String text) { this.text = text; }

	public Style b() { return style; }

	public fb a(fb sibling) {
		siblings.add(sibling);
		return this;
	}

	public String c() {
		StringBuilder sb = new StringBuilder(text);
		for (fb sibling : siblings)
			sb.append(sibling.c());
		return sb.toString();
	}
}
