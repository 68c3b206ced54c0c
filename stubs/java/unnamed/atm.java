package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the game's BlockStateContainer (atm), Minecraft 1.11 client: only what the project calls. */
public class atm {
	private final alu block;
	private final ImmutableList<aub<?>> properties;
	private final ImmutableList<atl> validStates;

	public atm(alu block, aub<?>... properties) {
		this.block = block;
		// Keeps the given property order and checks no names; the game's container sorts
		// properties by name and validates names, so b() can return a different first state.
		this.properties = ImmutableList.copyOf(properties);
		Map<Map<aub<?>, Comparable<?>>, atl> byValues = new HashMap<Map<aub<?>, Comparable<?>>, atl>();
		List<ImmutableMap<aub<?>, Comparable<?>>> combos = new ArrayList<ImmutableMap<aub<?>, Comparable<?>>>();
		combos.add(ImmutableMap.<aub<?>, Comparable<?>>of());
		for (aub<?> p : properties) {
			List<ImmutableMap<aub<?>, Comparable<?>>> next = new ArrayList<ImmutableMap<aub<?>, Comparable<?>>>();
			for (ImmutableMap<aub<?>, Comparable<?>> m : combos)
				for (Comparable<?> v : p.c())
					next.add(ImmutableMap.<aub<?>, Comparable<?>>builder().putAll(m).put(p, v).build());
			combos = next;
		}
		ImmutableList.Builder<atl> states = ImmutableList.builder();
		for (ImmutableMap<aub<?>, Comparable<?>> m : combos) {
			atl s = new atl(block, m, byValues);
			byValues.put(m, s);
			states.add(s);
		}
		validStates = states.build();
	}

	public ImmutableList<atl> a() { return validStates; }
	public atl b() { return validStates.get(0); }

	@Override
	public String toString() { return "BlockStateContainer{block=" + alu.h.b(block) + ", properties=" + Arrays.toString(properties.toArray()) + "}"; }
}
