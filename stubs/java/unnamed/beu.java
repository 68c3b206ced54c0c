package unnamed;

/** Stand-in for the game's GameSettings (beu), Minecraft 1.11 client: only what the project calls. */
public class beu {
	public bep W = new bep("key.jump", 57, "key.categories.movement");
	public bep[] ao = { W };
	public int as;
}
