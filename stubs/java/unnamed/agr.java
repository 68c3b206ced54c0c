package unnamed;

import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemSword (agr), Minecraft 1.11 client: only what the project calls. */
@ItemClass(name = "minecraft:ItemSword")
public class agr extends afh {
	public agr(afh.a material) { d(1); e(material.a()); }
}
