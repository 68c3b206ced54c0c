package unnamed;

/** Stand-in for the game's ItemElytra (aeq), Minecraft 1.11 client: only what the project calls. */
public class aeq extends afh {
}
