package unnamed;

/** Stand-in for the game's EntityHanging (yy), Minecraft 1.11 client: only what the project calls. */
public abstract class yy extends sn {
}
