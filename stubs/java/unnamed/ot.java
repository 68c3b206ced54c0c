package unnamed;

/** Stand-in for the game's ot (Minecraft 1.11 client): only what the project calls. */
public class ot {
}
