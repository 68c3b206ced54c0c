/*
 * Crop block whose seed item, food item and per-stage boxes come from JSON properties. setProperty
 * stores the two item names and builds the boxes, onAllBlocksCreated resolves the names through
 * afh.b, and h and i then hand those items to amp, so the JSON must be loaded before that hook. b
 * maps the state's age to one of three boxes, falling back to the base class's boxes when none
 * were loaded.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import javax.annotation.Nonnull;

import unnamed.afd;
import unnamed.afh;
import unnamed.agc;
import unnamed.ajw;
import unnamed.amp;
import unnamed.atl;
import unnamed.bdt;
import unnamed.co;

@BlockClass(name = "minefield:BlockCabbage")
public class BlockCabbage extends amp {
    /**
     * Three boxes indexed by growth band; null unless a three-element BoundingBoxes array was
     * loaded.
     */
    protected bdt[] boundingBoxes;
    private agc cabbageSeed = null;
    /**
     * Item names from JSON, turned into cabbageSeed and cabbageFood by onAllBlocksCreated.
     */
    private String cabbageSeedName = null;
    private afd cabbageFood = null;
    private String cabbageFoodName = null;

    //=======================================================
    // Setup
    //=======================================================

    public void onAllBlocksCreated() {
        // The names must already be set by setProperty; the casts throw ClassCastException if
        // afh.b returns an item of another class.
        cabbageSeed = (agc)afh.b(this.cabbageSeedName);
        cabbageFood = (afd)afh.b(this.cabbageFoodName);
        super.onAllBlocksCreated();
    }

    /*
     * Load custom properties from JSON
     */
    public boolean setProperty(@Nonnull String key, Object value) {
        if(key.equalsIgnoreCase("cabbageSeed"))
        {
            this.cabbageSeedName = ((JsonElement)value).getAsString();
            return true;
        }
        if(key.equalsIgnoreCase("cabbageFood"))
        {
            this.cabbageFoodName = ((JsonElement)value).getAsString();
            return true;
        }
        if(key.equalsIgnoreCase("BoundingBoxes"))
        {
            JsonElement jValue = ((JsonElement)value);
            // A value that is not an array is still accepted: the key returns true, but
            // boundingBoxes is left unchanged.
            if(jValue.isJsonArray())
            {
                JsonArray boundingBoxes = jValue.getAsJsonArray();
                // The eight growth stages share three boxes
                if(boundingBoxes.size() == 3)
                {
                    // An array of any other size is ignored the same way, so b keeps using the
                    // base class's boxes.
                    this.boundingBoxes = new bdt[3];
                    for(int ii=0;ii<3;ii++)
                    {
                        // Each entry must be an array of at least six numbers; only the first six
                        // are passed to bdt, in order, and a shorter array makes get throw.
                        JsonArray bbox = boundingBoxes.get(ii).getAsJsonArray();
                        this.boundingBoxes[ii] = new bdt(bbox.get(0).getAsFloat(),bbox.get(1).getAsFloat(), bbox.get(2).getAsFloat(), bbox.get(3).getAsFloat(), bbox.get(4).getAsFloat(),bbox.get(5).getAsFloat());
                    }
                }
            }

            return true;
        }
        return super.setProperty(key, value);
    }

    //=======================================================
    // Overrides from Vanilla
    //=======================================================

    @Override
    protected afh h()
    {
        // Returns the seed item resolved in onAllBlocksCreated; null before that hook has run.
        return cabbageSeed;
    }

    @Override
    protected afh i()
    {
        // Same for the food item.
        return cabbageFood;
    }

    @Override
    public bdt b(atl state, ajw source, co pos) {
        // Ages 0 to 2 use the first box, 3 to 6 the second and 7 the third. Any other age falls
        // back to k. Without the BoundingBoxes property the crop's own boxes are used.
        if (this.boundingBoxes == null) return super.b(state, source, pos);
        int age = state.c(c).intValue();
        switch(age)
        {
            case 0:
            case 1:
            case 2:
                return this.boundingBoxes[0];
            case 3:
            case 4:
            case 5:
            case 6:
                return this.boundingBoxes[1];
            case 7:
                return this.boundingBoxes[2];
            default:
                return k;
        }
    }
}
