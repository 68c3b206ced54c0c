package unnamed;

/** Stand-in for the game's IBakedModel (the project never names it), Minecraft 1.11 client: only what the project calls. */
public interface IBakedModel
{
}
