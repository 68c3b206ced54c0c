package unnamed;

/** Stand-in for the game's BlockModelShapes (bqz), Minecraft 1.11 client: only what the project calls; there are no block models here, so it keeps nothing. */
public class bqz
{
	public void a(alu... blocks) {}

	public void a(alu block, StateMap mapper) {}
}
