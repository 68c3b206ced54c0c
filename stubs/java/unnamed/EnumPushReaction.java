package unnamed;

/** Stand-in for the game's EnumPushReaction, Minecraft 1.11 client: only what the project calls. */
public enum EnumPushReaction {
	NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY
}
