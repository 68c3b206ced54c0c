package unnamed;

/** Stand-in for the game's RenderItem (bvh), Minecraft 1.11 client: only what the project calls; keeps the item model names, traces the items it renders (bqg.drawn). */
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class bvh
{
	public float a_3;
	public final Map<afh, Map<Integer, String>> models = new IdentityHashMap<afh, Map<Integer, String>>();

	public boolean a(afj stack)
	{
		return false;
	}

	public void a(afj stack, brq.b transform)
	{
		bqg.trace("item " + stack);
	}

	public void b(afj stack, int x, int y) {}

	public void a(alu block, int meta, String identifier)
	{
		this.a(afh.a(block), meta, identifier);
	}

	public void a(alu block, String identifier)
	{
		this.a(block, 0, identifier);
	}

	public void a(afh item, int meta, String identifier)
	{
		Map<Integer, String> byMeta = this.models.get(item);

		if (byMeta == null)
		{
			this.models.put(item, byMeta = new HashMap<Integer, String>());
		}

		byMeta.put(meta, identifier);
	}

	public void a(afh item, String identifier)
	{
		this.a(item, 0, identifier);
	}
}
