package unnamed;

/** Stand-in for the game's ThreadDownloadImageData (byp), a downloaded texture, Minecraft 1.11 client: only what the project calls. */
public class byp
{
}
