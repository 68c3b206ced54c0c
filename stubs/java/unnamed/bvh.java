package unnamed;

/** Stand-in for the game's RenderItem (bvh), Minecraft 1.11 client: only what the project calls; there are no item models here, so it keeps no model names; traces the items it renders (bqg.drawn). */
public class bvh
{
	public float a_3;

	public boolean a(afj stack)
	{
		return false;
	}

	public void a(afj stack, brq.b transform)
	{
		bqg.trace("item " + stack);
	}

	public void b(afj stack, int x, int y) {}

	public void a(alu block, int meta, String identifier) {}

	public void a(alu block, String identifier) {}

	public void a(afh item, int meta, String identifier) {}

	public void a(afh item, String identifier) {}
}
