package unnamed;

/** Stand-in for the game's ItemRenderer (the project never names it; Minecraft.ae() gives it), Minecraft 1.11 client: only what the project calls; traces the held item it renders (bqg.drawn). */
public class ItemRenderer
{
	public void a(sw entity, afj stack, brq.b transform)
	{
		bqg.trace("item " + stack);
	}
}
