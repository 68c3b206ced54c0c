package fr.zalrabex.plugin.worldedit;

import fr.zalrabex.plugin.worldedit.config.CUIConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.util.Color;

import unnamed.bes;

/**
 * CUI controller: the configuration, the selection last described on the WECUI channel and the
 * chunk-border switch, shared by the channel listener (which fills the selection) and the render
 * listener (which draws it).
 */
public class WorldEditCUI {
    private final CUIConfiguration configuration = new CUIConfiguration();
    private Selection selection;
    private boolean chunkBorders = false;

    /**
     * Nothing to set up: a new controller has no selection and the chunk borders hidden.
     */
    public void initialise(bes mc) {
    }

    public CUIConfiguration getConfiguration() {
        return configuration;
    }

    public Selection getSelection() {
        return selection;
    }

    public void setSelection(Selection selection) {
        this.selection = selection;
    }

    public void toggleChunkBorders() {
        chunkBorders = !chunkBorders;
    }

    public boolean isChunkBorders() {
        return chunkBorders;
    }

    /**
     * A selection as the server describes it, in block coordinates. Type is the name sent with
     * "s|": cuboid, polygon2d, ellipsoid, cylinder or polyhedron.
     */
    public static class Selection {
        public final String type;
        /** Cuboid corners, polygon2d columns (x, 0, z) or polyhedron vertices, by index; null until sent. */
        public final List<double[]> points = new ArrayList<double[]>();
        /** Polyhedron faces, as indices into points. */
        public final List<int[]> faces = new ArrayList<int[]>();
        /** Ellipsoid and cylinder centre and radii (a cylinder's y radius stays 0). */
        public double[] centre;
        public double[] radii;
        /** Polygon2d and cylinder height range, from "mm|". */
        public int minY;
        public int maxY;
        public boolean hasHeight = false;
        /** Grid spacing from "grid|"; 0 draws no grid. */
        public double gridSpacing = 0;
        /** Box, grid, first point and other points, replaced by "col|". */
        public final Color[] colours = {
                new Color(255, 51, 51, 204), new Color(204, 76, 76, 128),
                new Color(51, 204, 51, 204), new Color(51, 51, 204, 204) };

        public Selection(String type) {
            this.type = type;
        }

        public void setPoint(int index, double[] point) {
            while (points.size() <= index)
                points.add(null);
            points.set(index, point);
        }

        public double[] getPoint(int index) {
            return index < points.size() ? points.get(index) : null;
        }
    }
}
