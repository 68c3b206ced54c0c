package unnamed;

/** Stand-in for the game's ParticleManager (the project never names it; Minecraft.j holds it), Minecraft 1.11 client: only what the project calls; shows nothing, keeps the last particle added. */
public class ParticleManager
{
	public bou last;

	public void a(bou particle) { last = particle; }
}
