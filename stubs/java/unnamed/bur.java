package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's RenderManager (bur), Minecraft 1.11 client: only what the project calls; holds the game's slime and sheep renderers; renders an entity with the renderer registered for its class (players with the player renderer), traced (bqg.drawn). */
public class bur
{
	public ajs b_2;
	public final Map<Class<? extends sn>, bus<? extends sn>> renderers = new HashMap<Class<? extends sn>, bus<? extends sn>>();
	public byc playerRenderer;

	public bur()
	{
		this.renderers.put(aae.class, new RenderSlime(this));
		this.renderers.put(xf.class, new RenderSheep(this));
	}

	public void a(boolean renderShadow) {}

	public void a(float playerViewY) {}

	@SuppressWarnings("unchecked")
	public <T extends sn> bus<T> a(T entity)
	{
		if (entity instanceof bpp && this.playerRenderer != null)
			return (bus<T>)(bus<?>)this.playerRenderer;
		for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass())
			if (this.renderers.containsKey(c))
				return (bus<T>)this.renderers.get(c);
		return null;
	}

	public void a(sn entity, double x, double y, double z, float yaw, float partialTicks, boolean debugBoundingBox)
	{
		bus<sn> render = this.a(entity);
		bqg.trace("entity " + entity.getClass().getSimpleName() + (render == null ? " (no renderer)" : " with " + render.getClass().getSimpleName()));
		if (render != null)
			render.a(entity, x, y, z, yaw, partialTicks);
	}

	/** The world pass: every living entity of the world but the viewer, placed relative to the viewer. */
	public void renderEntities(ajs world, sn viewer, float partialTicks)
	{
		this.b_2 = world;
		for (sn entity : new java.util.ArrayList<sn>(world.entities))
			if (entity != viewer && entity.au())
				this.a(entity, entity.p - viewer.p, entity.q - viewer.q, entity.r - viewer.r, entity.v, partialTicks, false);
	}
}
