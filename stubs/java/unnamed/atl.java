package unnamed;

import com.google.common.collect.ImmutableMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's IBlockState (atl), Minecraft 1.11 client: only what the project calls. */
public class atl {
	private final alu block;
	private final ImmutableMap<aub<?>, Comparable<?>> properties;
	private final Map<Map<aub<?>, Comparable<?>>, atl> states;

	/**
	 * The game's block state is an interface; here one class holds the values and looks up sibling
	 * states in a map shared by the whole container.
	 */
	atl(alu block, ImmutableMap<aub<?>, Comparable<?>> properties, Map<Map<aub<?>, Comparable<?>>, atl> states) {
		this.block = block;
		this.properties = properties;
		this.states = states;
	}

	public alu v() { return block; }
	public Collection<aub<?>> t() { return properties.keySet(); }
	public ImmutableMap<aub<?>, Comparable<?>> u() { return properties; }

	public <T extends Comparable<T>> T c(aub<T> property) {
		Comparable<?> v = properties.get(property);
		if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block.A);
		return property.b().cast(v);
	}

	public <T extends Comparable<T>, V extends T> atl a(aub<T> property, V value) {
		Comparable<?> old = properties.get(property);
		if (old == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block.A);
		if (old.equals(value)) return this;
		if (!property.c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block + ", it is not an allowed value");
		Map<aub<?>, Comparable<?>> key = new HashMap<aub<?>, Comparable<?>>(properties);
		key.put(property, value);
		return states.get(key);
	}

	public azs a() { return block.q(this); }
	public boolean p() { return block.b(this); }
	public boolean h() { return block.c(this); }
	/**
	 * The game's block state has no such accessor.
	 */
	public apn.a getWoodType() { return block.getWoodType(this); }
	public atl b(ajw world, co pos) { return block.c(this, world, pos); }
	public bdt d(ajw world, co pos) { return block.b(this, world, pos); }
	public bdt c(ajw world, co pos) { return block.a(this, world, pos); }

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(String.valueOf(alu.h.b(block)));
		if (!properties.isEmpty()) {
			sb.append('[');
			boolean first = true;
			for (Map.Entry<aub<?>, Comparable<?>> e : properties.entrySet()) {
				if (!first) sb.append(',');
				first = false;
				sb.append(e.getKey().a()).append('=').append(name(e.getKey(), e.getValue()));
			}
			sb.append(']');
		}
		return sb.toString();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Comparable<T>> String name(aub<T> p, Comparable<?> v) { return p.a((T)v); }
}
