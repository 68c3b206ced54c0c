package unnamed;

/** Stand-in for the game's Explosion (ajn), Minecraft 1.11 client: only what the project calls. */
public class ajn {
}
