/*
 * Process-wide registry of area renderers that draws every registered box, circle, cuboid and path
 * each frame in two depth passes. Callers add or remove entries by integer id, and every access to
 * the list locks the list itself, including the whole render pass. Ids are not unique, because no
 * add method checks for an existing id.
 */
package fr.zalrabex.plugin.cubodisplay;

import java.util.ArrayList;

import org.lwjgl.opengl.GL11;

import unnamed.aay;
import unnamed.bes;
import unnamed.bqg;
import unnamed.co;

public class AreaRenderManager
{
	private static AreaRenderManager	instance	= new AreaRenderManager();

	public static AreaRenderManager getInstance()
	{
		return instance;
	}

	private ArrayList<IAreaRender>	areas	= new ArrayList<IAreaRender>();

	private AreaRenderManager()
	{
	}

	public void render(float partialTicks)
	{
		bqg.G();
		bqg.z();

		// get player position
		aay player = bes.z().h_2;
		// Blends each of the player's m, n, o fields toward p, q, r by partialTicks, e.g. m=10,
		// p=11, partialTicks 0.25 gives x=10.25. Translating by the negative makes the renderers'
		// world coordinates draw relative to that point.
		double x = player.m + (player.p - player.m) * partialTicks;
		double y = player.n + (player.q - player.n) * partialTicks;
		double z = player.o + (player.r - player.o) * partialTicks;
		GL11.glTranslated(-x, -y, -z);

		// GL_GEQUAL passes only fragments at or behind the stored depth, so renderInGround first
		// draws the parts hidden by terrain. GL_LESS then draws the visible parts, and GL_LEQUAL
		// is restored afterwards.
		GL11.glDepthFunc(GL11.GL_GEQUAL);

		synchronized (areas)
		{
			for (IAreaRender area : areas)
			{
				area.renderInGround();
			}
			GL11.glDepthFunc(GL11.GL_LESS);
			for (IAreaRender area : areas)
			{

				area.render();
			}
		}
		GL11.glDepthFunc(GL11.GL_LEQUAL);
		bqg.y();
		bqg.H();
	}

	public void removeArea(int id)
	{
		synchronized (areas)
		{
			for (int i = 0; i < areas.size(); i++)
			{
				IAreaRender area = areas.get(i);
				if (area.getId() == id)
				{
					// Decrementing i re-checks the element that shifted into this slot, so every
					// entry with this id is removed, including adjacent matches.
					areas.remove(i);
					i--;
					continue;
				}
			}
		}
	}

	/**
	 * Returns the first entry with this id, or null when none matches.
	 */
	public IAreaRender getArea(int id)
	{
		synchronized (areas)
		{
			for (int i = 0; i < areas.size(); i++)
			{
				IAreaRender area = areas.get(i);
				if (area.getId() == id)
				{
					return area;
				}
			}
		}
		return null;
	}

	public void removeAll()
	{
		synchronized (areas)
		{
			areas.clear();
		}
	}

	public void addBox(int id, double xMin, double yMin, double zMin, double xMax, double yMax, double zMax, int color)
	{
		synchronized (areas)
		{
			areas.add(new BoxRenderer(id, color, xMin, yMin, zMin, xMax, yMax, zMax));
		}
		
	}
	public void addCircle(int id, double centerX, double centerY, double centerZ, double radius , int color)
	{
		synchronized (areas)
		{
			areas.add(new CircleRenderer(id, centerX, centerY, centerZ, radius , color));
		}
	}

	public void addBlock(int id, int x, int y, int z, int color)
	{
		synchronized (areas)
		{
			areas.add(new BoxRenderer(id, color, x, y, z, x + 1, y + 1, z + 1));
		}
	}

	public void addCubo(int id, int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
	{
		synchronized (areas)
		{
			areas.add(new CuboDisplay(id, new co(minX, minY, minZ), new co(maxX, maxY, maxZ)));
		}
	}

	public void addPathElement(int id, double x, double y, double z, int color)
	{
		PathRender pathRender = null;
		IAreaRender areaRender = getArea(id);
		// An existing entry with this id that is not a PathRender stays in place, and a second
		// entry with the same id is added. The color argument only applies when the path is first
		// created.
		if (areaRender != null && areaRender instanceof PathRender)
		{
			pathRender = (PathRender)areaRender;
		}
		if(pathRender == null)
		{
			pathRender = new PathRender(id, color);
			synchronized (areas)
			{
				areas.add(pathRender);
			}
		}

		pathRender.addWaypoint(x, y,  z);
	}
}
