package fr.zalrabex.item;

import com.google.gson.JsonObject;

import unnamed.Item;

/**
 * Holds a created item together with the JSON entry that describes it.
 */
public class ItemInitData {
	public Item item;
	public JsonObject itemInfo;
}
