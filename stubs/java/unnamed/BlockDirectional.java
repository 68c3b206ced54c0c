package unnamed;

/** Stand-in for the game's BlockDirectional, Minecraft 1.11 client: only what the project calls. */
public abstract class BlockDirectional extends alu {
	protected BlockDirectional(azs material) { super(material); }
}
