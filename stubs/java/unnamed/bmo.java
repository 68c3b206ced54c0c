package unnamed;

/** Stand-in for the game's ModelSnowMan (bmo), Minecraft 1.11 client: only what the project calls; draws nothing. */
public class bmo extends blv
{
}
