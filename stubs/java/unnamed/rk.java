package unnamed;

/** Stand-in for the game's EnumActionResult (rk), Minecraft 1.11 client: only what the project calls. */
public enum rk {
	SUCCESS, PASS, FAIL
}
