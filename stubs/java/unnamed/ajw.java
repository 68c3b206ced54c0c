package unnamed;

/** Stand-in for the game's IBlockAccess (ajw), Minecraft 1.11 client: only what the project calls. */
public interface ajw {
	atl o(co pos);
	asc r(co pos);
	boolean d(co pos);
}
