package unnamed;

/** Stand-in for the game's ModelPolarBear (blz); the project ships this model as PigModel, Minecraft 1.11 client: only what the project calls; draws nothing. */
public class blz extends PigModel
{
}
