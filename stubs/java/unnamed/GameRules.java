package unnamed;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the game's GameRules, Minecraft 1.11 client (every rule at its default): only what the project calls. */
public class GameRules {
	private static final List<String> OFF = Arrays.asList("keepInventory", "doLimitedCrafting", "reducedDebugInfo", "disableElytraMovementCheck");

	public boolean b(String name) { return !OFF.contains(name); }
}
