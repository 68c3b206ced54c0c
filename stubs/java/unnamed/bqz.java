package unnamed;

/** Stand-in for the game's BlockModelShapes (bqz), Minecraft 1.11 client: only what the project calls; keeps the registrations. */
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class bqz
{
	public final Set<alu> builtInBlocks = new HashSet<alu>();
	public final Map<alu, StateMap> stateMappers = new HashMap<alu, StateMap>();

	public void a(alu... blocks)
	{
		for (alu block : blocks)
		{
			this.builtInBlocks.add(block);
		}
	}

	public void a(alu block, StateMap mapper)
	{
		this.stateMappers.put(block, mapper);
	}
}
