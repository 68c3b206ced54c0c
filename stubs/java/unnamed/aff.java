package unnamed;

/** Stand-in for the game's ItemHangingEntity (aff), Minecraft 1.11 client, as the mod modified it (the entity gets the stack's metadata): only what the project calls. */
public class aff extends afh {
	protected final Class<? extends yy> a;

	public aff(Class<? extends yy> entityClass) { this.a = entityClass; }

	@Override
	public rk a(aay player, ajs world, co pos, ri hand, cv facing, float hitX, float hitY, float hitZ) {
		afj stack = player.b(hand);
		co blockpos = pos.a(facing);
		if (facing.k() == cv.a.Y || !player.a(blockpos, facing, stack)) return rk.FAIL;
		yy entity;
		try {
			entity = a.getConstructor(ajs.class, co.class, cv.class, int.class).newInstance(world, blockpos, facing, stack.j());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		if (entity.k()) {
			if (!world.E) {
				entity.o();
				world.a(entity);
			}
			stack.g(1);
		}
		return rk.SUCCESS;
	}
}
