package unnamed;

import fr.zalrabex.client.render.entity.IRenderableAccessoryLayer;

/** Stand-in for the game's RenderPlayer (byc), Minecraft 1.11 client, which the mod makes an IRenderableAccessoryLayer: only what the project calls. */
public class byc extends bvl<bpp> implements IRenderableAccessoryLayer
{
	public byc(bur renderManager, boolean smallArms)
	{
		super(renderManager, new bly(0.0F, smallArms), 0.5F);
	}

	@Override
	public bly b()
	{
		return (bly)super.b();
	}

	@Override
	public bly getPlayerModel()
	{
		return this.b();
	}

	@Override
	protected kq a(bpp entity)
	{
		return entity.m();
	}
}
