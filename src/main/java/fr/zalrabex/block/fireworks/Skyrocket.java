package fr.zalrabex.block.fireworks;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import unnamed.ajs;
import unnamed.co;
import unnamed.du;

/**
 * One rocket of the fireworks launcher, read from a rocketN.skyrocket file. Keys, all optional:
 * height (blocks above the launcher where it bursts, default 20), type (burst shape as the game's
 * fireworks: 0 small ball, 1 large ball, 2 star, 3 creeper, 4 burst), colors and fadeColors (RGB
 * hex values separated by commas, default colors FFFFFF), flicker and trail (true/false).
 */
public class Skyrocket
{
	private final double height;
	private final byte type;
	private final int[] colors;
	private final int[] fadeColors;
	private final boolean flicker;
	private final boolean trail;

	/**
	 * Default rocket: a small white ball.
	 */
	public Skyrocket()
	{
		this(new Properties());
	}

	public Skyrocket(Properties properties)
	{
		this.height = Double.parseDouble(properties.getProperty("height", "20").trim());
		this.type = Byte.parseByte(properties.getProperty("type", "0").trim());
		this.colors = parseColors(properties.getProperty("colors", "FFFFFF"));
		this.fadeColors = parseColors(properties.getProperty("fadeColors", ""));
		this.flicker = Boolean.parseBoolean(properties.getProperty("flicker", "false").trim());
		this.trail = Boolean.parseBoolean(properties.getProperty("trail", "false").trim());
	}

	private static int[] parseColors(String value)
	{
		List<Integer> list = new ArrayList<>();
		for (String color : value.split(","))
		{
			if (!color.trim().isEmpty())
			{
				list.add(Integer.parseInt(color.trim(), 16));
			}
		}
		int[] result = new int[list.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = list.get(i);
		}
		return result;
	}

	/**
	 * Bursts the rocket above the launcher at pos, through the world's fireworks effect.
	 */
	public void launch(ajs worldIn, co pos)
	{
		// Same layout as the Fireworks tag of the game's rocket item.
		du explosion = new du();
		explosion.a("Type", this.type);
		explosion.a("Flicker", this.flicker);
		explosion.a("Trail", this.trail);
		explosion.a("Colors", this.colors);
		explosion.a("FadeColors", this.fadeColors);
		List<du> explosions = new ArrayList<>();
		explosions.add(explosion);
		du fireworks = new du();
		fireworks.a("Explosions", explosions);

		worldIn.a(pos.p() + 0.5D, pos.q() + 1.0D + this.height, pos.r() + 0.5D, 0.0D, 0.0D, 0.0D, fireworks);
	}
}
