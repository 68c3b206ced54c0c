package unnamed;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's PropertyEnum (atz), Minecraft 1.11 client: only what the project calls. */
public class atz<T extends Enum<T> & ox> extends atw<T> {
	private final ImmutableSet<T> values;
	private final Map<String, T> byName = new HashMap<String, T>();

	protected atz(String name, Class<T> valueClass, Collection<T> allowed) {
		super(name, valueClass);
		values = ImmutableSet.copyOf(allowed);
		// A repeated name silently replaces the earlier value here, whereas the game's enum
		// property throws on duplicate names.
		for (T t : allowed) byName.put(t.m(), t);
	}

	public static <T extends Enum<T> & ox> atz<T> a(String name, Class<T> clazz) {
		return a(name, clazz, Arrays.asList(clazz.getEnumConstants()));
	}

	public static <T extends Enum<T> & ox> atz<T> a(String name, Class<T> clazz, Predicate<T> filter) {
		return a(name, clazz, Collections2.filter(Lists.newArrayList(clazz.getEnumConstants()), filter));
	}

	@SafeVarargs
	public static <T extends Enum<T> & ox> atz<T> a(String name, Class<T> clazz, T... values) {
		return a(name, clazz, Arrays.asList(values));
	}

	public static <T extends Enum<T> & ox> atz<T> a(String name, Class<T> clazz, Collection<T> values) {
		return new atz<T>(name, clazz, values);
	}

	public Collection<T> c() { return values; }
	public Optional<T> b(String value) { return Optional.fromNullable(byName.get(value)); }
	public String a(T value) { return value.m(); }
}
