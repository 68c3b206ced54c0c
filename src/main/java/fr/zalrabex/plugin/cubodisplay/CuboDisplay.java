/*
 * Draws a cuboid region outline with a one-block grid on its faces. When built from two block
 * positions, it also outlines those two blocks in blue and green. Both passes draw the full
 * outline and markers, while the hidden pass uses a darker, thinner grid.
 */
package fr.zalrabex.plugin.cubodisplay;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Color;
import org.lwjgl.util.ReadableColor;

import unnamed.bdt;
import unnamed.co;

public class CuboDisplay implements IAreaRender
{

	private int					id;
	private bdt		boundingBox;
	private ReadableColor		boundingBoxColor;
	private ReadableColor				gridColor;
	private ReadableColor				gridColorGround;
	private ReadableColor				block1Color;
	private ReadableColor				block2Color;
	private bdt		block1, block2;

	public int getId()
	{
		return id;
	}

	/**
	 * Built from a ready box, block1 and block2 stay null, so both render methods skip the corner
	 * markers.
	 */
	public CuboDisplay(int id, bdt boundingBox)
	{
		this.id = id;
		this.boundingBox = boundingBox;
		gridColor = ReadableColor.RED;
		boundingBoxColor = new Color(180, 0, 0);
		gridColor = new Color(180, 0, 0);
		gridColorGround = new Color(70, 0, 0);
	}

	public CuboDisplay(int id, co blockPos1, co blockPos2)
	{
		this.id = id;
		// Takes the per-axis min and max of the two positions from p(), q() and r(), adding 1 to
		// each max so both end blocks are covered, e.g. (5,64,2) and (3,66,2) give x 3..6, y
		// 64..67, z 2..3.
		double minX = Math.min(blockPos1.p(), blockPos2.p());
		double minY = Math.min(blockPos1.q(), blockPos2.q());
		double minZ = Math.min(blockPos1.r(), blockPos2.r());
		double maxX = Math.max(blockPos1.p(), blockPos2.p()) + 1;
		double maxY = Math.max(blockPos1.q(), blockPos2.q()) + 1;
		double maxZ = Math.max(blockPos1.r(), blockPos2.r()) + 1;
		boundingBox = new bdt(minX, minY, minZ, maxX, maxY, maxZ);
		block1 = new bdt(blockPos1, blockPos1.a(1, 1, 1)).c(-0.03, -0.03, -0.03);
		block2 = new bdt(blockPos2, blockPos2.a(1, 1, 1)).c(-0.03, -0.03, -0.03);
		block1Color = ReadableColor.BLUE;
		block2Color = ReadableColor.GREEN;
		boundingBoxColor = new Color(180, 0, 0);
		gridColor = new Color(180, 0, 0);
		gridColorGround = new Color(70, 0, 0);
	}

	public void render()
	{
		// Both grid colors are reassigned on every frame. renderInGround runs earlier in each
		// frame, so it uses (70,0,0) only on the first frame and (10,0,0) after that.
		gridColor = new Color(180, 0, 0);
		gridColorGround = new Color(10, 0, 0);
		// drawing bounding box
		GL11.glLineWidth(3.0F);
		CuboRenderHelper.drawBoundingBox(boundingBoxColor, boundingBox);

		// drawing grid
		GL11.glLineWidth(0.5F);
		CuboRenderHelper.drawGrid(gridColor, boundingBox);
		GL11.glLineWidth(3.0F);
		if (block1 != null)
		{
			CuboRenderHelper.drawBoundingBox(block1Color, block1);
		}
		if (block2 != null)
		{
			CuboRenderHelper.drawBoundingBox(block2Color, block2);
		}

	}

	public void renderInGround()
	{

		// drawing bounding box
		GL11.glLineWidth(3.0F);
		CuboRenderHelper.drawBoundingBox(boundingBoxColor, boundingBox);

		// drawing grid
		GL11.glLineWidth(0.1F);
		CuboRenderHelper.drawGrid(gridColorGround, boundingBox);

		GL11.glLineWidth(3.0F);
		if (block1 != null)
		{
			CuboRenderHelper.drawBoundingBox(block1Color, block1);
		}
		if (block2 != null)
		{
			CuboRenderHelper.drawBoundingBox(block2Color, block2);
		}
	}
}
