package unnamed;

import fr.zalrabex.block.ItemClass;
import java.util.*;

/** Stand-in for the game's ItemSpade (named only in readable form), Minecraft 1.11 client: only what the project calls. */
@ItemClass(name = "minecraft:ItemSpade")
public class ItemSpade extends afh {
	private static final Set<alu> EFFECTIVE = new HashSet<>();

	protected final afh.a material;

	public ItemSpade(afh.a material) { this.material = material; d(1); e(material.a()); }

	public static void AddEfficientOn(alu block) { EFFECTIVE.add(block); }

	@Override
	public boolean a(afj stack, ajs world, atl state, co pos, sw entity) { stack.a(1, entity); return true; }
}
