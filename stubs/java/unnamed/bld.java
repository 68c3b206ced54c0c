package unnamed;

/** Stand-in for the game's ModelCreeper (bld), Minecraft 1.11 client: only what the project calls; draws nothing. */
public class bld extends blv
{
}
