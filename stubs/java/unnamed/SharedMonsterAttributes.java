package unnamed;

/** Stand-in for the game's SharedMonsterAttributes (readable: no obfuscated use in the project), Minecraft 1.11 client: only what the project calls. */
public class SharedMonsterAttributes {
	public static final Attribute ATTACK_DAMAGE = new Attribute("generic.attackDamage");

	/** Stand-in for IAttribute (the type of the attributes). */
	public static class Attribute {
		private final String name;

		public Attribute(String name) {
			this.name = name;
		}

		public String getName() { return name; }
	}
}
