/*
 * Draws an axis-aligned box outline between two corners: thick in the given color where visible,
 * thin and gray where hidden.
 */
package fr.zalrabex.plugin.cubodisplay;

import java.util.ArrayList;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Color;

import unnamed.bdt;
import unnamed.bdw;

public class BoxRenderer implements IAreaRender
{

	private int					id;
	private ArrayList<bdw>	waypoints	= new ArrayList<bdw>();
	private Color				color;
	private Color				darkColor;
	private bdt			box;

	public int getId()
	{
		return id;
	}

	public BoxRenderer(int id, int color, double xMin, double yMin, double zMin, double xMax, double yMax, double zMax)
	{
		this.id = id;
		// Color stores each argument as a byte, so the shifts pick the top three bytes of the
		// packed int as red, green and blue, e.g. 0xFF800000 gives 255, 128, 0, and the lowest
		// byte is ignored.
		this.color = new Color(color >> 24, color >> 16, color >> 8);
		int gray = (int)(this.color.getRed() * 0.299 + this.color.getGreen() * 0.587 + this.color.getBlue() * 0.114);
		this.darkColor = new Color(gray, gray, gray);
		this.box = new bdt(xMin,yMin,zMin, xMax,yMax,zMax);
	}

	public void render()
	{

		// drawing bounding box
		GL11.glLineWidth(3.0F);
		CuboRenderHelper.drawBoundingBox(color, box);

	}
	
	public void renderInGround()
	{

		// drawing bounding box
		GL11.glLineWidth(0.1F);
		CuboRenderHelper.drawBoundingBox(darkColor, box);
		GL11.glLineWidth(3.0F);
		
	}
}
