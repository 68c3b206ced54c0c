package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's ItemColors, Minecraft 1.11 client: only what the project calls. */
public class ItemColors {
	private final Map<afh, IItemColor> handlers = new HashMap<afh, IItemColor>();

	public void registerItemColorHandler(IItemColor color, afh... items) {
		for (afh item : items) handlers.put(item, color);
	}

	public int getColorFromItemstack(afj stack, int tintIndex) {
		IItemColor color = handlers.get(stack.c());
		return color == null ? -1 : color.getColorFromItemstack(stack, tintIndex);
	}
}
