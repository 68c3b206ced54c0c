/*
 * Plain holder that pairs an item with the JSON object describing it.
 */
package fr.zalrabex.item;

import com.google.gson.JsonObject;

import unnamed.afh;

public class ItemInitData {
	public afh item;
	public JsonObject itemInfo;
}
