package unnamed;

/** Stand-in for the game's RenderManager (bur), Minecraft 1.11 client: only what the project calls; draws nothing. */
public class bur
{
	public ajs b_2;

	public void a(boolean renderShadow) {}

	public void a(float playerViewY) {}

	public void a(sn entity, double x, double y, double z, float yaw, float partialTicks, boolean debugBoundingBox) {}
}
