/*
 * Gives a variant block right-click actions read from JSON. setProperty("onRightClick") builds one
 * Action for each named entry, and each Action's loadData keeps block and item names as plain
 * strings. onAllBlocksCreated later turns those names into objects through alu.b and afh.b.
 * onItemUse finds an action by name, and its execute either steps VARIANT forward or back, swaps
 * in another block's state for the current variant, or picks a new variant from a per-variant
 * list. Until the resolve step runs, REPLACE and REPLACE_VARIANT actions see empty maps and return
 * false.
 */
package fr.zalrabex.block;

import com.google.common.base.Optional;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.atl;
import unnamed.azs;
import unnamed.co;
import unnamed.cv;
import unnamed.pa;
import unnamed.ri;

@BlockClass(name = "minefield:BlockCarvable")
public class BlockCarvable extends BlockMinefieldWithVariants implements IUsableWithItem
{
	private enum ActionType
	{
		NEXT_VARIANT("nextVariant"),
		PREVIOUS_VARIANT("previousVariant"),
		REPLACE_VARIANT("replaceVariant"),
		REPLACE("replace");
		
		private final String name;
		
		private ActionType(String name)
		{
			this.name = name;
		}
		
		/**
		 * Compares the configured string with each constant's name ignoring case, so "NextVariant"
		 * and "nextvariant" both give NEXT_VARIANT. An unknown string throws
		 * IllegalArgumentException, which aborts the whole onRightClick load.
		 */
		public static ActionType fromName(String name)
		{
			for(ActionType actionType : ActionType.values()) {
				if(actionType.name.equalsIgnoreCase(name))
					return actionType;
			}
			
			throw new IllegalArgumentException("Invalid name " + name);
		}
	}
	
	/**
	 * Holds one configured action in two phases: loadData fills the two ...Names maps from JSON
	 * strings, and onAllBlockCreated builds the other two maps from them, so execute only has data
	 * after that second call.
	 */
	private class Action
	{
		public ActionType type;
		
		private Map<PropertyMinefieldValue, pa<String, Integer>> replaceDataNames;
		private Map<PropertyMinefieldValue, pa<alu, Integer>> replaceData;
		
		private Map<PropertyMinefieldValue, ArrayList<pa<Optional<String>, PropertyMinefieldValue>>> replaceVariantNamesNames;
		private Map<PropertyMinefieldValue, ArrayList<pa<Optional<afh>, PropertyMinefieldValue>>> replaceVariantNames;
		
		public Action(ActionType type)
		{
			this.replaceDataNames = new HashMap<PropertyMinefieldValue, pa<String, Integer>>();
			this.replaceData = new HashMap<PropertyMinefieldValue, pa<alu, Integer>>();
			this.replaceVariantNamesNames = new HashMap<PropertyMinefieldValue, ArrayList<pa<Optional<String>, PropertyMinefieldValue>>>();
			this.replaceVariantNames = new HashMap<PropertyMinefieldValue, ArrayList<pa<Optional<afh>, PropertyMinefieldValue>>>();
			this.type = type;
		}
		
		public void loadData(PropertyMinefield variant, JsonObject actionInfo)
		{
			switch(type)
			{
				case REPLACE: {
					JsonArray datas = actionInfo.get("actionData").getAsJsonArray();
					
					for(JsonElement data : datas)
					{
						JsonObject replaceData = data.getAsJsonObject();
						
						// Each entry needs variant, toBlock and toMeta. A variant name for which
						// variant.b gives an absent Optional makes get() throw, and a repeated
						// variant overwrites the earlier target.
						Optional<PropertyMinefieldValue> variantValue = variant.b(replaceData.get("variant").getAsString());
						String toBlockName = replaceData.get("toBlock").getAsString();
						int metadata = replaceData.get("toMeta").getAsInt();
						
						this.replaceDataNames.put(variantValue.get(), new pa<String, Integer>(toBlockName, metadata));
					}
				} break;
				
				case REPLACE_VARIANT: {
					JsonArray datas = actionInfo.get("actionData").getAsJsonArray();
					
					for(JsonElement data : datas)
					{
						JsonObject replaceData = data.getAsJsonObject();
						
						Optional<PropertyMinefieldValue> variantValue = variant.b(replaceData.get("variant").getAsString());
						Optional<PropertyMinefieldValue> newVariantValue = variant.b(replaceData.get("newVariant").getAsString());
						// An entry without "item" stores an absent Optional, which execute treats
						// as matching any held item.
						Optional<String> itemName = replaceData.has("item")
							? Optional.fromNullable(replaceData.get("item").getAsString()) : Optional.<String>absent();
						
							ArrayList<pa<Optional<String>, PropertyMinefieldValue>> array;
							
						// Entries for the same source variant are appended in JSON order, and that
						// order decides which entry wins in execute.
						if(!this.replaceVariantNamesNames.containsKey(variantValue.get()))
						{
							array = new ArrayList<pa<Optional<String>, PropertyMinefieldValue>>();
							this.replaceVariantNamesNames.put(variantValue.get(), array);
						}
						else
							array = this.replaceVariantNamesNames.get(variantValue.get());
						
						array.add(new pa<Optional<String>, PropertyMinefieldValue>(itemName, newVariantValue.get()));
					}
				} break;
				
				default:
					break;
			}
		}
		
		public boolean execute(atl state, ajs world, co pos, aay playerIn, afj itemStack, ri hand, cv facing, float hitX, float hitY, float hitZ)
		{
			switch(type)
			{
				case NEXT_VARIANT:
					state = state.a(VARIANT, state.c(VARIANT).next());
					world.a(pos, state);
					
					return true;
					
				case PREVIOUS_VARIANT:
					state = state.a(VARIANT, state.c(VARIANT).previous());
					world.a(pos, state);
					
					return true;
					
				case REPLACE: {
					PropertyMinefieldValue value = state.c(VARIANT);
					// A variant with no resolved target gives null, so the case breaks out to
					// return false and world.a is not called.
					pa<alu, Integer> hollowTarget = this.replaceData.get(value);
					
					if(hollowTarget != null)
					{
						// The new state is built only from the resolved block and the stored
						// toMeta integer, so nothing from the clicked state carries over.
						atl newState = hollowTarget.a().a(hollowTarget.b());
						world.a(pos, newState);
						
						return true;
					}
				} break;
				
				case REPLACE_VARIANT: {
					PropertyMinefieldValue value = state.c(VARIANT);
					
					if(this.replaceVariantNames.containsKey(value))
					{
						ArrayList<pa<Optional<afh>, PropertyMinefieldValue>> array = this.replaceVariantNames.get(value);
						
						for(pa<Optional<afh>, PropertyMinefieldValue> replaceData : array)
						{
							// The first entry in list order wins if its item is absent or is the
							// same object as itemStack.c(). For example, with [{item X, newVariant
							// A}, {no item, newVariant B}], holding X gives A and anything else
							// gives B.
							if(!replaceData.a().isPresent() || replaceData.a().get() == itemStack.c())
							{
								state = state.a(VARIANT, replaceData.b());
								world.a(pos, state);
								
								return true;
							}
						}
					}
				} break;
			}
			
			return false;
		}
		
		/**
		 * The REPLACE_VARIANT map is rebuilt from scratch, so a repeated call does not duplicate
		 * entries, while REPLACE entries are overwritten per variant.
		 */
		public void onAllBlockCreated()
		{
			if(this.type == ActionType.REPLACE)
			{
				for(Map.Entry<PropertyMinefieldValue, pa<String, Integer>> element : replaceDataNames.entrySet())
				{
					PropertyMinefieldValue variant = element.getKey();
					pa<String, Integer> toBlockValues = element.getValue();
					
					alu toBlock = alu.b(toBlockValues.a());
					pa<alu, Integer> newState = new pa<alu, Integer>(toBlock, toBlockValues.b());
					
					this.replaceData.put(variant, newState);
				}
			}
			else if(this.type == ActionType.REPLACE_VARIANT)
			{
				this.replaceVariantNames = new HashMap<PropertyMinefieldValue, ArrayList<pa<Optional<afh>, PropertyMinefieldValue>>>();
				
				for(Map.Entry<PropertyMinefieldValue, ArrayList<pa<Optional<String>, PropertyMinefieldValue>>> element : this.replaceVariantNamesNames.entrySet())
				{
					ArrayList<pa<Optional<afh>, PropertyMinefieldValue>> array = new ArrayList<pa<Optional<afh>, PropertyMinefieldValue>>();
					
					for(pa<Optional<String>, PropertyMinefieldValue> value : element.getValue())
					{
						Optional<afh> item = value.a().isPresent() ? Optional.fromNullable(afh.b(value.a().get())) : Optional.<afh>absent();
						// An item name that afh.b gives null for drops the entry. Without this
						// skip, fromNullable would turn the null into absent, and the entry would
						// match every held item.
						if(value.a().isPresent() && !item.isPresent())
							continue;
						array.add(new pa<Optional<afh>, PropertyMinefieldValue>(item, value.b()));
						
					}
					
					this.replaceVariantNames.put(element.getKey(), array);
				}
			}
		}
	}
	
	/**
	 * Stays null until an onRightClick property arrives; onAllBlocksCreated and onItemUse both
	 * return early while it is null.
	 */
	private Map<String, Action> actions = null;
	
	public BlockCarvable(azs material, PropertyMinefield type)
	{
		super(material, type);
	}
	
	@Override
	public void onAllBlocksCreated()
	{
		if(this.actions == null)
			return;
		
		for(Action action : this.actions.values()) {
			action.onAllBlockCreated();
		}
	}
	
	@Override
	public boolean setProperty(@Nonnull String key, Object value)
	{
		if(key.equalsIgnoreCase("onRightClick"))
		{
			// The value is cast to JsonElement, so a non-Gson value throws ClassCastException, and
			// a non-object element throws IllegalArgumentException.
			if(!((JsonElement)value).isJsonObject())
				throw new IllegalArgumentException("value must be an object and was " + value);
			
			final JsonObject onRightClickJson = ((JsonElement)value).getAsJsonObject();
			// A fresh map replaces any earlier one, so a second onRightClick discards every action
			// from the first.
			this.actions = new HashMap<String, Action>();
			
			for(Map.Entry<String, JsonElement> actionDefinition : onRightClickJson.entrySet())
			{
				String actionName = actionDefinition.getKey();
				JsonObject actionInfo = actionDefinition.getValue().getAsJsonObject();
				
				// Each entry's key becomes the name that onItemUse is called with, and its
				// "action" field picks the type. For example, {"chisel": {"action":
				// "nextVariant"}} registers a NEXT_VARIANT action under "chisel".
				ActionType actionType = ActionType.fromName(actionInfo.get("action").getAsString());
				
				Action action = new Action(actionType);
				action.loadData(this.VARIANT, actionInfo);
				
				this.actions.put(actionName, action);
			}
			
			return true;
		}
		
		return super.setProperty(key, value);
	}
	
	@Override
	public boolean onItemUse(String actionName, atl state, ajs world, co pos, aay playerIn, afj itemStack, ri hand, cv facing, float hitX, float hitY,
			float hitZ)
	{
		if(this.actions == null)
			return false;
		
		if(!this.actions.containsKey(actionName))
			return false;
		
		Action action = this.actions.get(actionName);
		
		// Returns true only when the action passed a new state to world.a.
		return action.execute(state, world, pos, playerIn, itemStack, hand, facing, hitX, hitY, hitZ);
	}
}
