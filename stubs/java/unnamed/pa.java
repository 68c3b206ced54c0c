package unnamed;

/** Stand-in for the game's Tuple (pa), Minecraft 1.11 client: only what the project calls. */
public class pa<A, B> {
}
