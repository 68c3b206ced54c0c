package unnamed;

import java.util.Random;

/** Stand-in for the game's IGrowable (alx), Minecraft 1.11 client: only what the project calls. */
public interface alx {
	boolean a(ajs world, co pos, atl state, boolean isClient);
	boolean a(ajs world, Random rand, co pos, atl state);
	void b(ajs world, Random rand, co pos, atl state);
}
