package unnamed;

/** Stand-in for the game's EntityPlayerSP (bps), Minecraft 1.11 client: only what the project calls. */
public class bps extends aay {
}
