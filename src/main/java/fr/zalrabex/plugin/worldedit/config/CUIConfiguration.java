package fr.zalrabex.plugin.worldedit.config;

/**
 * CUI settings: whether the selection is drawn through terrain.
 */
public class CUIConfiguration {
    private boolean alwaysOnTop = false;

    public boolean isAlwaysOnTop() {
        return alwaysOnTop;
    }

    public void setAlwaysOnTop(boolean alwaysOnTop) {
        this.alwaysOnTop = alwaysOnTop;
    }
}
