/*
 * Static helpers that emit colored line geometry through a shared tessellator: a box outline, a
 * polyline, a list of independent segments, and a unit-spaced grid over a box's faces. Each batch
 * opens with worldRenderer.a, appends vertices as position then the color's RGBA, and ends with
 * tessellator.b(). Coordinates are in whatever space the caller set up, which AreaRenderManager
 * offsets by the player's position. Line width is not set here, so callers set it before each
 * call.
 */
package fr.zalrabex.plugin.cubodisplay;

import java.util.ArrayList;

import org.lwjgl.util.ReadableColor;

import unnamed.bdt;
import unnamed.bdw;
import unnamed.bpy;
import unnamed.bqg;
import unnamed.bqs;
import unnamed.bzh;

public class CuboRenderHelper
{

	public static void drawBoundingBox(ReadableColor color, bdt box)
	{

		bqs tessellator = bqs.a();
		bpy worldRenderer = tessellator.c();

		// Fields a to f of the box are read as min x, y, z then max x, y, z, matching the order
		// the constructors in this package pass them.
		double minX = box.a;
		double minY = box.b;
		double minZ = box.c;
		double maxX = box.d;
		double maxY = box.e;
		double maxZ = box.f;

		// draw bounding box
		worldRenderer.a(3, bzh.f);
		worldRenderer.b(minX, minY, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		worldRenderer.b(maxX, minY, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		worldRenderer.b(maxX, minY, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		worldRenderer.b(minX, minY, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		worldRenderer.b(minX, minY, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		tessellator.b();

		worldRenderer.a(3, bzh.f);
		worldRenderer.b(minX, maxY, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		worldRenderer.b(maxX, maxY, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		worldRenderer.b(maxX, maxY, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		worldRenderer.b(minX, maxY, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		worldRenderer.b(minX, maxY, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		tessellator.b();

		worldRenderer.a(1, bzh.f);
		worldRenderer.b(minX, minY, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		worldRenderer.b(minX, maxY, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();

		worldRenderer.b(maxX, minY, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		worldRenderer.b(maxX, maxY, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();

		worldRenderer.b(maxX, minY, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		worldRenderer.b(maxX, maxY, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();

		worldRenderer.b(minX, minY, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		worldRenderer.b(minX, maxY, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		tessellator.b();
	}

	/**
	 * Draws one segment, using the b, c and d fields of each point as its vertex coordinates.
	 */
	public static void drawLine(ReadableColor color, bdw p1, bdw p2)
	{
		bqs tessellator = bqs.a();
		bpy worldRenderer = tessellator.c();
		worldRenderer.a(1, bzh.f);
		worldRenderer.b(p1.b, p1.c, p1.d).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		worldRenderer.b(p2.b, p2.c, p2.d).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		tessellator.b();
	}

	public static void drawLine(ReadableColor color, ArrayList<bdw> points)
	{
		// Fewer than two points cannot form a segment, so nothing is drawn.
		if (points.size() < 2)
		{
			return;
		}
		bqs tessellator = bqs.a();
		bpy worldRenderer = tessellator.c();
		worldRenderer.a(1, bzh.f);

		bdw p1 = points.get(0);

		// Each segment is written as its own vertex pair, repeating every interior point, so n
		// points give n-1 segments and 2(n-1) vertices. For example, the 37 circle points give 72
		// vertices.
		for (int i = 1; i < points.size(); i++)
		{
			bdw p2 = points.get(i);
			worldRenderer.b(p1.b, p1.c, p1.d).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha())
					.d();
			worldRenderer.b(p2.b, p2.c, p2.d).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha())
					.d();
			p1 = p2;
		}
		tessellator.b();
	}

	public static void drawLines(ReadableColor color, ArrayList<bdw> points)
	{
		// Points are taken as disjoint pairs, so an empty or odd-length list draws nothing at all
		// rather than dropping the last point. For example, 4 points give segments 0-1 and 2-3.
		if (points.size() == 0 || points.size() % 2 == 1)
		{
			return;
		}
		bqs tessellator = bqs.a();
		bpy worldRenderer = tessellator.c();
		worldRenderer.a(1, bzh.f);

		for (int i = 0; i < points.size(); i += 2)
		{
			bdw p1 = points.get(i);
			bdw p2 = points.get(i + 1);
			worldRenderer.b(p1.b, p1.c, p1.d).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha())
					.d();
			worldRenderer.b(p2.b, p2.c, p2.d).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha())
					.d();
		}
		tessellator.b();
	}

	public static void drawGrid(ReadableColor color, bdt box)
	{
		bqs tessellator = bqs.a();
		bpy worldRenderer = tessellator.c();

		double minX = box.a;
		double minY = box.b;
		double minZ = box.c;
		double maxX = box.d;
		double maxY = box.e;
		double maxZ = box.f;

		// draw grid
		worldRenderer.a(1, bzh.f);
		// At each unit step along x, four pairs draw the rectangle where the plane at that x meets
		// the box's faces. The y and z loops do the same, so the box x 3..6, y 64..67, z 2..3 gets
		// 4 x slices, 4 y slices and 2 z slices. Steps start at the min, so fractional bounds such
		// as 0.5 to 2 only reach 0.5 and 1.5, and the max face gets no slice.
		for (double x = minX; x <= maxX; x++)
		{
			// The first two pairs run along y on the minZ and maxZ faces, and the last two run
			// along z on the minY and maxY faces.
			worldRenderer.b(x, minY, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(x, maxY, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(x, minY, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(x, maxY, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(x, minY, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(x, minY, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(x, maxY, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(x, maxY, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		}
		// Same slicing on y: pairs run along x at minZ and maxZ, then along z at minX and maxX.
		for (double y = minY; y <= maxY; y++)
		{
			worldRenderer.b(minX, y, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(maxX, y, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(minX, y, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(maxX, y, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(minX, y, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(minX, y, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(maxX, y, minZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(maxX, y, maxZ).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		}
		// Same slicing on z: pairs run along x at minY and maxY, then along y at minX and maxX.
		for (double z = minZ; z <= maxZ; z++)
		{
			worldRenderer.b(minX, minY, z).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(maxX, minY, z).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(minX, maxY, z).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(maxX, maxY, z).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(minX, minY, z).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(minX, maxY, z).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(maxX, minY, z).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
			worldRenderer.b(maxX, maxY, z).b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).d();
		}

		tessellator.b();
		bqg.I();
	}
}
