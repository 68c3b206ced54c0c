package unnamed;

/** Stand-in for the game's Render (bus), Minecraft 1.11 client: only what the project calls; traces the texture it binds (bqg.drawn). */
public abstract class bus<T extends sn>
{
	protected final bur b_2;
	protected float c;
	protected float d = 1.0F;
	protected boolean e;

	protected bus(bur renderManager)
	{
		this.b_2 = renderManager;
	}

	protected abstract kq a(T entity);

	public void a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {}

	public void a(kq location)
	{
		bqg.trace("texture " + location);
	}

	protected boolean d(T entity)
	{
		kq location = this.a(entity);

		if (location == null)
		{
			return false;
		}

		this.a(location);
		return true;
	}

	protected int c(T entity)
	{
		return 16777215;
	}

	public void b_4(T entity, double x, double y, double z) {}

	protected void a(T entity, double x, double y, double z, String name, double distanceSq) {}
}
