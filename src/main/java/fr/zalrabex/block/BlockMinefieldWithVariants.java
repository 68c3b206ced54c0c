/*
 * A block whose variant is held in one PropertyMinefield, with item and state metadata read
 * straight from the chosen value's metadata field. Two optional settings arrive as JSON through
 * setProperty: dataInCreatives, a list of metadata values that replaces the default item list
 * built by a(afh, aej, dd), and dataDrop, a map from a variant's metadata to the number d(atl)
 * returns. Both stay null until their key is set, and while null every method goes by VARIANT
 * alone.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.atl;
import unnamed.aub;
import unnamed.azs;
import unnamed.azt;
import unnamed.dd;

@BlockClass(
        name = "minefield:BlockMinefieldWithVariants"
)

public class BlockMinefieldWithVariants extends BlockMinefield implements IHasPropertyMinefield
{
    /**
     * Every item list, state and metadata lookup here reads this property; the varargs
     * constructors store it but pass only their own array to the superclass, so there it is
     * registered only if the caller puts it in that array.
     */
    public final PropertyMinefield VARIANT;

    /**
     * Null until setProperty receives dataInCreatives; once set, its entries fully replace the
     * per-value list, so a variant left out of it gets no item there.
     */
    public ArrayList<Integer> dataInCreatives;

    // Used to define custom drops items datas
    public Map<Integer, Integer> customDataDrop;

    public BlockMinefieldWithVariants(azs blockMaterialIn, azt blockMapColorIn, PropertyMinefield variant)
    {
        // The one-element array makes VARIANT the only property handed to the superclass.
        super(blockMaterialIn, blockMapColorIn, new aub<?>[] { variant });
        VARIANT = variant;
    }

    public BlockMinefieldWithVariants(azs blockMaterialIn, PropertyMinefield variant)
    {
        this(blockMaterialIn, blockMaterialIn.r(), variant);
    }

    public BlockMinefieldWithVariants(azs blockMaterialIn, PropertyMinefield variant, aub<?>... properties){
        super(blockMaterialIn, blockMaterialIn.r(), properties);
        VARIANT = variant;
    }

    public BlockMinefieldWithVariants(azs blockMaterialIn, azt blockMapColorIn, PropertyMinefield variant, aub<?>... properties){
        super(blockMaterialIn, blockMapColorIn, properties);
        VARIANT = variant;
    }

    /**
     * Adds one item per metadata: the dataInCreatives entries in order, duplicates included, or
     * else one for each value VARIANT.c() yields, its metadata taken through e from the default
     * state set to that value.
     */
    public void a(afh itemIn, aej tab, dd<afj> list)
    {
        if(dataInCreatives != null){
            for (Integer metadata : this.dataInCreatives){
                list.add(new afj(itemIn, 1, metadata));
            }
        }else {
            for (PropertyMinefieldValue propertyMinefieldValue : this.VARIANT.c())
            {
                list.add(new afj(itemIn, 1, this.e(this.t().a(this.VARIANT, propertyMinefieldValue))));
            }
        }
    }

    public int d(atl state)
    {
        // A variant whose metadata has a dataDrop entry returns the mapped number instead; with
        // dataDrop {"3": 1}, variant 3 returns 1 and every other variant returns its own metadata.
        if(customDataDrop != null && customDataDrop.containsKey(state.c(VARIANT).metadata)){
            return customDataDrop.get(state.c(VARIANT).metadata);
        }
        return state.c(this.VARIANT).metadata;
    }

    public atl a(int meta)
    {
        // Starts from the default state t(), so any other property keeps its default; e reads back
        // only the VARIANT metadata.
        return this.t().a(this.VARIANT, this.VARIANT.byMetadata(meta));
    }

    public int e(atl state)
    {
        return state.c(this.VARIANT).metadata;
    }

    @Override
    public boolean setProperty(@Nonnull String key, Object value){
        if(key.equalsIgnoreCase("dataInCreatives")){
            // value must be a JsonElement holding an array of integers; any other shape makes the
            // cast or the Gson getAs calls throw.
            JsonArray array = ((JsonElement)value).getAsJsonArray();
            // A fresh list replaces any earlier one, so when the key is set again only the last
            // array counts.
            dataInCreatives = new ArrayList<>();
            for (JsonElement jsonElement : array){
                dataInCreatives.add(jsonElement.getAsInt());
            }
            return true;
        }

        if(key.equalsIgnoreCase("dataDrop")){
            JsonObject datas = ((JsonElement)value).getAsJsonObject();
            customDataDrop = new HashMap<>();
            for (Map.Entry<String, JsonElement> stringJsonElementEntry : datas.entrySet()) {
                // JSON object keys are strings, so each is parsed to an int; a non-numeric key
                // throws NumberFormatException.
                int data = Integer.parseInt(stringJsonElementEntry.getKey());
                int toData = stringJsonElementEntry.getValue().getAsInt();
                customDataDrop.put(data, toData);
            }
            return true;
        }

        else
            return super.setProperty(key, value);
    }


    @Override
    public PropertyMinefield getMinefieldProperty() {
        return VARIANT;
    }
}
