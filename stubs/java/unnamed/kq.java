package unnamed;

import java.util.Locale;

/** Stand-in for the game's ResourceLocation (kq), Minecraft 1.11 client: only what the project calls. */
public class kq {
	private final String domain;
	private final String path;

	public kq(String location) {
		// A one-character namespace such as "a:b" is kept here, while the game's class substitutes
		// minecraft.
		this(location.indexOf(':') < 0 ? "minecraft" : location.substring(0, location.indexOf(':')), location.substring(location.indexOf(':') + 1));
	}

	public kq(String domain, String path) {
		this.domain = (domain.isEmpty() ? "minecraft" : domain).toLowerCase(Locale.ROOT);
		this.path = path.toLowerCase(Locale.ROOT);
	}

	public String a() { return path; }

	public String b() { return domain; }

	@Override
	public String toString() { return domain + ':' + path; }

	@Override
	public boolean equals(Object o) {
		return o instanceof kq && domain.equals(((kq) o).domain) && path.equals(((kq) o).path);
	}

	@Override
	public int hashCode() { return 31 * domain.hashCode() + path.hashCode(); }
}
