package fr.zalrabex.craft;

import com.google.common.collect.Maps;

import java.util.Map;

import unnamed.afh;
import unnamed.afj;
import unnamed.alu;

public class FurnaceRecipes {
	
	private Map<afj, afj> smeltingList = Maps.<afj, afj>newHashMap();
    private Map<afj, Float> experienceList = Maps.<afj, Float>newHashMap();

    /**
     * Adds a block based furnace recipe, where the input item is a block.
     */
    public void addSmeltingRecipeForBlock(alu input, afj stack, float experience)
    {
        this.addSmelting(afh.a(input), stack, experience);
    }

    public void addSmelting(afh input, afj stack, float experience)
    {
        // Metadata 32767 on the key stack makes this recipe match the item with any metadata (see
        // compareItemStacks).
        this.addSmeltingRecipe(new afj(input, 1, 32767), stack, experience);
    }

    /**
     * Adds a recipe to the furnace. The first parameter is the ItemStack input, and the second is the output.
     */
    public void addSmeltingRecipe(afj input, afj stack, float experience)
    {
    	smeltingList.put(input, stack);
    	// Experience is stored under the output stack, so getSmeltingExperience must be given the
    	// smelting result, not the input.
    	experienceList.put(stack, Float.valueOf(experience));
    }

    /**
     * Returns the smelting result of an item.
     */
    public afj getSmeltingResult(afj stack)
    {
        // A linear scan rather than a map lookup, because a wildcard key can match many metadata
        // values. If several keys match, HashMap iteration order decides which recipe wins.
        for (Map.Entry<afj, afj> recipe : smeltingList.entrySet())
        {
            if (this.compareItemStacks(stack, recipe.getKey()))
            {
                return (afj)recipe.getValue();
            }
        }

        // Null when no recipe matches.
        return null;
    }

    /**
     * Compares two itemstacks to ensure that they are the same. This checks both the item and the metadata of the item.
     */
    private boolean compareItemStacks(afj stack1, afj stack2)
    {
        // stack2 is the recipe key, and only its metadata can act as the 32767 wildcard. Stack
        // counts are never compared.
        return stack2.c() == stack1.c() && (stack2.j() == 32767 || stack2.j() == stack1.j());
    }

    /**
     * Returns the live map, so changes made through it also change lookups.
     */
    public Map getSmeltingList()
    {
        return this.smeltingList;
    }

    public float getSmeltingExperience(afj stack)
    {
        for (Map.Entry<afj, Float> recipe : experienceList.entrySet())
        {
            if (this.compareItemStacks(stack, recipe.getKey()))
            {
                return ((Float)recipe.getValue()).floatValue();
            }
        }

        // Zero when no output stack matches.
        return 0.0F;
    }
}
