package unnamed;

import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemSeeds (agc), Minecraft 1.11 client: only what the project calls. */
@ItemClass(name = "minecraft:ItemSeeds")
public class agc extends afh {
	private final alu crops, soil;

	public agc(alu crops, alu soil) { this.crops = crops; this.soil = soil; }

	@Override
	public rk a(aay player, ajs world, co pos, ri hand, cv facing, float hitX, float hitY, float hitZ) { return plant(crops, soil, player, world, pos, hand, facing); }

	static rk plant(alu crops, alu soil, aay player, ajs world, co pos, ri hand, cv facing) {
		// Unlike the game, this does not check whether the player may edit either position.
		if (facing != cv.UP || world.o(pos).v() != soil || !world.d(pos.a())) return rk.FAIL;
		world.a(pos.a(), crops.t());
		player.b(hand).g(1);
		return rk.SUCCESS;
	}
}
