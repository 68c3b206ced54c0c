package unnamed;

/** Stand-in for the game's Blocks (alv), Minecraft 1.11 client: only what the project calls; the blocks register themselves in alu.h. */
public class alv {
	public static final alu a = reg(0, "air", open(azs.a, aqf.INVISIBLE));
	public static final alu b = reg(1, "stone", new alu(azs.e));
	public static final alu c = reg(2, "grass", new alu(azs.b));
	public static final alu d = reg(3, "dirt", new alu(azs.c));
	public static final alu e = reg(4, "cobblestone", new alu(azs.e));
	public static final alu f = reg(5, "planks", new apn());
	public static final alu i = reg(8, "flowing_water", open(azs.h, aqf.LIQUID));
	public static final alu m = reg(12, "sand", new alu(azs.p));
	public static final alu r = reg(17, "log", new BlockOldLog());
	public static final alu t = reg(18, "leaves", new alu(azs.j));
	public static final alu w = reg(20, "glass", new alu(azs.s));
	/**
	 * This is a plain block with no moisture property, so it neither hydrates near water nor turns
	 * back to dirt as the game's farmland does.
	 */
	public static final alu ak = reg(60, "farmland", new alu(azs.c));
	public static final alu ad = reg(53, "oak_stairs", new aqy(f.t()));
	public static final alu aw = reg(67, "stone_stairs", new aqy(e.t()));
	public static final alu aH = reg(78, "snow_layer", new aqs());
	public static final alu bg = reg(99, "brown_mushroom_block", new alu(azs.d));
	public static final alu bh = reg(100, "red_mushroom_block", new alu(azs.d));
	public static final alu u = reg(161, "leaves2", new alu(azs.j));

	private static alu reg(int id, String name, alu block) {
		alu.a(id, new kq(name), block.c(name));
		return block;
	}

	private static alu open(azs material, final aqf renderType) {
		return new alu(material) {
			@Override
			public boolean b(atl state) { return false; }
			@Override
			public boolean c(atl state) { return false; }
			@Override
			public bdt a(atl state, ajw world, co pos) { return k; }
			@Override
			public aqf a(atl state) { return renderType; }
		};
	}
}
