/*
 * AmbiantArea is a box-shaped area that pulls rendering values and world time toward its own
 * settings as the player gets near, and plays a set of ambient musics chosen by time of day.
 * update() measures the player's distance to the box and then runs updateMusic(), so every
 * distance-based getter uses the distance from the last update. Settings arrive by name through
 * the setParam methods and are written out in the same name-tagged form by send(). setMusic()
 * parses the music list and resets the music state, and updateMusic() then loads, selects, fades
 * and replaces the playing track on each update.
 */
package fr.zalrabex.plugin.ambiantarea;

import com.google.common.collect.Lists;

import fr.zalrabex.plugin.ambiantarea.sound.AmbiantSound;
import fr.zalrabex.plugin.ambiantarea.sound.MinefieldSoundCacheManager;
import fr.zalrabex.plugin.ambiantarea.sound.PreloadedAmbiantMusic;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.lwjgl.util.vector.Vector3f;

import unnamed.bdw;
import unnamed.bes;
import unnamed.bps;
import unnamed.cbz;
import unnamed.cca;
import unnamed.et;
import unnamed.kq;

public class AmbiantArea extends MfArea
{
	/**
	 * Values of cloudMode; shouldRenderClouds and getCloudModeName treat any other value like the
	 * default or as "error".
	 */
	private static final int CLOUD_MODE_DEFAULT = 0;
	private static final int CLOUD_MODE_VISIBLE = 1;
	private static final int CLOUD_MODE_HIDDEN = 2;

	/**
	 * Values of rainMode; with DENSITY, rain strength is only overridden while the base strength
	 * is already above zero.
	 */
	private static final int RAIN_MODE_DEFAULT = 0;
	private static final int RAIN_MODE_ALWAYS = 1;
	private static final int RAIN_MODE_NEVER = 2;
	private static final int RAIN_MODE_DENSITY = 3;

	private final int id;
	private final String name;
	private float areaEffectDistance;
	/**
	 * Refreshed only by update(); every blend and range check reads this cached value.
	 */
	private float distanceFromPlayer;
	private final int layer;

	private float fogStart;
	private float fogEnd;
	private float fogDensity;

	private float ambiantRed;
	private float ambiantGreen;
	private float ambiantBlue;

	private boolean hideSky;

	private long timeOfDay; // time of day to use, -1 == ignore it
	private int cloudMode;
	private int rainMode;
	private float rainStrength = 1.f;

	/**
	 * The constructor sets -2, which getGamma(float) reads as "no override" and returns the base
	 * gamma unchanged.
	 */
	private float gamma;
	private float nightEffectOnColorFactor = 1.f;

	public enum PlayTime
	{
		ALWAYS, DAY, NIGHT, SUNRISE
	}

	public class Music
	{
		public Music(String name, PlayTime when)
		{
			this.name = name;
			this.when = when;
		}

		public String name;
		public PlayTime when;
	}

	/**
	 * Parsed entries from setMusic; musics below holds the sounds built from them once each one
	 * has loaded.
	 */
	private ArrayList<Music> musicNames = new ArrayList<Music>();
	private ArrayList<AmbiantSound> musics = new ArrayList<AmbiantSound>();
	private AmbiantSound currentMusic;
	/**
	 * True from the moment a track is started until U().c reports true for it; while set, no new
	 * track is selected.
	 */
	private boolean musicLoading;
	private boolean musicLoaded;
	private Random random;

	private String allMusics;
	private float musicVolume;
	private float musicVolumeModifier;
	/**
	 * Fade factor for the end of a DAY or NIGHT window, recomputed on each update; 1 means no
	 * fade.
	 */
	private float musicVolumeTimeModifier;
	private boolean musicIgnoreOtherArea;

	/**
	 * Times within a 24000-tick cycle; new DAY or NIGHT tracks are only picked before the last 500
	 * ticks of their window, and those 500 ticks fade the current one out.
	 */
	private final static long SOUND_DAY_NIGHT_TRANSITION_TIME = 500;
	private final static long SOUND_DAY_START_TIME = 0;
	private final static long SOUND_DAY_END_TIME = 11000;
	private final static long SOUND_NIGHT_START_TIME = 12000;
	private final static long SOUND_NIGHT_END_TIME = 22000;
	private final static long SOUND_SUNRISE_END_TIME = 23510;
	private final static long SOUND_SUNRISE_START_TIME = 23500;

	public AmbiantArea(int id, String name, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int effectDistance, int layer)
	{
		super(minX, minY, minZ, maxX, maxY, maxZ);
		this.id = id;
		this.name = name;

		this.areaEffectDistance = effectDistance;
		ambiantRed = 0;
		ambiantGreen = 0;
		ambiantBlue = 0;
		fogStart = 30;
		fogEnd = 120;
		fogDensity = 0.1f;
		hideSky = false;
		timeOfDay = -1;
		gamma = -2;
		this.layer = layer;
		musicLoaded = false;
		this.musicVolumeModifier = 1.f;
		this.musicIgnoreOtherArea = false;
		random = new Random();
		musicLoading = false;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getLayer()
	{
		return this.layer;
	}

	/**
	 * Inclusive: a player exactly at areaEffectDistance still counts as in range.
	 */
	@Override
	protected boolean isInRange()
	{
		if (this.distanceFromPlayer > this.areaEffectDistance)
			return false;
		return true;
	}

	/**
	 * Must run before the blend getters are used, since they read the distance computed here.
	 */
	@Override
	protected void update()
	{
		bes mc = bes.z();
		bps player = mc.h_2;
		bdw playerCoord = new bdw(player.p, player.q, player.r);
		this.distanceFromPlayer = this.getDistancePointToAABB(playerCoord);

		updateMusic();
	}

	/**
	 * Drops the current track and clears musicLoading so that a later entry picks a fresh one; the
	 * parsed list and loaded musics are kept.
	 */
	public void onLeaveArea()
	{
		bes mc = bes.z();

		if (currentMusic != null)
		{
			mc.U().b(currentMusic);
			currentMusic = null;
			musicLoading = false;
		}
	}

	/**
	 * Linear blend weighted by closeness: with effect distance 10 and player distance 4, the
	 * result is base * 0.4 + areaValue * 0.6; at distance 0 it is areaValue alone.
	 */
	protected float getValueFromDistance(float base, float areaValue)
	{
		if (this.distanceFromPlayer > this.areaEffectDistance)
			return base;

		return base * (this.distanceFromPlayer / this.areaEffectDistance) + areaValue * ((this.areaEffectDistance - this.distanceFromPlayer) / this.areaEffectDistance);
	}

	/**
	 * Same blend as getValueFromDistance, with the float result truncated to long.
	 */
	protected long getLongValueFromDistance(long base, long areaValue)
	{
		if (this.distanceFromPlayer > this.areaEffectDistance)
			return base;

		return (long) (base * (this.distanceFromPlayer / this.areaEffectDistance) + areaValue * ((this.areaEffectDistance - this.distanceFromPlayer) / this.areaEffectDistance));
	}

	public float getAreaEffectDistance()
	{
		return areaEffectDistance;
	}

	public void setAreaEffectDistance(float areaEffectDistance)
	{
		this.areaEffectDistance = areaEffectDistance;
	}

	/**
	 * Unknown names are ignored; for the boolean settings any nonzero value means true.
	 */
	public void setParamInt(String paramName, int value)
	{
		if (paramName.equals("cloudMode"))
		{
			this.cloudMode = value;
		}
		else if (paramName.equals("rainMode"))
		{
			this.rainMode = value;
		}
		else if (paramName.equals("hideSky"))
		{
			this.hideSky = (value == 0) ? false : true;
		}
		else if (paramName.equals("musicIgnoreOtherArea"))
		{
			this.musicIgnoreOtherArea = (value == 0) ? false : true;
		}
		else if (paramName.equals("timeOfDay"))
		{
			this.timeOfDay = value;
		}
	}

	/**
	 * The key "musicVolume" sets musicVolumeModifier, not musicVolume; unknown names are ignored.
	 */
	public void setParamFloat(String paramName, float value)
	{
		if (paramName.equals("fogStart"))
		{
			this.fogStart = value;
		}
		else if (paramName.equals("fogEnd"))
		{
			this.fogEnd = value;
		}
		else if (paramName.equals("fogDensity"))
		{
			this.fogDensity = value;
		}
		else if (paramName.equals("ambiantRed"))
		{
			this.ambiantRed = value;
		}
		else if (paramName.equals("ambiantGreen"))
		{
			this.ambiantGreen = value;
		}
		else if (paramName.equals("ambiantBlue"))
		{
			this.ambiantBlue = value;
		}
		else if (paramName.equals("gamma"))
		{
			this.gamma = value;
		}
		else if (paramName.equals("rainStrength"))
		{
			this.rainStrength = value;
		}
		else if (paramName.equals("nightEffectOnColorFactor"))
		{
			this.nightEffectOnColorFactor = value;
		}
		else if (paramName.equals("musicVolume"))
		{
			this.musicVolumeModifier = value;
		}
	}

	public void setParamString(String paramName, String value)
	{
		if (paramName.equals("musics"))
		{
			setMusic(value);
		}
	}

	/**
	 * Layout: id, effect distance truncated to int, the entry count, then the entries; the count
	 * of 16 must match the number of write calls below.
	 */
	public void send(et packet)
	{
		packet.writeInt(this.id);
		packet.writeInt((int) this.areaEffectDistance);
		packet.writeInt(16); // number of value send

		writeInt(packet, "rainMode", this.rainMode);
		writeInt(packet, "hideSky", this.hideSky ? 1 : 0);
		writeInt(packet, "cloudMode", this.cloudMode);
		writeInt(packet, "timeOfDay", (int) this.timeOfDay);

		writeFloat(packet, "fogStart", this.fogStart);
		writeFloat(packet, "fogEnd", this.fogEnd);
		writeFloat(packet, "fogDensity", this.fogDensity);
		writeFloat(packet, "ambiantRed", this.ambiantRed);
		writeFloat(packet, "ambiantGreen", this.ambiantGreen);
		writeFloat(packet, "ambiantBlue", this.ambiantBlue);
		writeFloat(packet, "gamma", this.gamma);
		writeFloat(packet, "nightEffectOnColorFactor", this.nightEffectOnColorFactor);
		writeFloat(packet, "rainStrength", this.rainStrength);
		writeString(packet, "musics", this.allMusics);
		writeFloat(packet, "musicVolume", this.musicVolumeModifier);
		writeInt(packet, "musicIgnoreOtherArea", this.musicIgnoreOtherArea ? 1 : 0);
	}

	/**
	 * Each entry is the name passed to packet.a, then a type tag byte (0 int, 1 float, 2 string),
	 * then the value.
	 */
	protected void writeInt(et packet, String paramName, int value)
	{
		packet.a(paramName);
		packet.writeByte(0);
		packet.writeInt(value);
	}

	protected void writeFloat(et packet, String paramName, float value)
	{
		packet.a(paramName);
		packet.writeByte(1);
		packet.writeFloat(value);
	}

	/**
	 * A null value goes out as an empty string, so the entry keeps its slot in the counted
	 * sequence.
	 */
	protected void writeString(et packet, String paramName, String value)
	{
		packet.a(paramName);
		packet.writeByte(2);
		if (value == null)
			packet.a("");
		else
			packet.a(value);
	}

	public void setFogStart(float fogStart)
	{
		this.fogStart = fogStart;
	}

	public float getFogStart()
	{
		return fogStart;
	}

	public void setFogEnd(float fogEnd)
	{
		this.fogEnd = fogEnd;
	}

	public float getFogEnd()
	{
		return fogEnd;
	}

	public void setFogDensity(float density)
	{
		this.fogDensity = density;
	}

	public float getFogDensity()
	{
		return fogDensity;
	}

	public void setAmbiantRed(float red)
	{
		this.ambiantRed = red;
	}

	public void setAmbiantGreen(float green)
	{
		this.ambiantGreen = green;
	}

	public void setAmbiantBlue(float blue)
	{
		this.ambiantBlue = blue;
	}

	public float getAmbiantBlue()
	{
		return ambiantBlue;
	}

	public float getAmbiantRed()
	{
		return ambiantRed;
	}

	public float getAmbiantGreen()
	{
		return ambiantGreen;
	}

	public float getFogStartDistance(float start)
	{
		return getValueFromDistance(start, this.fogStart);
	}

	public float getFogEndDistance(float end)
	{
		return getValueFromDistance(end, this.fogEnd);
	}

	public float getFogDensity(float density)
	{
		return getValueFromDistance(density, this.fogDensity);
	}

	/**
	 * Only positive components count, so an area with all three set to 0 leaves the ambient color
	 * alone.
	 */
	public boolean hasAmbiantColor()
	{
		return this.ambiantRed > 0 || this.ambiantGreen > 0 || this.ambiantBlue > 0;
	}

	/**
	 * Overwrites the passed vector in place with the blended components and returns that same
	 * instance.
	 */
	public Vector3f GetAmbiantColor(Vector3f ambiant)
	{
		ambiant.set(getValueFromDistance(ambiant.x, this.ambiantRed), getValueFromDistance(ambiant.y, this.ambiantGreen), getValueFromDistance(ambiant.z, this.ambiantBlue));
		return ambiant;
	}

	public void setHideSky(boolean hideSky)
	{
		this.hideSky = hideSky;
	}

	public boolean hideSky()
	{
		return hideSky;
	}

	public void setTimeOfDay(long timeOfDay)
	{
		this.timeOfDay = timeOfDay;
	}

	public long getTimeOfDay()
	{
		return timeOfDay;
	}

	public void setCloudMode(int cloud)
	{
		this.cloudMode = cloud;
	}

	public int getCloudMode()
	{
		return cloudMode;
	}

	/**
	 * Values outside the three known modes give "error".
	 */
	public String getCloudModeName()
	{
		switch (cloudMode)
		{
		case CLOUD_MODE_DEFAULT:
			return "default";

		case CLOUD_MODE_VISIBLE:
			return "visible";

		case CLOUD_MODE_HIDDEN:
			return "hidden";

		}
		return "error";
	}

	public void setRainMode(int cloud)
	{
		this.rainMode = cloud;
	}

	public int getRainMode()
	{
		return rainMode;
	}

	public String getRainModeName()
	{
		switch (rainMode)
		{
		case RAIN_MODE_DEFAULT:
			return "default";

		case RAIN_MODE_ALWAYS:
			return "always";

		case RAIN_MODE_NEVER:
			return "never";

		case RAIN_MODE_DENSITY:
			return "density";

		}
		return "error";
	}

	public float getRainStrength()
	{
		return rainStrength;
	}

	public void setRainStrength(float rainStrength)
	{
		this.rainStrength = rainStrength;
	}

	/**
	 * Blends the world's time of day toward timeOfDay by player closeness; -1 disables the
	 * override and returns worldTime untouched, even outside the cycle.
	 */
	public long getWorldTime(long worldTime)
	{
		if (timeOfDay == -1)
			return worldTime;

		float base = worldTime % 24000;
		float distance = timeOfDay - base;

		// Distance 0 gives full weight to the area value, so timeOfDay is returned directly.
		if (distanceFromPlayer == 0) // fast case
			return timeOfDay;

		// Both branches compute the blend base + distance * f. The second one takes the shorter
		// way across midnight and wraps the result into 0 to 23999.
		if (distance < 12000 && distance > -12000)
			return (long) (base + distance * ((this.areaEffectDistance - this.distanceFromPlayer) / this.areaEffectDistance));
		else
		{
			// Example: base 23000 and timeOfDay 1000 give distance -22000, turned into +2000; at
			// half weight the blend is 24000, which wraps to 0.
			distance = distance > 0 ? distance - 24000 : distance + 24000;

			long blended = (long) (base + distance * ((this.areaEffectDistance - this.distanceFromPlayer) / this.areaEffectDistance));
			// Adding 24000 before the second modulo keeps a negative blend inside 0 to 23999.
			return (blended % 24000 + 24000) % 24000;
		}
	}

	/**
	 * Unknown modes fall back to the caller's value, as default does.
	 */
	public boolean shouldRenderClouds(boolean shouldRenderClouds)
	{
		switch (cloudMode)
		{
		case CLOUD_MODE_DEFAULT: // default value
			return shouldRenderClouds;

		case CLOUD_MODE_VISIBLE:
			return true;

		case CLOUD_MODE_HIDDEN:
			return false;
		}
		return shouldRenderClouds;
	}

	/**
	 * NEVER blends the base strength toward 0; DEFAULT and unknown modes return the base strength
	 * unchanged.
	 */
	public float getRainStrength(float baseRainStrength)
	{
		switch (rainMode)
		{
		case RAIN_MODE_ALWAYS:
			return getValueFromDistance(baseRainStrength, this.rainStrength);
		case RAIN_MODE_NEVER:
			return getValueFromDistance(baseRainStrength, 0);
		case RAIN_MODE_DENSITY:
			if (baseRainStrength > 0.f)
				return getValueFromDistance(baseRainStrength, this.rainStrength);
			return baseRainStrength;
		}
		return baseRainStrength;
	}

	/**
	 * DENSITY falls through to the caller's value and only changes the strength in
	 * getRainStrength.
	 */
	public boolean shouldRains(boolean shouldRenderRains)
	{
		switch (rainMode)
		{
		case RAIN_MODE_DEFAULT: // default value
			return shouldRenderRains;

		case RAIN_MODE_ALWAYS:
			return true;

		case RAIN_MODE_NEVER:
			return false;
		}
		return shouldRenderRains;

	}

	public void setGamma(float gamma)
	{
		this.gamma = gamma;
	}

	public float getGamma()
	{
		return gamma;
	}

	public void setNightEffectOnColorFactor(float nightEffectOnColorFactor)
	{
		this.nightEffectOnColorFactor = nightEffectOnColorFactor;
	}

	public float getNightEffectOnColorFactor()
	{
		return nightEffectOnColorFactor;
	}

	/**
	 * The -2 sentinel check comes first so that an unset gamma is never blended.
	 */
	public float getGamma(float baseGamma)
	{
		if (this.gamma == -2)
			return baseGamma;

		return getValueFromDistance(baseGamma, this.gamma);
	}

	public float getNightEffectOnColorFactor(float baseNightEffectOnColorFactor)
	{
		return getValueFromDistance(baseNightEffectOnColorFactor, this.nightEffectOnColorFactor);
	}

	/**
	 * Steps in order: fade or drop a current track whose time window is ending or over, build
	 * sounds for the parsed names once, apply the volume, then pick a new track when none is
	 * playing.
	 */
	protected void updateMusic()
	{
		bes mc = bes.z();

		// Reset every update, so the fade only holds while a DAY or NIGHT track is inside its last
		// 500 ticks.
		musicVolumeTimeModifier = 1;
		// stop and remove non valid sound
		if (currentMusic != null)
		{
			// The Q() value is reduced modulo 24000 to compare it with the window constants.
			long currentTime = mc.f.Q() % 24000;
			if (currentMusic.getWhen() == PlayTime.DAY)
			{
				if (currentTime > SOUND_DAY_END_TIME || currentTime < SOUND_DAY_START_TIME)
				{
					bes.z().U().b(currentMusic);
					currentMusic = null;
					musicLoading = false;
				}
				else if (currentTime > SOUND_DAY_END_TIME - SOUND_DAY_NIGHT_TRANSITION_TIME) // quand on approche la fin de l'arret de la musique
				{
					// Fades linearly to zero: at 10750 the factor is (11000 - 10750) / 500 = 0.5.
					// ALWAYS and SUNRISE tracks are never cut or faded here.
					long transition = SOUND_DAY_END_TIME - currentTime;
					musicVolumeTimeModifier = transition / (float) SOUND_DAY_NIGHT_TRANSITION_TIME;
				}
			}
			else if (currentMusic.getWhen() == PlayTime.NIGHT)
			{
				if (currentTime > SOUND_NIGHT_END_TIME || currentTime < SOUND_NIGHT_START_TIME)
				{
					bes.z().U().b(currentMusic);
					currentMusic = null;
					musicLoading = false;
				}
				else if (currentTime > SOUND_NIGHT_END_TIME - SOUND_DAY_NIGHT_TRANSITION_TIME) // quand on approche la fin de l'arret de la musique
				{
					long transition = SOUND_NIGHT_END_TIME - currentTime;
					musicVolumeTimeModifier = transition / (float) SOUND_DAY_NIGHT_TRANSITION_TIME;
				}
			}
		}

		// load music name in memory
		if (musicLoaded == false)
		{
			// Set before the loop so the names are handed to the loader once per setMusic call,
			// not on every update.
			musicLoaded = true;
			musics.clear();

			for (Music music : musicNames)
			{
				if (music.name.equals("none"))
					continue;

				// musics only fills from this callback, so the selection block below waits until
				// at least one sound has been added.
				mc.getMinefieldSoundManager().loadAmbiantMusic(music.name, new MinefieldSoundCacheManager.SoundAvailableCallback()
				{
					@Override
					public void soundAvailable(PreloadedAmbiantMusic soundReady)
					{
						List<cbz> soundsList = Lists.newArrayList();

						cca soundList = new cca(soundsList, true, "ambiant");

						kq soundListName = new kq("ambiantmusic", soundReady.resourceLocation.a());
						cbz sound = new cbz(soundReady.resourceLocation.toString(), 0.f, 0.f, 1, cbz.a.FILE, true);

						soundsList.add(sound);
						AmbiantSound ambiantSound = new AmbiantSound(music.when, soundList, soundListName);
						mc.U().a(ambiantSound.a(), soundList);
						musics.add(ambiantSound);
					}
				});
			}
		}

		// An area whose whole list is "none" stops here, after any current track has been dropped
		// above, and never starts another one.
		if (allMusics != null && allMusics.equals("none")) // special case for stop all sound in this area
			return;

		// set current music volume
		if (currentMusic != null)
		{
			// Final volume is the product of the base volume, the configured modifier and the time
			// fade.
			mc.U().setSoundVolume(currentMusic, musicVolume * musicVolumeModifier * musicVolumeTimeModifier);
		}

		// check if musics has been loaded
		if (musics.isEmpty() == false)
		{
			if (musicLoading == false)
			{
				// A new track is chosen when none is set or U().c reports false for the current
				// one; that one is dropped first.
				if (currentMusic == null || !mc.U().c(currentMusic))
				{
					if (currentMusic != null)
					{
						mc.U().b(currentMusic);
						currentMusic = null;
					}

					// Window bounds are strict: a DAY track can start only for times 1 to 10499, a
					// NIGHT track only for 12001 to 21499, a SUNRISE track only at 23501 to 23509.
					long currentTime = mc.f.Q() % 24000;
					ArrayList<AmbiantSound> availableMusics = new ArrayList<AmbiantSound>();
					for (AmbiantSound m : musics)
					{
						if (m.getWhen() == PlayTime.ALWAYS)
							availableMusics.add(m);
						else if (m.getWhen() == PlayTime.NIGHT)
						{
							if (currentTime > SOUND_NIGHT_START_TIME && currentTime < SOUND_NIGHT_END_TIME - SOUND_DAY_NIGHT_TRANSITION_TIME)
								availableMusics.add(m);
						}
						else if (m.getWhen() == PlayTime.SUNRISE)
						{
							if (currentTime > SOUND_SUNRISE_START_TIME && currentTime < SOUND_SUNRISE_END_TIME)
								availableMusics.add(m);
						}
						else if (m.getWhen() == PlayTime.DAY)
						{
							if (currentTime > SOUND_DAY_START_TIME && currentTime < SOUND_DAY_END_TIME - SOUND_DAY_NIGHT_TRANSITION_TIME)
								availableMusics.add(m);
						}
					}

					if (!availableMusics.isEmpty())
					{
						// Uniform random choice among the tracks allowed at this time; with none
						// allowed nothing starts and the check repeats next update.
						AmbiantSound selectedMusic = availableMusics.get(random.nextInt(availableMusics.size()));

						musicLoading = true;

						// Repeat is only set when the list holds a single ALWAYS entry, which then
						// needs no reselection.
						if (musicNames.size() == 1 && musicNames.get(0).when == PlayTime.ALWAYS) // only one sound, repeat it forever, no need for change
						{
							selectedMusic.setRepeat(true);
						}
						currentMusic = selectedMusic;
						mc.U().a(currentMusic);
						// Started at volume 0; the next update applies the real volume through the
						// step above.
						mc.U().setSoundVolume(currentMusic, 0);
					}
				}
			}
			else // sound is playing, check if it is ok
			{
				// Clears musicLoading once U().c reports true for the started track, which
				// re-enables the selection check.
				if (mc.U().c(currentMusic))
				{
					musicLoading = false;
				}
			}
		}
	}

	/**
	 * Replaces the whole list: any current track is dropped, the parsed names are rebuilt from
	 * value, and musicLoaded is cleared so updateMusic builds new sounds.
	 */
	public void setMusic(String value)
	{
		musics.clear();
		musicNames.clear();
		if (currentMusic != null)
		{
			bes.z().U().b(currentMusic);
			currentMusic = null;
			musicLoading = false;
		}

		this.allMusics = value;

		if (value != null && value.isEmpty() == false)
		{
			// split music and prepare load
			String[] splited = allMusics.split(",");
			for (String element : splited)
			{
				Music m;
				// Format is "prefix:name"; the prefixes night, day and sunrise set the play time
				// and any other prefix means ALWAYS. Splitting in two keeps further colons in the
				// name.
				if (element.indexOf(':') != -1)
				{
					String[] split = element.split(":", 2);
					PlayTime when = PlayTime.ALWAYS;
					if (split[0].equals("night"))
						when = PlayTime.NIGHT;
					else if (split[0].equals("day"))
						when = PlayTime.DAY;
					else if (split[0].equals("sunrise"))
						when = PlayTime.SUNRISE;

					m = new Music(split[1], when);
				}
				else
					m = new Music(element, PlayTime.ALWAYS);

				// Names of 8 characters or fewer are dropped, which also skips the blanks left by
				// doubled or trailing commas.
				if (m.name.isEmpty() == false && m.name.length() > 8) // just in case of empty coma
					musicNames.add(m);

				// "none" is kept despite its length and is skipped later when sounds are built.
				if (m.name.equals("none"))
					musicNames.add(m);
			}
			// Only reset for a non-empty value; a null or empty value leaves musicLoaded as it
			// was, with both lists now empty.
			musicLoaded = false;
		}
	}

	public boolean hasMusic()
	{
		return !musicNames.isEmpty();
	}

	public void setMusicVolume(float musicVolume)
	{
		this.musicVolume = musicVolume;
	}

	public float getMusicVolume()
	{
		return musicVolume;
	}

	/**
	 * Cosine falloff: 1 at distance 0, 0.5 at half the effect distance, 0 at the edge and beyond.
	 */
	public float getVolumeByDistance()
	{
		if (this.distanceFromPlayer > this.areaEffectDistance)
			return 0;

		final float f = (float) (Math.cos(this.distanceFromPlayer * Math.PI / this.areaEffectDistance) + 1) / 2;
		return f;
	}

	public String getMusics()
	{
		return allMusics;
	}

	public float getMusicVolumeModifier()
	{
		return musicVolumeModifier;
	}

	public void setMusicVolumeModifier(float musicVolumeModifier)
	{
		this.musicVolumeModifier = musicVolumeModifier;
	}

	public boolean isMusicIgnoreOtherArea()
	{
		return musicIgnoreOtherArea;
	}

	public void setMusicIgnoreOtherArea(boolean musicIgnoreOtherArea)
	{
		this.musicIgnoreOtherArea = musicIgnoreOtherArea;
	}
}
