package unnamed;

/** Stand-in for the game's ParticleManager (the project never names it; Minecraft.j holds it), Minecraft 1.11 client: only what the project calls; shows nothing. */
public class ParticleManager
{
	public void a(bou particle) {}
}
