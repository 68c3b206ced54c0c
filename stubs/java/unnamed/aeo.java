package unnamed;

import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemDye (aeo), Minecraft 1.11 client: only what the project calls; damage 15 is bone meal, which grows an IGrowable. */
@ItemClass(name = "minecraft:ItemDye")
public class aeo extends afh {
	@Override
	public rk a(aay player, ajs world, co pos, ri hand, cv facing, float hitX, float hitY, float hitZ) {
		afj stack = player.b(hand);
		atl state = world.o(pos);
		if (stack.j() != 15 || !(state.v() instanceof alx) || !((alx) state.v()).a(world, pos, state, world.E)) return rk.PASS;
		if (!world.E) {
			if (((alx) state.v()).a(world, world.r, pos, state)) ((alx) state.v()).b(world, world.r, pos, state);
			stack.g(1);
		}
		return rk.SUCCESS;
	}
}
