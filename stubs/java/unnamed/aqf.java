package unnamed;

/** Stand-in for the game's EnumBlockRenderType (aqf), Minecraft 1.11 client: only what the project calls. */
public enum aqf {
	INVISIBLE, LIQUID, ENTITYBLOCK_ANIMATED, MODEL
}
