package unnamed;

/** Stand-in for the game's aml, a block class built from a material only, Minecraft 1.11 client: only what the project calls. */
public class aml extends alu {
	public aml(azs material) { super(material); }
}
