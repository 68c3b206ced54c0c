/*
 * Single shared registry of ambient areas that keeps every area sorted by ascending layer. Each
 * update() call works out which areas are in range and how loud each area's music plays. The
 * in-range areas' overrides are then folded over the caller's fog, color, sky, time, gamma, cloud
 * and rain values. Each fold method passes a running value through the current areas in list
 * order, so an area can build on what lower layers returned. All lookups read currentAreas, so
 * they reflect only the last update() call.
 */
package fr.zalrabex.plugin.ambiantarea;

import java.util.ArrayList;
import java.util.HashMap;

import org.lwjgl.util.vector.Vector3f;

import unnamed.ajs;
import unnamed.ot;

public class AmbiantAreaManager
{
	static private AmbiantAreaManager instance;
	/**
	 * Sorted by ascending layer; the map below indexes the same areas by id.
	 */
	private ArrayList<AmbiantArea> allAreas;
	/**
	 * Refilled by update() with the areas whose isInRange() held, and emptied by the removal
	 * methods.
	 */
	private ArrayList<AmbiantArea> currentAreas = new ArrayList<AmbiantArea>();
	/**
	 * Rebuilt by update() in reverse list order, so the highest layers come first when volume is
	 * shared out.
	 */
	private ArrayList<AmbiantArea> areaWithMusic;
	private HashMap<Integer, AmbiantArea> areas;
	private Vector3f ambiantColor;
	
	static public AmbiantAreaManager getInstance()
	{
		if (instance == null)
			instance = new AmbiantAreaManager();
		return instance;
	}
	
	private AmbiantAreaManager()
	{
		allAreas = new ArrayList<AmbiantArea>();
		areaWithMusic = new ArrayList<AmbiantArea>();
		areas = new HashMap<Integer, AmbiantArea>();
		ambiantColor = new Vector3f();
	}
	
	/**
	 * A new id goes in front of the first area whose layer is equal or higher, so among equal
	 * layers the newest comes first: with layers [1, 3, 3], adding layer 3 lands at index 1. A
	 * known id instead puts the new area into the old one's slot without re-sorting by layer, and
	 * the old area gets onLeaveArea().
	 */
	public void addArea(AmbiantArea parArea)
	{
		if (!areas.containsKey(parArea.getId())) {
			int i = 0;
			for (i = 0; i < allAreas.size(); ++i) {
				if (allAreas.get(i).getLayer() >= parArea.getLayer()) {
					allAreas.add(i, parArea);
					break;
				}
			}
			// i equals the size only when no area had an equal or higher layer, including when the
			// list is empty.
			if (i == allAreas.size())
				allAreas.add(parArea);
		}
		else {
			AmbiantArea old = areas.get(parArea.getId());
			int index = allAreas.indexOf(old);
			allAreas.add(index, parArea);
			allAreas.remove(old);
			old.onLeaveArea();
		}
		areas.put(parArea.getId(), parArea);
	}
	
	public ArrayList<AmbiantArea> getCurrentAreas()
	{
		return currentAreas;
	}
	
	/**
	 * Feeds the fog color through each current area that has an ambient color. If any did, each
	 * channel is blended between its daylight-scaled value and itself by the combined night
	 * factor. Example: red 0.8, daylight 0.5 and factor 0.5 give 0.4 * 0.5 + 0.8 * 0.5 = 0.6. The
	 * result stays in the manager's field and is overwritten by set() at the start of the next
	 * call.
	 */
	public Vector3f getAmbiantColor(ajs parWorld, float parPartialTick, float parRedFog, float parGreenFog, float parBlueFog)
    {
        ambiantColor.set(parRedFog,parGreenFog,parBlueFog);
        boolean hasAmbiant = false;
        float nightEffectOnColorFactor = 1.0f;
        for (AmbiantArea area : currentAreas) {
        	if (area.hasAmbiantColor()) {
	        	ambiantColor = area.GetAmbiantColor(ambiantColor);
	        	nightEffectOnColorFactor = area.getNightEffectOnColorFactor(nightEffectOnColorFactor);
	        	hasAmbiant = true;
        	}
        }   
        if (hasAmbiant) {
            float sunBrightness = parWorld.c(parPartialTick);
            float daylight = ot.b(sunBrightness * (float) Math.PI * 2.0F) * 2.0F + 0.5F;
            // Clamping to 0..1 means the daylight scaling can only darken a channel, never
            // brighten it.
            daylight = ot.a(daylight, 0.0F, 1.0F);
            float redScaled = ambiantColor.x * daylight;
            float greenScaled = ambiantColor.y * daylight;
            float blueScaled = ambiantColor.z * daylight;
            ambiantColor.setX(redScaled * nightEffectOnColorFactor + ambiantColor.x * (1.0f - nightEffectOnColorFactor));
            ambiantColor.setY(greenScaled * nightEffectOnColorFactor + ambiantColor.y * (1.0f - nightEffectOnColorFactor));
            ambiantColor.setZ(blueScaled * nightEffectOnColorFactor + ambiantColor.z * (1.0f - nightEffectOnColorFactor));
        }
        return ambiantColor;
    }
	
	/**
	 * Must run before the lookups, since they all read currentAreas.
	 */
	public void update()
	{
		areaWithMusic.clear();
		currentAreas.clear();
		for (AmbiantArea area : allAreas) {
			area.update();
			if (area.isInRange())
				currentAreas.add(area);
			if (area.hasMusic())
				areaWithMusic.add(0, area);
		}
		// Volume is shared out from the highest layer down. Each area that does not ignore others
		// gets only what its distance volume exceeds the volume already claimed. Example: volumes
		// 0.7 then 0.9 give 0.7 and 0.2, with 0.9 claimed in total. An ignoring area takes its
		// full volume and claims nothing.
		float previousVolume = 0;
		for (AmbiantArea area : areaWithMusic) {
			float volume = area.getVolumeByDistance();
			if (area.isMusicIgnoreOtherArea()) {
				area.setMusicVolume(Math.max(0.0f, volume));
			}
			else {
				area.setMusicVolume(Math.max(0.0f, volume - previousVolume));
				previousVolume += area.getMusicVolume();
			}
		}
	}

	public boolean hasAmbiantColor()
	{
        for (AmbiantArea area : currentAreas) {
        	if (area.hasAmbiantColor()) 
        		return true;
        }   
		return false;
	}

	/**
	 * As with the density and color lookups, only areas with an ambient color take part.
	 */
	public float getFogStartDistance(float fogStartDistance)
	{
		for (AmbiantArea area : currentAreas) {
			if (area.hasAmbiantColor()) {
				fogStartDistance = area.getFogStartDistance(fogStartDistance);
			}
		}
		return fogStartDistance;
	}

	public float getFogEndDistance(float fogEndDistance)
	{
		for (AmbiantArea area : currentAreas) {
			if (area.hasAmbiantColor()) {
				fogEndDistance = area.getFogEndDistance(fogEndDistance);
			}
		}
		return fogEndDistance;
	}

	public float getFogDensity(float parValue)
	{
		for (AmbiantArea area : currentAreas) {
			if (area.hasAmbiantColor()) {
				parValue = area.getFogDensity(parValue);
			}
		}
		return parValue;
	}

	/**
	 * True as soon as any current area hides the sky, whatever its layer.
	 */
	public boolean hideSky()
	{
		for (AmbiantArea area : currentAreas) {
			if (area.hideSky()) {
				return true;
			}
		}
		return false;
	}

	public void removeAllArea()
	{
		for (AmbiantArea area : allAreas) {
			area.onLeaveArea();
		}
		allAreas.clear();
		areas.clear();
		currentAreas.clear();
	}

	public long getWorldTime(long parWorldTime)
	{
		for (AmbiantArea area : currentAreas) {
			parWorldTime = area.getWorldTime(parWorldTime);
		}
		return parWorldTime;
	}

	public float getGamma(float gammaSetting)
	{
		for (AmbiantArea area : currentAreas) {
			gammaSetting = area.getGamma(gammaSetting);
		}
		return gammaSetting;
	}

	/**
	 * Any non-zero cloud setting starts as true before the areas fold over it.
	 */
	public boolean shouldRenderClouds(int parCloudRender) 
	{
		boolean shouldRender = (parCloudRender != 0);
		for (AmbiantArea area : currentAreas) {
			shouldRender = area.shouldRenderClouds(shouldRender);
		}
		return shouldRender;
	}

	public boolean shouldRain(boolean parShouldRain)
	{
		for (AmbiantArea area : currentAreas) {
			parShouldRain = area.shouldRains(parShouldRain);
		}
		return parShouldRain;
	}

	public float getRainStrength(float parRainStrength) 
	{
		for (AmbiantArea area : currentAreas) {
			parRainStrength = area.getRainStrength(parRainStrength);
		}
		return parRainStrength;
	}
	
	public AmbiantArea getAreaById(int id)
	{
		return areas.get(id);
	}
	
	/**
	 * Unknown ids are ignored; a known area gets onLeaveArea() and is then dropped from the map
	 * and both lists.
	 */
	public void removeAreaById(int id)
	{
		if (areas.containsKey(id)) {
			AmbiantArea area = areas.get(id);
			area.onLeaveArea();
			allAreas.remove(area);
			currentAreas.remove(area);
			areas.remove(id);
		}
	}
}
