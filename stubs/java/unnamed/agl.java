package unnamed;

import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemSlab (agl), Minecraft 1.11 client: only what the project calls. */
@ItemClass(name = "minecraft:ItemSlab")
public class agl extends adv {
	public agl(alu block, aob singleSlab, aob doubleSlab) { super(block); e(0); a(true); }

	@Override
	public int a(int damage) { return damage; }
}
