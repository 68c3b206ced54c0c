package unnamed;

/** Stand-in for the game's BlockDoor, Minecraft 1.11 client: only what the project calls. */
public abstract class BlockDoor extends alu {
	protected BlockDoor(azs material) { super(material); }
}
