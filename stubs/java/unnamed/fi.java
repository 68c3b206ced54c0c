package unnamed;

/** Stand-in for the game's fi (Minecraft 1.11 client): only what the project calls. */
public class fi {
}
