package unnamed;

/** Stand-in for the game's TileEntitySpecialRenderer (bsl), Minecraft 1.11 client: only what the project calls; draws nothing. */
public class bsl<T extends asc>
{
	protected TileEntityRendererDispatcher c = TileEntityRendererDispatcher.a;

	public void a(T tileEntity, double x, double y, double z, float partialTicks, int destroyStage) {}

	protected void a(kq location)
	{
		if (this.c.e != null)
		{
			this.c.e.a(location);
		}
	}

	protected ajs a()
	{
		return this.c.f;
	}
}
