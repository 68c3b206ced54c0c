package unnamed;

import fr.zalrabex.block.CreativeTabName;

/** Stand-in for the game's CreativeTabs (aej), Minecraft 1.11 client: only what the project calls. */
public class aej {
	@CreativeTabName(name = "BUILDING_BLOCKS") public static final aej b = new aej("buildingBlocks");
	@CreativeTabName(name = "DECORATIONS") public static final aej c = new aej("decorations");
	@CreativeTabName(name = "REDSTONE") public static final aej d = new aej("redstone");
	@CreativeTabName(name = "TRANSPORTATION") public static final aej e = new aej("transportation");
	@CreativeTabName(name = "MISC") public static final aej f = new aej("misc");
	@CreativeTabName(name = "SEARCH") public static final aej g = new aej("search");
	@CreativeTabName(name = "FOOD") public static final aej h = new aej("food");
	@CreativeTabName(name = "TOOLS") public static final aej i = new aej("tools");
	@CreativeTabName(name = "COMBAT") public static final aej j = new aej("combat");
	@CreativeTabName(name = "BREWING") public static final aej k = new aej("brewing");
	@CreativeTabName(name = "MATERIALS") public static final aej l = new aej("materials");
	private final String label;

	/**
	 * Takes only a label; the game's constructor also takes an index and fills the global tab
	 * array.
	 */
	public aej(String label) { this.label = label; }

	@Override
	public String toString() { return label; }
}
