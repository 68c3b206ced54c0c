package unnamed;

import fr.zalrabex.block.SoundName;

/** Stand-in for the game's SoundType (aqu), Minecraft 1.11 client: only what the project calls. */
public class aqu {
	/**
	 * Every sound type here is empty, unlike the game's, which carries volume, pitch and sounds.
	 */
	@SoundName(name = "WOOD") public static final aqu a = new aqu();
	@SoundName(name = "GROUND") public static final aqu b = new aqu();
	@SoundName(name = "PLANT") public static final aqu c = new aqu();
	@SoundName(name = "STONE") public static final aqu d = new aqu();
	@SoundName(name = "METAL") public static final aqu e = new aqu();
	@SoundName(name = "GLASS") public static final aqu f = new aqu();
	@SoundName(name = "CLOTH") public static final aqu g = new aqu();
	@SoundName(name = "SAND") public static final aqu h = new aqu();
	@SoundName(name = "SNOW") public static final aqu i = new aqu();
	@SoundName(name = "LADDER") public static final aqu j = new aqu();
	@SoundName(name = "ANVIL") public static final aqu k = new aqu();
	@SoundName(name = "SLIME") public static final aqu l = new aqu();

}
