package unnamed;

/** Stand-in for the game's ModelElytra (ble): two wings, Minecraft 1.11 client: only what the project calls; draws nothing. */
public class ble extends blv
{
	public final bni a = new bni(this, 22, 0);
	public final bni b = new bni(this, 22, 0);
}
