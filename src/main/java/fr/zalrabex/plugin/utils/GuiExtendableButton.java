package fr.zalrabex.plugin.utils;

import java.awt.Insets;

import unnamed.bes;
import unnamed.bfg;
import unnamed.bfi;
import unnamed.bfm;
import unnamed.bqg;
import unnamed.kq;

/**
 * Buttons with area who extend to meet extended text.<br>
 * The Text are wrapped inside the button.<br>
 * This button are based on Vanilla GuiButton class.
 */
public class GuiExtendableButton<T> extends bfm {

    /** Button texture */
    private kq texture;

    /** define extendable area for each ButtonState. See {@link ButtonState} */
    private ExtendableDrawArea[] statesArea = new ExtendableDrawArea[ButtonState.values().length];

    /** Margin and padding */
    private Insets insets;

    /**
     * Caller payload; drawing never reads it.
     */
    private T data;

    private int iconTextureX;
    private int iconTextureY;

    private int iconWidth;
    private int iconHeight;

    private int textureWidth;
    private int textureHeight;

    /**
     * my button with extended area
     *
     * @param buttonId      NA
     * @param x             NA
     * @param y             NA
     * @param width         button width
     * @param text          the text
     * @param texture       button texture
     * @param textureWidth  texture width
     * @param textureHeight texture height
     */
    public GuiExtendableButton(int buttonId, int x, int y, int width, String text, kq texture, int textureWidth,
            int textureHeight) {
        // computeHeight later overwrites g, so the size given here lasts only until then.
        super(buttonId, x, y, width, 10, text);

        this.texture = texture;

        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setInsets(Insets insets) {
        this.insets = insets;
    }

    public void setStatesArea(ButtonState state, ExtendableDrawArea area) {
        // getIndex must lie between 0 and the number of states minus one, since the array is sized
        // by ButtonState.values().
        statesArea[state.getIndex()] = area;
    }

    /**
     * compute the height of the extended area, based on wrapped text height and insets.
     *
     * @param mc owner of button, used to access FontRendered.
     * @return final height of button.
     */
    public int computeHeight(bes mc) {
        bfg fontRenderer = mc.k;

        // calcul size
        int textWidth = getTextAreaWidth();
        // Wrapping width must match the width used when drawing, so both come from
        // getTextAreaWidth.
        int textHeight = fontRenderer.b(j, textWidth);

        // Height is the wrapped text height plus top and bottom insets, e.g. 27 from b with insets
        // 4 and 4 gives 35. Insets must be set before this call.
        g = textHeight + insets.bottom + insets.top;

        return g;
    }

    @Override
    public void a(bes mc, int mouseX, int mouseY) {
        if (m) {
            bfg fontRenderer = mc.k;

            // bind texture
            mc.N().a(texture);

            // color
            bqg.c(1.0F, 1.0F, 1.0F, 1.0F);

            // Hover uses the half-open box from (h, i) to (h + f, i + g), so the right and bottom
            // edges count as outside.
            n = mouseX >= h && mouseY >= i && mouseX < h + f && mouseY < i + g;
            int state = a(n);
            ButtonState buttonState = ButtonState.fromIndex(state);
            bqg.m();
            bqg.a(770, 771, 1, 0);
            bqg.b(770, 771);

            // draw background
            ExtendableDrawArea area = statesArea[buttonState.getIndex()];
            // Every reachable state needs an area from setStatesArea, or this entry is null.
            area.draw(h, i, f, g);

            // draw icon
            bfi.a(h + 6, i + insets.top, iconTextureX, iconTextureY, iconWidth, iconHeight, textureWidth, textureHeight);

            // draw text
            fontRenderer.a(j, h + insets.left, i + insets.top, getTextAreaWidth(), 0);

            b(mc, mouseX, mouseY);
        }
    }

    /**
     * calculate the text area width.
     */
    protected int getTextAreaWidth() {
        // With f = 200 and insets 24 and 6 this gives 170; insets wider than f give zero or less.
        return f - insets.left - insets.right;
    }

    /**
     * An unset icon keeps a zero size. The icon sits a fixed 6 from the left, under the text that
     * starts at insets.left, so that inset must clear 6 plus the icon width.
     */
    public void setIcon(int x, int y, int width, int height) {
        iconTextureX = x;
        iconTextureY = y;

        iconWidth = width;
        iconHeight = height;
    }

}
