package unnamed;

/** Stand-in for the game's LayerRenderer (bxp), Minecraft 1.11 client: only what the project calls. */
public interface bxp
{
	void a(sw entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale);

	boolean a();
}
