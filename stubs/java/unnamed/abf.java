package unnamed;

/** Stand-in for the game's EntityFireball (abf), Minecraft 1.11 client: only what the project calls. */
public abstract class abf extends sn {
}
