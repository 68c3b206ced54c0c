package unnamed;

/** Stand-in for the game's EntityLivingBase (sw), Minecraft 1.11 client: only what the project calls. */
public class sw extends sn {
}
