package unnamed;

import fr.zalrabex.block.ActionsName;

/** Stand-in for the game's EnumAction (agu), Minecraft 1.11 client: only what the project calls. */
public enum agu {
	@ActionsName(name = "NONE") NONE, @ActionsName(name = "EAT") EAT, @ActionsName(name = "DRINK") DRINK,
	@ActionsName(name = "BLOCK") BLOCK, @ActionsName(name = "BOW") BOW
}
