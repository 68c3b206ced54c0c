package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's FontRenderer (bfg), Minecraft 1.11 client: only what the project calls; every character is 6 pixels wide; drawn text is printed. */
public class bfg {
	public int a = 9;

	public int a(String text) {
		int width = 0;
		for (int i = 0; i < text.length(); ++i) {
			if (text.charAt(i) == '\u00a7')
				++i;
			else
				width += 6;
		}
		return width;
	}

	public int a(String text, float x, float y, int color) {
		Main.print("gui", "text \"" + text + "\"");
		return (int) x + a(text) + 1;
	}

	public int a(String text, int x, int y, int color) {
		Main.print("gui", "text \"" + text + "\"");
		return x + a(text);
	}

	public void a(String text, int x, int y, int wrapWidth, int color) { Main.print("gui", "text \"" + text + "\""); }

	public String a(String text, int width) {
		int end = 0;
		while (end < text.length() && a(text.substring(0, end + 1)) <= width)
			++end;
		return text.substring(0, end);
	}

	public int b(String text, int width) { return a * c(text, width).size(); }

	/**
	 * The game's splits a word wider than width across lines; this stub leaves such a word whole,
	 * on a line wider than width.
	 */
	public List<String> c(String text, int width) {
		List<String> lines = new ArrayList<String>();
		for (String line : text.split("\n", -1)) {
			String current = null;
			for (String word : line.split(" ", -1)) {
				if (current == null)
					current = word;
				else if (a(current + " " + word) > width) {
					lines.add(current);
					current = word;
				} else
					current += " " + word;
			}
			lines.add(current);
		}
		return lines;
	}
}
