package unnamed;

/** Stand-in for the game's StateMap (block state to model name mapper), Minecraft 1.11 client: only what the project calls; no models are loaded, so it keeps nothing. */
public class StateMap {
	/** Stand-in for the game's StateMap.Builder. */
	public static class Builder {
		public Builder withName(aub<?> property) { return this; }
		public Builder withSuffix(String s) { return this; }
		public Builder ignore(aub<?>... properties) { return this; }
		public StateMap build() { return new StateMap(); }
	}
}
