package unnamed;

import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemDye (aeo), Minecraft 1.11 client: only what the project calls. */
@ItemClass(name = "minecraft:ItemDye")
public class aeo extends afh {
}
