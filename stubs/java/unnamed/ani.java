package unnamed;

/** Stand-in for the game's ITileEntityProvider (ani), Minecraft 1.11 client: only what the project calls. */
public interface ani {
	asc a(ajs world, int meta);
}
