package unnamed;

/** Stand-in for the game's alx (Minecraft 1.11 client): only what the project calls. */
public interface alx {
}
