package unnamed;

import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemAxe (ads), Minecraft 1.11 client: only what the project calls. */
@ItemClass(name = "minecraft:ItemAxe")
public class ads extends afh {
	public ads(afh.a material) { d(1); e(material.a()); }

	/** The stand-in has no digging speed, so the blocks a tool is efficient on are not kept. */
	public static void AddEfficientOn(alu block) { }

	@Override
	public boolean a(afj stack, ajs world, atl state, co pos, sw entity) { stack.a(1, entity); return true; }
}
