package unnamed;

import java.util.IllegalFormatException;

/** Stand-in for the game's client I18n (cah), Minecraft 1.11 client: only what the project calls. */
public class cah {
	public static String a(String key, Object... args) {
		try {
			return String.format(key, args);
		} catch (IllegalFormatException e) {
			return "Format error: " + key;
		}
	}
}
