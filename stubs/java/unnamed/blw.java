package unnamed;

/** Stand-in for the game's ModelOcelot (blw), Minecraft 1.11 client: only what the project calls; draws nothing. */
public class blw extends blv
{
}
