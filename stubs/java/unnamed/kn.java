package unnamed;

/** Stand-in for the game's kn (Minecraft 1.11 client): only what the project calls. */
public class kn {
}
