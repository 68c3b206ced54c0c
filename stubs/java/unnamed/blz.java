package unnamed;

/** Stand-in for the game's ModelPolarBear (blz); the project ships this model as PigModel, Minecraft 1.11 client: only what the project calls. */
public class blz extends PigModel
{
}
