package unnamed;

/** Stand-in for the game's ActionResult (rl), Minecraft 1.11 client: only what the project calls. */
public class rl<T> {
}
