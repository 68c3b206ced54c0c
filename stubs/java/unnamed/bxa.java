package unnamed;

/** Stand-in for the game's LayerArrow (bxa), Minecraft 1.11 client: only what the project calls; draws nothing. */
public class bxa implements bxp
{
	public bxa(bvl<?> renderer) {}

	@Override
	public void a(sw entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}

	@Override
	public boolean a()
	{
		return false;
	}
}
