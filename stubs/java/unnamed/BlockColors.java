package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's BlockColors, Minecraft 1.11 client: only what the project calls. */
public class BlockColors {
	private final Map<alu, IBlockColor> handlers = new HashMap<alu, IBlockColor>();

	public void registerBlockColorHandler(IBlockColor color, alu... blocks) {
		for (alu block : blocks) handlers.put(block, color);
	}

	public int colorMultiplier(atl state, ajw world, co pos, int tintIndex) {
		IBlockColor color = handlers.get(state.v());
		return color == null ? -1 : color.colorMultiplier(state, world, pos, tintIndex);
	}
}
