package unnamed;

import fr.zalrabex.block.ToolMaterialName;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.*;

/** Stand-in for the game's Item (afh), Minecraft 1.11 client: only what the project calls. */
public class afh {
	public static final RegistryNamespaced<kq, afh> g = new RegistryNamespaced<>();
	private static final Map<alu, afh> BLOCK_TO_ITEM = new HashMap<>();
	protected static final UUID ATTACK_DAMAGE_MODIFIER = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
	protected static final Random j = new Random();
	int maxStackSize = 64, maxDamage;
	protected boolean m;
	private boolean full3D;
	private String unlocalizedName;

	public static int a(afh item) { return item == null ? 0 : g.a(item); }
	public static afh c(int id) { return g.a(id); }
	public static afh a(alu block) { return BLOCK_TO_ITEM.get(block); }

	public static afh b(String id) {
		afh item = g.c(new kq(id));
		if (item == null) {
			try { item = c(Integer.parseInt(id)); } catch (NumberFormatException e) { }
		}
		return item;
	}

	public static void a(int id, String name, afh item) { g.a(id, new kq(name), item); }

	public static void a(alu block, afh item) {
		a(alu.h.a(block), alu.h.b(block).toString(), item);
		BLOCK_TO_ITEM.put(block, item);
	}

	public afh d(int size) { maxStackSize = size; return this; }
	public afh e(int damage) { maxDamage = damage; return this; }
	public afh a(boolean subtypes) { m = subtypes; return this; }
	public boolean l() { return m; }
	public afh c(String name) { unlocalizedName = name; return this; }
	public String a() { return "item." + unlocalizedName; }
	public String a(afj stack) { return a(); }
	/**
	 * The tab is dropped here, unlike the game, which stores it for the creative menu.
	 */
	public afh a(aej tab) { return this; }
	public afh b(afh item) { return this; }
	public int a(int damage) { return 0; }
	public afh o() { full3D = true; return this; }
	public boolean C_() { return full3D; }
	public String getUnlocalizedNameInefficiently(afj stack) { return a(stack); }
	public String getItemStackDisplayName(afj stack) { return I18n.translateToLocal(getUnlocalizedNameInefficiently(stack) + ".name").trim(); }

	public void a(afh item, aej tab, dd<afj> list) { list.add(new afj(item)); }
	public rk a(aay player, ajs world, co pos, ri hand, cv facing, float hitX, float hitY, float hitZ) { return rk.PASS; }
	public rl<afj> a(ajs world, aay player, ri hand) { return new rl<afj>(rk.PASS, player.b(hand)); }
	public afj a(afj stack, ajs world, sw entity) { return stack; }
	public int e(afj stack) { return 0; }
	public agu f(afj stack) { return agu.NONE; }
	public boolean a(atl state) { return false; }
	public boolean a(afj stack, ajs world, atl state, co pos, sw entity) { return false; }
	public boolean a(afj stack, aay player, sw target, ri hand) { return false; }
	public boolean a(afj stack, sw target, sw attacker) { return false; }
	public void a(afj stack, aay player, List<String> tooltip, boolean advanced) { }
	public Multimap<String, AttributeModifier> a(ss slot) { return HashMultimap.create(); }

	public boolean setProperty(String key, Object value) { return false; }
	public void setHidden(boolean hidden) { }
	public void onAllItemsCreated() { }

	/**
	 * Only the durability is kept; the game's tool materials also carry a harvest level,
	 * efficiency, damage and enchantability.
	 */
	public enum a {
		@ToolMaterialName(name = "WOOD") WOOD(59), @ToolMaterialName(name = "STONE") STONE(131), @ToolMaterialName(name = "IRON") IRON(250),
		@ToolMaterialName(name = "DIAMOND") DIAMOND(1561), @ToolMaterialName(name = "GOLD") GOLD(32), @ToolMaterialName(name = "SUPER") SUPER(5000);
		private final int maxUses;
		a(int maxUses) { this.maxUses = maxUses; }
		public int a() { return maxUses; }
	}
}
