package unnamed;

import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemFood (afd), Minecraft 1.11 client: only what the project calls. */
@ItemClass(name = "minecraft:ItemFood")
public class afd extends afh {
	private final int healAmount;
	private final float saturation;
	private final boolean isWolfFood;

	public afd() { this(0, 0.0F, false); }
	public afd(int healAmount, float saturation, boolean isWolfFood) { this.healAmount = healAmount; this.saturation = saturation; this.isWolfFood = isWolfFood; }

	@Override
	public int e(afj stack) { return 32; }
	@Override
	public agu f(afj stack) { return agu.EAT; }
}
