/*
 * Draws a horizontal circle of the given radius around a center point, plus one line from the
 * center, with the outline points precomputed at construction.
 */
package fr.zalrabex.plugin.cubodisplay;

import java.util.ArrayList;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Color;

import unnamed.bdw;

public class CircleRenderer implements IAreaRender
{

	private int					id;
	private ArrayList<bdw>	waypoints	= new ArrayList<bdw>();
	private bdw		center;
	private Color				color;
	private Color				darkColor;

	public int getId()
	{
		return id;
	}

	public CircleRenderer(int id, double x, double y, double z, double radius, int color)
	{
		this.id = id;
		this.color = new Color(color >> 24, color >> 16, color >> 8);
		int gray = (int)(this.color.getRed() * 0.299 + this.color.getGreen() * 0.587 + this.color.getBlue() * 0.114);
		this.darkColor = new Color(gray, gray, gray);
		this.center = new bdw(x,y, z);
		// Steps from 0 to 360 degrees inclusive in 10-degree steps, giving 37 points whose last
		// repeats the first so the outline closes. For example, radius 2 at 90 degrees lands at
		// (x, y, z+2).
		for(double i = 0; i <= 360; i +=10)
		{
			double borderX = Math.cos(i/180*Math.PI)*radius;
			double borderZ = Math.sin(i/180*Math.PI)*radius;
			waypoints.add(new bdw(x+borderX, y, z+borderZ));
		}
	}

	public void render()
	{
		if (waypoints.size() < 2)
			return;
		CuboRenderHelper.drawLine(color, waypoints);
		CuboRenderHelper.drawLine(color, center, center.b(0.0, 2.0, 0.0));
	}
	
	public void renderInGround()
	{
		if (waypoints.size() < 2)
			return;
		GL11.glLineWidth(0.1F);
		CuboRenderHelper.drawLine(darkColor, waypoints);
		GL11.glLineWidth(3.0F);
	}
}
