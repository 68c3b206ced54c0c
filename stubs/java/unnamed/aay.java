package unnamed;

/** Stand-in for the game's EntityPlayer (aay), Minecraft 1.11 client: only what the project calls. */
public class aay extends sw {
}
