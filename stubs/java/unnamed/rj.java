package unnamed;

/** Stand-in for the game's IInteractionObject (rj), Minecraft 1.11 client: only what the project calls. */
public interface rj {
	acl a(aax playerInventory, aay player);
	String l();
}
