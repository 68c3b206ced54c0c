package unnamed;

/** Stand-in for the game's ItemStack (afj), Minecraft 1.11 client: only what the project calls. */
public final class afj {
	public static final afj a_3 = new afj((afh) null);
	private final afh item;
	public int c;
	private int damage;
	private du tag;

	public afj(alu block) { this(afh.a(block)); }
	public afj(alu block, int count, int damage) { this(afh.a(block), count, damage); }
	public afj(afh item) { this(item, 1); }
	public afj(afh item, int count) { this(item, count, 0); }
	public afj(afh item, int count, int damage) { this.item = item; this.c = count; this.damage = damage < 0 ? 0 : damage; }
	public afj(du compound) {
		this(afh.b(compound.l("id")), compound.h("Count"), compound.h("Damage"));
		if (compound.e("tag")) tag = compound.o("tag");
	}

	public du a(du compound) {
		kq name = afh.g.b(item);
		compound.a("id", name == null ? "minecraft:air" : name.toString());
		compound.a("Count", c);
		compound.a("Damage", damage);
		if (tag != null) compound.a("tag", tag);
		return compound;
	}

	public boolean a(afj other) { return !other.b() && item == other.item && damage == other.damage; }
	public boolean b() { return this == a_3 || item == null || c <= 0; }
	public afh c() { return b() ? null : item; }
	public int d() { return item == null ? 64 : item.maxStackSize; }
	public int E() { return b() ? 0 : c; }
	public void e(int count) { c = count; }
	public void f(int n) { c += n; }
	public void g(int n) { c -= n; }
	public int i() { return damage; }
	public int j() { return damage; }
	public void b(int meta) { damage = meta < 0 ? 0 : meta; }
	/**
	 * The entity is ignored here; the game skips damage for creative-mode players and lets
	 * Unbreaking cancel some of it.
	 */
	public void a(int amount, sw entity) { if (item != null && item.maxDamage > 0 && (damage += amount) > item.maxDamage) { c--; damage = 0; } }
	public afj l() {
		if (b()) return a_3;
		afj copy = new afj(item, c, damage);
		// The copy shares this stack's tag compound, unlike the game, which copies it.
		copy.tag = tag;
		return copy;
	}
	public int m() { return item == null ? 0 : item.e(this); }
	public agu n() { return item == null ? agu.NONE : item.f(this); }
	public du d(String key) { return tag != null && tag.e(key) ? tag.o(key) : null; }
	public boolean t() { return tag != null && tag.e("display") && tag.o("display").e("Name"); }
	public String r() { return t() ? tag.o("display").l("Name") : item == null ? "" : item.getItemStackDisplayName(this); }
	public boolean x() { return false; }
	public fb C() { return new fh(r()); }

	@Override
	public String toString() { return c + "x" + (item == null ? "air" : item.a()) + "@" + damage; }
}
