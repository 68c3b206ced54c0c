package unnamed;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;
import java.util.Collection;

/** Stand-in for the game's PropertyInteger (aua), Minecraft 1.11 client: only what the project calls. */
public class aua extends atw<Integer> {
	private final ImmutableSet<Integer> values;

	protected aua(String name, int min, int max) {
		super(name, Integer.class);
		// One exception covers both a negative min and a max not above min here, while the game
		// throws a separately worded message for each case.
		if (min < 0 || max <= min) throw new IllegalArgumentException("Invalid range for property " + name + ": " + min + ".." + max);
		ImmutableSet.Builder<Integer> b = ImmutableSet.builder();
		for (int i = min; i <= max; i++) b.add(i);
		values = b.build();
	}

	public static aua a(String name, int min, int max) { return new aua(name, min, max); }

	public Collection<Integer> c() { return values; }
	public Optional<Integer> b(String value) {
		try {
			Integer i = Integer.valueOf(value);
			return values.contains(i) ? Optional.of(i) : Optional.<Integer>absent();
		} catch (NumberFormatException e) {
			return Optional.absent();
		}
	}
	public String a(Integer value) { return value.toString(); }
}
