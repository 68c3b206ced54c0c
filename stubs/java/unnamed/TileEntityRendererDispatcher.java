package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's TileEntityRendererDispatcher, Minecraft 1.11 client (the project never names it): only what the project calls; renders a tile entity with the renderer registered for its class, traced (bqg.drawn). */
public class TileEntityRendererDispatcher
{
	public static final TileEntityRendererDispatcher a = new TileEntityRendererDispatcher();
	public final Map<Class<? extends asc>, bsl<? extends asc>> renderers = new HashMap<Class<? extends asc>, bsl<? extends asc>>();
	public bza e = new bza();
	public ajs f;

	@SuppressWarnings("unchecked")
	public void a(asc tileEntity, double x, double y, double z, float partialTicks)
	{
		bsl<asc> renderer = (bsl<asc>)this.renderers.get(tileEntity.getClass());
		bqg.trace("tile entity " + tileEntity.getClass().getSimpleName() + (renderer == null ? " (no renderer)" : " with " + renderer.getClass().getSimpleName()));
		if (renderer != null)
			renderer.a(tileEntity, x, y, z, partialTicks, -1);
	}

	/** The world pass: every tile entity of the world, placed relative to the viewer. */
	public void renderTileEntities(ajs world, sn viewer, float partialTicks)
	{
		this.f = world;
		for (asc te : world.tileEntities())
			this.a(te, te.w().p() - viewer.p, te.w().q() - viewer.q, te.w().r() - viewer.r, partialTicks);
	}
}
