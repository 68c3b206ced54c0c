package unnamed;

/** Stand-in for the game's EntityLiving (sx), Minecraft 1.11 client: only what the project calls. */
public class sx extends sw {
}
