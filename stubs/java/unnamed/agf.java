package unnamed;

/** Stand-in for the game's ItemShield (agf), Minecraft 1.11 client: only what the project calls. */
public class agf extends afh {
}
