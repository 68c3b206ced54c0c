/*
 * Furnace tile entity whose recipe set is looked up by furnaceName in FurnaceRecipesManager, so
 * differently named furnaces can smelt differently. p() decides whether slot 0 can be smelted into
 * slot 2, and o() repeats the same lookup and performs one smelt. The name is saved under
 * "FurnaceName" and also builds the translation key in h_. onStateChange passes n(), b_2 and c_2
 * to BlockMinefieldFurnace.setState.
 */
package fr.zalrabex.block.tileentity;

import fr.zalrabex.block.BlockMinefieldFurnace;
import fr.zalrabex.craft.FurnaceRecipes;
import fr.zalrabex.craft.FurnaceRecipesManager;

import unnamed.afj;
import unnamed.asn;
import unnamed.du;

public class TileEntityMinefieldFurnace extends asn {
	private String furnaceName;
	
	public TileEntityMinefieldFurnace(String furnaceName)
	{
		this.furnaceName = furnaceName;
	}
	
	public TileEntityMinefieldFurnace()
	{
		// furnaceName stays null until a(du) reads it from NBT.
		furnaceName = null;
	}
	
    /**
     * Custom name if one is set, else the furnace's translation key
     */
    @Override
    public String h_() {
        // When n_() is false, a furnace named "iron" gets "minefield.container.furnace.iron".
        return n_() ? super.h_() : "minefield.container.furnace." + furnaceName;
    }
    
    @Override
    protected boolean p() {
        if (h.get(0).b()) {
            return false;
        } else {
            FurnaceRecipes recipes = FurnaceRecipesManager.instance().getRecipes(furnaceName);
            // A name with no registered recipes never smelts.
            if (recipes == null)
            	return false;
            
            afj result = recipes.getSmeltingResult(h.get(0));
            if (result == null) {
                return false;
            }
            // When b() is true for output slot 2, any result fits.
            if (h.get(2).b()) {
                return true;
            }
            // The result must match what slot 2 already holds according to a(result).
            if (!h.get(2).a(result)) {
                return false;
            }
            // The output count c must be below both y_() and slot 2's own d(); otherwise it must
            // be below the result's d().
            if (h.get(2).c < y_() && h.get(2).c < h.get(2).d()) {
                return true;
            } else {
                return h.get(2).c < result.d();
            }
        }
    }
    
    @Override
    public void o() {
        // p() is checked first, so the lookup below only runs when a smelt is allowed.
        if (p()) {
            FurnaceRecipes recipes = FurnaceRecipesManager.instance().getRecipes(furnaceName);
            if (recipes == null)
            	return;
            
            afj result = recipes.getSmeltingResult(h.get(0));
            // When slot 2 reports b(), it receives result.l(); otherwise its count grows by one if
            // c() matches the result's.
            if (h.get(2).b()) {
                h.set(2, result.l());
            } else if (h.get(2).c() == result.c()) {
                h.get(2).c++;
            }
            // One input is consumed per smelt, and a stack that reaches zero is replaced by EMPTY.
            h.get(0).c--;
            if (h.get(0).c <= 0) {
                h.set(0, afj.a_3);
            }
        }
    }
    
    @Override
    public void a(du compound) {
        super.a(compound);
        // Reads the key that b(du) writes, so the recipe lookup still works after a reload.
        this.furnaceName = compound.l("FurnaceName");
    }

    @Override
    public du b(du compound) {
        super.b(compound);
        compound.a("FurnaceName", this.furnaceName);

        return compound;
    }
    
    @Override
    protected void onStateChange() {
    	BlockMinefieldFurnace.setState(n(), this.b_2, this.c_2);
    }
}
