package unnamed;

/** Stand-in for the game's BlockLadder, Minecraft 1.11 client: only what the project calls. */
public abstract class BlockLadder extends alu {
	protected BlockLadder(azs material) { super(material); }
}
