package unnamed;

/** Stand-in for the game's RenderSlime (the project never names it), Minecraft 1.11 client: the slime (aae) on the model the project ships as SlimeModel. */
public class RenderSlime extends bvl<aae>
{
	public RenderSlime(bur renderManager)
	{
		super(renderManager, new SlimeModel(), 0.25F);
	}

	@Override
	protected kq a(aae entity)
	{
		return new kq("textures/entity/slime/slime.png");
	}
}
