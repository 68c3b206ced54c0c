package unnamed;

/** Stand-in for the game's screens that displayGUIChest opens for an inventory (GuiChest, GuiFurnace, GuiDispenser) with their container: the inventory's slots in rows of nine, then the player's inventory and hotbar. */
public class GuiChest extends big {
	private final rc inventory;

	public GuiChest(final aax playerInventory, final rc inventory) {
		super(new acl() {
			public boolean a(aay player) { return inventory.a(player); }
		});
		this.inventory = inventory;
		int rows = (inventory.v_() + 8) / 9;
		for (int k = 0; k < inventory.v_(); k++) h.c_2.add(new adl(inventory, k, 8 + k % 9 * 18, 18 + k / 9 * 18));
		for (int k = 0; k < 36; k++) h.c_2.add(new adl(playerInventory, k < 27 ? k + 9 : k - 27, 8 + k % 9 * 18, 32 + rows * 18 + k / 9 * 18 + (k < 27 ? 0 : 4)));
		g = 114 + rows * 18;
	}

	public String toString() { return "GuiChest \"" + inventory.h_() + "\""; }

	protected void a(float partialTicks, int mouseX, int mouseY) {}
}
