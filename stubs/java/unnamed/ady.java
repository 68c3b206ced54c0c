package unnamed;

import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemBook (ady), Minecraft 1.11 client: only what the project calls. */
@ItemClass(name = "minecraft:ItemBook")
public class ady extends afh {
}
