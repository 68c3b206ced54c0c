/*
 * Holds one shared registry that maps a furnace name to its own FurnaceRecipes set; a name gets a
 * set only through registerRecipes.
 */
package fr.zalrabex.craft;

import com.google.common.collect.Maps;

import java.util.Map;

public class FurnaceRecipesManager {
	
	private static final FurnaceRecipesManager instance = new FurnaceRecipesManager();
	
	/** The recipe sets, by furnace name. */
    private Map<String, FurnaceRecipes> furnaceRecipes = Maps.<String, FurnaceRecipes>newHashMap();
	
	/**
     * Gets the static instance of this class.
     */
	public static FurnaceRecipesManager instance()
    {
        return instance;
    }
	
	/**
	 * Throws instead of replacing, so recipes added under a name stay in place.
	 */
	public void registerRecipes(String furnaceName) throws Exception
	{
		if(furnaceRecipes.containsKey(furnaceName))
		{
			throw new Exception("furnaceName already used");
		}
		
		furnaceRecipes.put(furnaceName, new FurnaceRecipes());
	}
	
	public FurnaceRecipes getRecipes(String furnaceName)
	{
		// Returns null for names that were never registered.
		return furnaceRecipes.get(furnaceName);
	}
}
