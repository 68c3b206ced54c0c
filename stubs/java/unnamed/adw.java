package unnamed;

import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemBlockSpecial (adw), Minecraft 1.11 client: only what the project calls. */
@ItemClass(name = "minecraft:ItemBlockSpecial")
public class adw extends afh {
	protected final alu block;

	public adw(alu block) { this.block = block; }
}
