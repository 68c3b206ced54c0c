package unnamed;

/** Stand-in for the game's ItemSeedFood (agb), Minecraft 1.11 client: only what the project calls. */
public class agb extends afd {
	private final alu crops, soil;

	public agb(int healAmount, float saturation, alu crops, alu soil) { super(healAmount, saturation, false); this.crops = crops; this.soil = soil; }

	@Override
	public rk a(aay player, ajs world, co pos, ri hand, cv facing, float hitX, float hitY, float hitZ) { return agc.plant(crops, soil, player, world, pos, hand, facing); }
}
