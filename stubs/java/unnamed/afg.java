package unnamed;

import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemHoe (afg), Minecraft 1.11 client: only what the project calls. */
@ItemClass(name = "minecraft:ItemHoe")
public class afg extends afh {
	public afg(afh.a material) { d(1); e(material.a()); }
}
