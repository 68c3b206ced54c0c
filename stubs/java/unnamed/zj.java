package unnamed;

/** Stand-in for the game's EntityItem (zj), Minecraft 1.11 client: only what the project calls. */
public class zj extends sn {
}
