/*
 * Opens the NPC shop with a hand-built Minefield|npcshop packet, then drives it by clicks, button
 * presses and escape, checking button states in the gui dump, the packets sent back and the items
 * of the category held by the open GuiNpcShop.
 */
package fr.zalrabex.plugin.npcshop;

import static fr.zalrabex.plugin.Console.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.bes;

/** The NPC shop as the client drives it: categories, paging, selecting and buying, closing. */
public class NpcShopTest {

	@Test
	public void shopCategoriesPagesAndBuying() throws Exception {
		StringBuilder items = new StringBuilder();
		// Thirteen identical items with guids 100 to 112, matching the i:13 count of the first
		// category.
		for (int guid = 100; guid < 113; guid++)
			items.append(" i:").append(guid).append(" i:0 i:50 i:1 i:10 i:0 i:1 i:0");
		String open = "packet Minefield|npcshop i:0 s:Marchand s:head.png s:\"Bienvenue !\" i:2 i:1 i:3 i:13" + items
				+ " i:2 i:4 i:3 i:200 i:1 i:1000 i:1 i:1 i:0 i:7 i:201 i:2 i:300 i:1 i:1 i:0 s:\"Tabard bleu\" s:t.png"
				+ " i:202 i:3 i:250 i:1 i:5 i:5 i:2 s:Guilde s:Lunettes i:9 i:2\n";
		String out = ok("join\n" + open + "click 50 80\nbutton 3\nbutton 2\ngui\nclick 370 90");
		assertTrue(out, out.contains("button 3 \"minefield.gui.shop.buy\" disabled"));
		assertTrue(out, out.contains("[send] Minefield|npcshop type=2 00 00 00 64 |...d|\n"));
		assertTrue(out, out.contains("button 2 \"\" disabled at 312,198 51x24\n[gui]   button 1 \"\" enabled at 42,198"));
		assertTrue(out, out.contains("[send] Minefield|npcshop type=1 00 00 00 02 |....|"));
		// After the click at 370 90 the screen's current category holds the mount, tabard and
		// accessory items, each parsed with its own trailing fields, such as the tabard's name and
		// texture and the accessory's two strings, of which the second is its name.
		ShopCategory category = ((GuiNpcShop) bes.z().m).currentCategory;
		assertEquals(ShopItemType.TYPE_MOUNT, category.getItem(0).getType());
		assertEquals(ShopItemType.TYPE_TABARD, category.getItem(1).getType());
		assertEquals(ShopItemType.TYPE_ACCESSORY, category.getItem(2).getType());
		assertEquals("Lunettes", category.getItem(2).getName());
		out = ok("click 150 80\nbutton 3\nbutton 0");
		assertTrue(out, out.contains("[send] Minefield|npcshop type=2 00 00 00 ca |....|\n[send] Minefield|npcshop type=4\n[gui] close GuiNpcShop"));
		// Escape closes the shop as its close button does.
		out = ok(open + "esc");
		assertTrue(out, out.contains("[send] Minefield|npcshop type=4\n[gui] close GuiNpcShop"));
	}
}
