package unnamed;

/** Stand-in for the game's RenderSheep (the project never names it), Minecraft 1.11 client: the sheep (xf) on its body model, which the project ships as VillagerModel. */
public class RenderSheep extends bvl<xf>
{
	public RenderSheep(bur renderManager)
	{
		super(renderManager, new VillagerModel(), 0.7F);
	}

	@Override
	protected kq a(xf entity)
	{
		return new kq("textures/entity/sheep/sheep.png");
	}
}
