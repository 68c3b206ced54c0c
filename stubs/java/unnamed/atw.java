package unnamed;

/** Stand-in for the game's PropertyHelper (atw), Minecraft 1.11 client: only what the project calls. */
public abstract class atw<T extends Comparable<T>> implements aub<T> {
	private final Class<T> valueClass;
	private final String name;

	protected atw(String name, Class<T> valueClass) {
		this.valueClass = valueClass;
		this.name = name;
	}

	public String a() { return name; }
	public Class<T> b() { return valueClass; }

	/**
	 * Gives the bare name in this stub, while the game's PropertyHelper also lists the value class
	 * and the allowed values.
	 */
	@Override
	public String toString() { return name; }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || o.getClass() != getClass()) return false;
		atw<?> p = (atw<?>)o;
		return valueClass.equals(p.valueClass) && name.equals(p.name) && c().equals(p.c());
	}

	@Override
	public int hashCode() { return 31 * valueClass.hashCode() + name.hashCode(); }
}
