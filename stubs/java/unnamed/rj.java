package unnamed;

/** Stand-in for the game's rj, Minecraft 1.11 client: only what the project calls. */
public interface rj {
}
