/*
 * Holds one mount's description as received from the server, plus status flags and a timer that
 * start as false and 0. MountManager's update packets overwrite those status fields later. The
 * constructor parses the food string into foodLevel. It also requests the skin and icon images,
 * whose callbacks fill the private texture and icon fields.
 */
package fr.zalrabex.plugin.mount;

import java.util.TreeMap;

import unnamed.bes;
import unnamed.cag;
import unnamed.kq;
import unnamed.ot;

public class MountData
{
    public int id;
    public String name;
    public String description;
    public String food;
    
    public float jump;

    public boolean current;
    public boolean available;
    public boolean viewable;

    public int availableTime;
    public int maxTime;

    public float scale;
    public float playerOffsetY;
    public float mountOffsetX;
    public float mountOffsetY;
    public float mountOffsetZ;
    public int handLevel;
    /**
     * Integer pairs parsed from the food string; for example "3=10|5=20" gives {3=10, 5=20}, and
     * keys iterate in ascending order.
     */
    public TreeMap<Integer, Integer> foodLevel;

    private kq texture;
    private kq icon;
    private EnumMountModel model;

    public MountData(int id, String name, String image, String description, String food, String skin, float jump, int maxTime, int modelId,
                     float scale, float playerOffsetY, float mountOffsetX, float mountOffsetY, float mountOffsetZ, int handLevel)
    {
        this.id = id;
        this.name = name;
        this.description = description;
        this.food = food;
        this.current = false;
        this.available = false;
        this.viewable = false;
        this.availableTime = 0;
        this.maxTime = maxTime;
        this.jump = jump;
        this.model = EnumMountModel.fromId(modelId);
        this.scale = scale;
        this.playerOffsetY = playerOffsetY;
        this.mountOffsetX = mountOffsetX;
        this.mountOffsetY = mountOffsetY;
        this.mountOffsetZ = mountOffsetZ;
        this.handLevel = handLevel;
        this.foodLevel = new TreeMap<Integer, Integer>();
        
        
        // Entries without exactly one '=' are skipped, so an empty food string leaves the map
        // empty. A non-numeric side makes Integer.valueOf throw NumberFormatException, and a
        // repeated key keeps its last value.
        String[] splitedNouriture = food.split("\\|");
        for(String foodEntry : splitedNouriture)
        {
        	String[] splitedData = foodEntry.split("=");
        	if(splitedData.length == 2)
        		this.foodLevel.put(Integer.valueOf(splitedData[0]), Integer.valueOf(splitedData[1]));
        }
        
        // A skin containing ":textures/" becomes a kq directly, any other non-empty skin is
        // requested through the image cache, and an empty skin leaves texture null.
        if(skin.contains(":textures/"))
            this.texture = new kq(skin);
        else if(!skin.isEmpty())
            bes.z().Y().loadMinefieldImageOrGetFromCache(skin, new cag.ImageAvailableCallback() {
                @Override
                public void imageAvailable(kq resource) { texture = resource; }
            });

        if(!image.isEmpty())
        {
            bes.z().Y().loadMinefieldImageOrGetFromCache(image, new cag.ImageAvailableCallback() {
                @Override
                public void imageAvailable(kq resource) { icon = resource; }
            });
        }
    }

    /**
     * Divides availableTime by maxTime as floats and passes the result to ot.a with 0 and 1; for
     * example 30 of 120 gives 0.25. A maxTime of 0 gives NaN or Infinity before that call.
     */
    public float getTimePercentage()
    {
        return ot.a((float) availableTime / (float) maxTime, 0f, 1f);
    }

    /**
     * Null when the skin was empty, and null until the image callback has run for a skin that had
     * to be requested.
     */
    public kq getTexture()
    {
        return texture;
    }
    
    public kq getIcon()
    {
        return icon;
    }

    public EnumMountModel getModel()
    {
        return model;
    }
}
