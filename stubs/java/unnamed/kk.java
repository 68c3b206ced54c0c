package unnamed;

/** Stand-in for the game's DataParameter (kk), Minecraft 1.11 client: only what the project calls. */
public class kk<T> {
}
