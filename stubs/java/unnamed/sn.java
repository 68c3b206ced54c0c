package unnamed;

/** Stand-in for the game's Entity (sn), Minecraft 1.11 client: only what the project calls. */
public class sn {
}
