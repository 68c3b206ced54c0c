package unnamed;

import fr.zalrabex.block.ByMetadataMethod;
import fr.zalrabex.block.EnumStringSerializable;

/** Stand-in for the game's BlockPlanks (apn), Minecraft 1.11 client: only what the project calls. */
public class apn extends alu {
	public apn() { super(azs.d); }

	@EnumStringSerializable(name = "minecraft:BlockPlanks.EnumType")
	public enum a implements ox {
		OAK("oak", "oak"), SPRUCE("spruce", "spruce"), BIRCH("birch", "birch"), JUNGLE("jungle", "jungle"),
		ACACIA("acacia", "acacia"), DARK_OAK("dark_oak", "big_oak");
		private final String name, unlocalizedName;

		a(String name, String unlocalizedName) { this.name = name; this.unlocalizedName = unlocalizedName; }

		public int a() { return ordinal(); }
		public String d() { return unlocalizedName; }
		@Override
		public String m() { return name; }
		@Override
		public String toString() { return name; }

		@ByMetadataMethod
		public static a a(int meta) { return meta < 0 || meta >= values().length ? OAK : values()[meta]; }

		/**
		 * Case-insensitive lookup that gives null for an unknown name; the game's enum has no such
		 * method.
		 */
		public static a fromName(String name) {
			for (a type : values()) if (type.name.equalsIgnoreCase(name)) return type;
			return null;
		}
	}
}
