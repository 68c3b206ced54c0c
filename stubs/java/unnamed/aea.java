package unnamed;

/** Stand-in for the game's ItemBow (aea), Minecraft 1.11 client: only what the project calls. */
public class aea extends afh {
}
