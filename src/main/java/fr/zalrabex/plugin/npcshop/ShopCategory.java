package fr.zalrabex.plugin.npcshop;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of an NPC shop: its id, its icon index and its items in the order the server sent them.
 */
public class ShopCategory {

	private final int id;
	private final int icon;
	private final List<ShoptItem> items = new ArrayList<ShoptItem>();

	public ShopCategory(int id, int icon) {
		this.id = id;
		this.icon = icon;
	}

	public void addItem(ShoptItem item) {
		items.add(item);
	}

	public int getId() {
		return id;
	}

	public int getIcon() {
		return icon;
	}

	public List<ShoptItem> getItems() {
		return items;
	}

	public ShoptItem getItem(int index) {
		return items.get(index);
	}
}
