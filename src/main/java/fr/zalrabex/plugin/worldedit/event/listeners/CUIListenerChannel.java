package fr.zalrabex.plugin.worldedit.event.listeners;

import fr.zalrabex.plugin.worldedit.WorldEditCUI;
import fr.zalrabex.plugin.worldedit.WorldEditCUI.Selection;

import org.lwjgl.util.Color;

/**
 * Reads the WECUI channel's pipe-separated messages into the controller's selection. "s|type"
 * starts a new selection; the others fill it: "p|i|x|y|z|area" point, "p2|i|x|z|area" polygon
 * column, "mm|min|max" height range, "e|0|x|y|z" ellipsoid centre and "e|1|x|y|z" radii,
 * "cyl|x|y|z|rx|rz" cylinder centre and radii, "poly|i|j|k..." polyhedron face, "col|box|grid|
 * first|second" colours (#RRGGBB or #RRGGBBAA) and "grid|spacing". Other messages, and all but
 * "s" before a selection exists, are ignored. A malformed number or a missing field throws.
 */
public class CUIListenerChannel {
    private final WorldEditCUI controller;

    public CUIListenerChannel(WorldEditCUI controller) {
        this.controller = controller;
    }

    public void onMessage(String message) {
        // trim() also drops the NULs a buffer larger than the text leaves after it.
        String[] part = message.trim().split("\\|");
        String type = part[0];
        if (type.equals("s")) {
            controller.setSelection(part.length > 1 ? new Selection(part[1]) : null);
            return;
        }
        Selection selection = controller.getSelection();
        if (selection == null)
            return;
        if (type.equals("p")) {
            selection.setPoint(Integer.parseInt(part[1]), new double[] { num(part[2]), num(part[3]), num(part[4]) });
        } else if (type.equals("p2")) {
            selection.setPoint(Integer.parseInt(part[1]), new double[] { num(part[2]), 0, num(part[3]) });
        } else if (type.equals("mm")) {
            selection.minY = Integer.parseInt(part[1]);
            selection.maxY = Integer.parseInt(part[2]);
            selection.hasHeight = true;
        } else if (type.equals("e")) {
            double[] v = { num(part[2]), num(part[3]), num(part[4]) };
            if (part[1].equals("0"))
                selection.centre = v;
            else if (part[1].equals("1"))
                selection.radii = v;
        } else if (type.equals("cyl")) {
            selection.centre = new double[] { num(part[1]), num(part[2]), num(part[3]) };
            selection.radii = new double[] { num(part[4]), 0, num(part[5]) };
        } else if (type.equals("poly")) {
            int[] face = new int[part.length - 1];
            for (int i = 0; i < face.length; i++)
                face[i] = Integer.parseInt(part[i + 1]);
            selection.faces.add(face);
        } else if (type.equals("col")) {
            for (int i = 1; i < part.length && i <= selection.colours.length; i++)
                selection.colours[i - 1] = colour(part[i]);
        } else if (type.equals("grid")) {
            selection.gridSpacing = num(part[1]);
        }
    }

    private static double num(String s) {
        return Double.parseDouble(s);
    }

    /**
     * "#RRGGBB" (opaque) or "#RRGGBBAA"; the '#' may be left out.
     */
    private static Color colour(String s) {
        String hex = s.startsWith("#") ? s.substring(1) : s;
        long v = Long.parseLong(hex, 16);
        if (hex.length() == 6)
            return new Color((int) (v >> 16) & 255, (int) (v >> 8) & 255, (int) v & 255, 255);
        if (hex.length() == 8)
            return new Color((int) (v >> 24) & 255, (int) (v >> 16) & 255, (int) (v >> 8) & 255, (int) v & 255);
        throw new IllegalArgumentException("Bad colour: " + s);
    }
}
