/*
 * Polyline that grows one waypoint at a time, drawn bright where visible and in thin gray where
 * hidden.
 */
package fr.zalrabex.plugin.cubodisplay;

import java.util.ArrayList;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Color;

import unnamed.bdw;

public class PathRender implements IAreaRender
{
	
	private int					id;
	private ArrayList<bdw>	waypoints	= new ArrayList<bdw>();
	private Color				color;
	private Color				darkColor;

	@Override
	public int getId()
	{
		return id;
	}
	
	public PathRender(int id, int color)
	{
		this.id = id;
		this.color = new Color(color >> 24, color >> 16, color >> 8);
		// Standard luma weights reduce the color to one gray level, e.g. red 255, green 128, blue
		// 0 gives 76.2 + 75.1 + 0, truncated to 151.
		int gray = (int)(this.color.getRed() * 0.299 + this.color.getGreen() * 0.587 + this.color.getBlue() * 0.114);
		this.darkColor = new Color(gray, gray, gray);
	}

	@Override
	public void render()
	{
		// Nothing is drawn until a second waypoint arrives.
		if(waypoints.size() < 2)
			return;
		CuboRenderHelper.drawLine(color, waypoints);
	}

	@Override
	public void renderInGround()
	{
		if(waypoints.size() < 2)
			return;
		GL11.glLineWidth(0.1F);
		CuboRenderHelper.drawLine(darkColor, waypoints);
		GL11.glLineWidth(3.0F);
	}
	
	public void addWaypoint(double x, double y, double z)
	{
		waypoints.add(new bdw(x, y, z));
	}
	

}
