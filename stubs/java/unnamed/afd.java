package unnamed;

import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemFood (afd), Minecraft 1.11 client: only what the project calls; eaten as the game's: right-click starts using it when the player can eat, finishing adds its food. */
@ItemClass(name = "minecraft:ItemFood")
public class afd extends afh {
	private final int healAmount;

	public afd() { this(0, 0.0F, false); }
	public afd(int healAmount, float saturation, boolean isWolfFood) { this.healAmount = healAmount; }

	@Override
	public int e(afj stack) { return 32; }
	@Override
	public agu f(afj stack) { return agu.EAT; }

	@Override
	public rl<afj> a(ajs world, aay player, ri hand) {
		if (!player.l(false)) return new rl<afj>(rk.FAIL, player.b(hand));
		player.c(hand);
		return new rl<afj>(rk.SUCCESS, player.b(hand));
	}

	@Override
	public afj a(afj stack, ajs world, sw entity) {
		stack.g(1);
		if (entity instanceof aay) {
			aay player = (aay) entity;
			player.foodLevel = Math.min(player.foodLevel + healAmount, 20);
		}
		return stack;
	}
}
