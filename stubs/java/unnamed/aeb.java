package unnamed;

import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemBucket (aeb), Minecraft 1.11 client: only what the project calls. */
@ItemClass(name = "minecraft:ItemBucket")
public class aeb extends afh {
	protected final alu block;

	public aeb(alu block) { this.block = block; }
}
