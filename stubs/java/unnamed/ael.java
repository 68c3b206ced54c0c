package unnamed;

import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemDoor (ael), Minecraft 1.11 client: only what the project calls. */
@ItemClass(name = "minecraft:ItemDoor")
public class ael extends afh {
	protected final alu block;

	public ael(alu block) { this.block = block; }
}
