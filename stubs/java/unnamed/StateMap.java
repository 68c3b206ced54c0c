package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the game's StateMap (block state to model name mapper), Minecraft 1.11 client: only what the project calls. */
public class StateMap {
	private final aub<?> name;
	private final String suffix;
	private final List<aub<?>> ignored;

	private StateMap(aub<?> name, String suffix, List<aub<?>> ignored) {
		this.name = name;
		this.suffix = suffix;
		this.ignored = ignored;
	}

	/** Stand-in for the game's StateMap.Builder. */
	public static class Builder {
		private aub<?> name;
		private String suffix;
		private final List<aub<?>> ignored = new ArrayList<aub<?>>();

		public Builder withName(aub<?> property) { name = property; return this; }
		public Builder withSuffix(String s) { suffix = s; return this; }
		public Builder ignore(aub<?>... properties) { ignored.addAll(Arrays.asList(properties)); return this; }
		public StateMap build() { return new StateMap(name, suffix, ignored); }
	}
}
