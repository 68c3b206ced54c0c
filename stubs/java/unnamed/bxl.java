package unnamed;

/** Stand-in for the game's LayerHeldItem (bxl), Minecraft 1.11 client: only what the project calls; renders the held items through the item renderer. */
public class bxl implements bxp
{
	public bxl(bvl<?> renderer) {}

	@Override
	public void a(sw entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		if (!entity.cg().b())
			bes.z().ae().a(entity, entity.cg(), brq.b.THIRD_PERSON_RIGHT_HAND);
		if (!entity.ch().b())
			bes.z().ae().a(entity, entity.ch(), brq.b.THIRD_PERSON_LEFT_HAND);
	}

	@Override
	public boolean a()
	{
		return false;
	}
}
