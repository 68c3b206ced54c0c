package unnamed;

/** Stand-in for the game's BlockTrapDoor, Minecraft 1.11 client: only what the project calls. */
public abstract class BlockTrapDoor extends alu {
	protected BlockTrapDoor(azs material) { super(material); }
}
