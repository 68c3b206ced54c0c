package unnamed;

/** Stand-in for the game's EntityLightningBolt (readable: no obfuscated use in the project), Minecraft 1.11 client: only what the project calls. */
public class EntityLightningBolt extends sn {
	public EntityLightningBolt(ajs world, double x, double y, double z, boolean effectOnly) {
		super(world);
		b(x, y, z, 0.0F, 0.0F);
	}
}
