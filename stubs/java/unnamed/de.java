package unnamed;

/** Stand-in for the game's EnumParticleTypes (de), Minecraft 1.11 client: only what the project calls. */
public enum de {
	SMOKE_NORMAL, FLAME
}
