package unnamed;

/** Stand-in for the game's ajs (Minecraft 1.11 client): only what the project calls. */
public class ajs {
}
