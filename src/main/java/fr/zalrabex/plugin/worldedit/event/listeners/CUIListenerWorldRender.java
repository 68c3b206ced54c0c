/*
 * Each frame, onRender works out the camera position, sets up drawing state and then calls
 * renderSelection and renderChunkBorders. Those two build their shapes from ring, polygon, box,
 * pointBox and grid, and every vertex goes through edge and vertex. Each of ring, polygon, box and
 * grid begins its own batch with buffer.a and ends it with tessellator.b, so no helper leaves a
 * batch open for the next one. The shape drawn for a selection depends only on its type string,
 * and an unknown type draws nothing.
 */
package fr.zalrabex.plugin.worldedit.event.listeners;

import fr.zalrabex.plugin.worldedit.WorldEditCUI;
import fr.zalrabex.plugin.worldedit.WorldEditCUI.Selection;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.ReadableColor;

import unnamed.bes;
import unnamed.bps;
import unnamed.bpy;
import unnamed.bqg;
import unnamed.bqs;
import unnamed.bzh;

/**
 * Draws the controller's selection, and the chunk borders when switched on, as coloured lines in
 * world space: the origin is moved to the camera, blended between ticks. Blocks span x to x+1, so
 * a cuboid from a to b runs from min(a, b) to max(a, b) + 1, and round shapes are centred on the
 * middle of their centre block.
 */
public class CUIListenerWorldRender {
    /**
     * These are the modes handed to buffer.a. With LINES each pair of vertices is one segment,
     * which is why edge always emits exactly two. With LINE_LOOP the vertices are joined in order
     * and the last is joined back to the first.
     */
    private static final int LINES = 1, LINE_LOOP = 2;
    /**
     * Vertex count of every ring, so neighbouring vertices are 2π/40 apart, which is 9 degrees.
     */
    private static final int SEGMENTS = 40;

    private final WorldEditCUI controller;
    private final bes mc;

    public CUIListenerWorldRender(WorldEditCUI controller, bes mc) {
        this.controller = controller;
        this.mc = mc;
    }

    /**
     * Nothing is drawn when there is no player, or when there is neither a selection nor chunk
     * borders to show; partialTicks weights the player's two stored positions.
     */
    public void onRender(float partialTicks) {
        bps player = mc.h_2;
        Selection selection = controller.getSelection();
        if (player == null || (selection == null && !controller.isChunkBorders()))
            return;
        // Linear blend from m,n,o towards p,q,r: with m = 10, p = 11 and partialTicks 0.25, x
        // comes out as 10.25.
        double x = player.m + (player.p - player.m) * partialTicks;
        double y = player.n + (player.q - player.n) * partialTicks;
        double z = player.o + (player.r - player.o) * partialTicks;
        // Read once, so the depth test is turned back on only when this same frame turned it off.
        boolean onTop = controller.getConfiguration().isAlwaysOnTop();

        // Kept paired, in reverse order, with bqg.y and bqg.H at the end; a return placed between
        // the two groups would skip the closing calls.
        bqg.G();
        bqg.z();
        if (onTop)
            GL11.glDisable(GL11.GL_DEPTH_TEST);
        // The camera position is subtracted once here, so every helper below takes absolute world
        // coordinates.
        GL11.glTranslated(-x, -y, -z);
        GL11.glLineWidth(2.0F);
        if (selection != null)
            renderSelection(selection);
        if (controller.isChunkBorders())
            renderChunkBorders(Math.floor(x), Math.floor(z));
        if (onTop)
            GL11.glEnable(GL11.GL_DEPTH_TEST);
        bqg.y();
        bqg.H();
    }

    /**
     * Colour slots by index: c[0] for outlines, c[1] for grid lines, c[2] for the first point and
     * c[3] for the other points. Each branch reads only the slots it uses, up to c[3].
     */
    private void renderSelection(Selection s) {
        ReadableColor[] c = s.colours;
        if (s.type.equals("cuboid")) {
            double[] a = s.getPoint(0), b = s.getPoint(1);
            if (a != null && b != null) {
                // Example: points (5, 64, -3) and (2, 60, 1) give a box from (2, 60, -3) to (6,
                // 65, 2), which covers both corner blocks whole.
                double x1 = Math.min(a[0], b[0]), y1 = Math.min(a[1], b[1]), z1 = Math.min(a[2], b[2]);
                double x2 = Math.max(a[0], b[0]) + 1, y2 = Math.max(a[1], b[1]) + 1, z2 = Math.max(a[2], b[2]) + 1;
                if (s.gridSpacing > 0)
                    grid(c[1], x1, y1, z1, x2, y2, z2, s.gridSpacing);
                box(c[0], x1, y1, z1, x2, y2, z2);
            }
            // Each corner is marked even while the other one is still unset, because pointBox
            // skips a null point.
            pointBox(c[2], a);
            pointBox(c[3], b);
        } else if (s.type.equals("polygon2d")) {
            // Without a height the polygon has no vertical extent, and nothing is drawn, not even
            // its points.
            if (!s.hasHeight)
                return;
            double y1 = s.minY, y2 = s.maxY + 1;
            // The spacing test sits in the loop condition, so a zero or negative spacing draws no
            // grid rather than looping forever. With minY 60, maxY 63 and spacing 2, one grid
            // outline is drawn at 62, between the outlines at 60 and 64.
            for (double y = y1 + s.gridSpacing; s.gridSpacing > 0 && y < y2; y += s.gridSpacing)
                polygon(c[1], s, y);
            polygon(c[0], s, y1);
            polygon(c[0], s, y2);
            // Each vertex gets a one-block column over the full height. Index 0 uses the
            // first-point colour and all the others use the second.
            for (int i = 0; i < s.points.size(); i++) {
                double[] p = s.points.get(i);
                if (p != null)
                    box(c[i == 0 ? 2 : 3], p[0], y1, p[2], p[0] + 1, y2, p[2] + 1);
            }
        } else if (s.type.equals("ellipsoid")) {
            if (s.centre == null || s.radii == null)
                return;
            // Adding 0.5 puts the centre in the middle of its block and lets a radius r reach the
            // outer face of the block r away; a radius of 2 becomes 2.5.
            double cx = s.centre[0] + 0.5, cy = s.centre[1] + 0.5, cz = s.centre[2] + 0.5;
            double rx = s.radii[0] + 0.5, ry = s.radii[1] + 0.5, rz = s.radii[2] + 0.5;
            // Horizontal grid rings shrink with the height as the ellipsoid does.
            for (double dy = s.gridSpacing - ry; s.gridSpacing > 0 && dy < ry; dy += s.gridSpacing) {
                // Horizontal scale of the ellipsoid at height dy. Because |dy| < ry the root is
                // real: dy 1.5 with ry 2.5 gives sqrt(1 - 0.36) = 0.8.
                double k = Math.sqrt(1 - dy * dy / (ry * ry));
                ring(c[1], cx, cy + dy, cz, rx * k, rz * k, 0);
            }
            // One outline ring per axis plane; in plane 2, rz runs along z and ry along y.
            ring(c[0], cx, cy, cz, rx, rz, 0);
            ring(c[0], cx, cy, cz, rx, ry, 1);
            ring(c[0], cx, cy, cz, rz, ry, 2);
            pointBox(c[2], s.centre);
        } else if (s.type.equals("cylinder")) {
            if (s.centre == null || s.radii == null)
                return;
            double cx = s.centre[0] + 0.5, cz = s.centre[2] + 0.5;
            double rx = s.radii[0] + 0.5, rz = s.radii[2] + 0.5;
            // Without a height the cylinder covers only its centre block, from centre y to centre
            // y + 1.
            double y1 = s.hasHeight ? s.minY : s.centre[1], y2 = s.hasHeight ? s.maxY + 1 : s.centre[1] + 1;
            for (double y = y1 + s.gridSpacing; s.gridSpacing > 0 && y < y2; y += s.gridSpacing)
                ring(c[1], cx, y, cz, rx, rz, 0);
            ring(c[0], cx, y1, cz, rx, rz, 0);
            ring(c[0], cx, y2, cz, rx, rz, 0);
            // Four vertical lines at the x and z extremes join the bottom and top rings, all in
            // one LINES batch.
            bqs tessellator = bqs.a();
            bpy buffer = tessellator.c();
            buffer.a(LINES, bzh.f);
            edge(buffer, c[0], cx - rx, y1, cz, cx - rx, y2, cz);
            edge(buffer, c[0], cx + rx, y1, cz, cx + rx, y2, cz);
            edge(buffer, c[0], cx, y1, cz - rz, cx, y2, cz - rz);
            edge(buffer, c[0], cx, y1, cz + rz, cx, y2, cz + rz);
            tessellator.b();
            pointBox(c[2], s.centre);
        } else if (s.type.equals("polyhedron")) {
            bqs tessellator = bqs.a();
            bpy buffer = tessellator.c();
            // Each face is its own LINE_LOOP batch, begun and finished inside the loop, so
            // separate faces are never joined. A face index whose point is null is skipped, and
            // the loop closes over the remaining points.
            for (int[] face : s.faces) {
                buffer.a(LINE_LOOP, bzh.f);
                for (int index : face) {
                    double[] p = s.getPoint(index);
                    if (p != null)
                        vertex(buffer, c[0], p[0] + 0.5, p[1] + 0.5, p[2] + 0.5);
                }
                tessellator.b();
            }
            for (int i = 0; i < s.points.size(); i++)
                pointBox(c[i == 0 ? 2 : 3], s.points.get(i));
        }
    }

    /**
     * Vertical lines at the corners of the 3x3 chunks around the camera, and the camera's own
     * chunk outlined every 16 blocks of height.
     */
    private void renderChunkBorders(double x, double z) {
        // The arithmetic shift rounds down to a multiple of 16 on both sides of zero: 37 gives 32
        // and -5 gives -16.
        int x0 = ((int) x >> 4) << 4, z0 = ((int) z >> 4) << 4;
        ReadableColor c = ReadableColor.YELLOW;
        bqs tessellator = bqs.a();
        bpy buffer = tessellator.c();
        buffer.a(LINES, bzh.f);
        // i and j each take -16, 0, 16 and 32, so 4 × 4 = 16 vertical lines from height 0 to 256
        // mark the corners of the 3 × 3 chunks.
        for (int i = -16; i <= 32; i += 16)
            for (int j = -16; j <= 32; j += 16)
                edge(buffer, c, x0 + i, 0, z0 + j, x0 + i, 256, z0 + j);
        tessellator.b();
        // The camera's chunk is outlined at y 0, 16, and so on up to 256, which makes 17 loops.
        for (int y = 0; y <= 256; y += 16) {
            buffer.a(LINE_LOOP, bzh.f);
            vertex(buffer, c, x0, y, z0);
            vertex(buffer, c, x0 + 16, y, z0);
            vertex(buffer, c, x0 + 16, y, z0 + 16);
            vertex(buffer, c, x0, y, z0 + 16);
            tessellator.b();
        }
    }

    /** Outline of the polygon's columns through their middles, at height y. */
    private static void polygon(ReadableColor c, Selection s, double y) {
        bqs tessellator = bqs.a();
        bpy buffer = tessellator.c();
        // Vertices are joined in list order, so the outline follows the order of s.points. A null
        // point is left out and its neighbours are joined directly.
        buffer.a(LINE_LOOP, bzh.f);
        for (double[] p : s.points)
            if (p != null)
                vertex(buffer, c, p[0] + 0.5, y, p[2] + 0.5);
        tessellator.b();
    }

    /** Ellipse of SEGMENTS sides; plane 0 is horizontal (a along x, b along z), 1 is x-y, 2 is z-y. */
    private static void ring(ReadableColor c, double cx, double cy, double cz, double a, double b, int plane) {
        bqs tessellator = bqs.a();
        bpy buffer = tessellator.c();
        buffer.a(LINE_LOOP, bzh.f);
        for (int i = 0; i < SEGMENTS; i++) {
            // t steps by 9 degrees; at i = 10, t is π/2, so u = 0 and v = b, the point furthest
            // along the second axis.
            double t = i * 2 * Math.PI / SEGMENTS, u = a * Math.cos(t), v = b * Math.sin(t);
            if (plane == 0)
                vertex(buffer, c, cx + u, cy, cz + v);
            else if (plane == 1)
                vertex(buffer, c, cx + u, cy + v, cz);
            else
                vertex(buffer, c, cx, cy + v, cz + u);
        }
        tessellator.b();
    }

    /** The block at a point, a little larger so it shows over the box edges; nothing if unset. */
    private static void pointBox(ReadableColor c, double[] p) {
        // Grown by 0.01 on every side, so a point at (3, 64, 3) is outlined from 2.99 to 4.01 on
        // each axis.
        if (p != null)
            box(c, p[0] - 0.01, p[1] - 0.01, p[2] - 0.01, p[0] + 1.01, p[1] + 1.01, p[2] + 1.01);
    }

    /** The twelve edges of a box. */
    private static void box(ReadableColor c, double x1, double y1, double z1, double x2, double y2, double z2) {
        bqs tessellator = bqs.a();
        bpy buffer = tessellator.c();
        buffer.a(LINES, bzh.f);
        // Four edges at the bottom and four at the top, then four uprights after the loop: twelve
        // segments in one LINES batch.
        for (double y : new double[] { y1, y2 }) {
            edge(buffer, c, x1, y, z1, x2, y, z1);
            edge(buffer, c, x2, y, z1, x2, y, z2);
            edge(buffer, c, x2, y, z2, x1, y, z2);
            edge(buffer, c, x1, y, z2, x1, y, z1);
        }
        edge(buffer, c, x1, y1, z1, x1, y2, z1);
        edge(buffer, c, x2, y1, z1, x2, y2, z1);
        edge(buffer, c, x2, y1, z2, x2, y2, z2);
        edge(buffer, c, x1, y1, z2, x1, y2, z2);
        tessellator.b();
    }

    /** Lines across the box faces every spacing blocks from the low corner, inside the box only. */
    private static void grid(ReadableColor c, double x1, double y1, double z1, double x2, double y2, double z2, double spacing) {
        bqs tessellator = bqs.a();
        bpy buffer = tessellator.c();
        buffer.a(LINES, bzh.f);
        // Lines lie strictly inside the box, so a spacing at least the box's size draws none. With
        // x1 0, x2 5 and spacing 2, the planes x = 2 and x = 4 are each drawn as four lines around
        // the box surface.
        for (double x = x1 + spacing; x < x2; x += spacing) {
            edge(buffer, c, x, y1, z1, x, y2, z1);
            edge(buffer, c, x, y1, z2, x, y2, z2);
            edge(buffer, c, x, y1, z1, x, y1, z2);
            edge(buffer, c, x, y2, z1, x, y2, z2);
        }
        for (double y = y1 + spacing; y < y2; y += spacing) {
            edge(buffer, c, x1, y, z1, x2, y, z1);
            edge(buffer, c, x1, y, z2, x2, y, z2);
            edge(buffer, c, x1, y, z1, x1, y, z2);
            edge(buffer, c, x2, y, z1, x2, y, z2);
        }
        for (double z = z1 + spacing; z < z2; z += spacing) {
            edge(buffer, c, x1, y1, z, x2, y1, z);
            edge(buffer, c, x1, y2, z, x2, y2, z);
            edge(buffer, c, x1, y1, z, x1, y2, z);
            edge(buffer, c, x2, y1, z, x2, y2, z);
        }
        tessellator.b();
    }

    private static void edge(bpy buffer, ReadableColor c, double x1, double y1, double z1, double x2, double y2, double z2) {
        // Exactly two vertices, which a LINES batch turns into one segment.
        vertex(buffer, c, x1, y1, z1);
        vertex(buffer, c, x2, y2, z2);
    }

    private static void vertex(bpy buffer, ReadableColor c, double x, double y, double z) {
        // Colour is set per vertex, so a batch could mix colours, although each helper passes a
        // single one.
        buffer.b(x, y, z).b(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha()).d();
    }
}
