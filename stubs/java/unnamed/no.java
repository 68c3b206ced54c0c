package unnamed;

/** Stand-in for the game's SoundCategory (no), with the mod's MINEFIELD category, Minecraft 1.11 client: only what the project calls. */
public enum no {
	MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE, MINEFIELD
}
