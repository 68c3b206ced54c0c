package unnamed;

import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemWrittenBook (agx), Minecraft 1.11 client: only what the project calls; goes into a library as a book does. */
@ItemClass(name = "minecraft:ItemWrittenBook")
public class agx extends ady {
}
