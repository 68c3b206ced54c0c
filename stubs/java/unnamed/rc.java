package unnamed;

/** Stand-in for the game's IInventory (rc), Minecraft 1.11 client: only what the project calls. */
public interface rc {
}
