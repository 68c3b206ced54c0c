/*
 * Draws a 200 by 20 button whose background cycles through animation rows and switches to a fixed
 * row while n is true, then writes its label centred on top. The frame only advances inside the
 * draw method, so the animation moves only while the button is being drawn.
 */
package fr.zalrabex.plugin.utils;

import unnamed.bes;
import unnamed.bfm;
import unnamed.bqg;
import unnamed.kq;

/**
 * Animated Gui button
 */
public class GuiMinefieldButton extends bfm {
    protected static final kq buttonMinefieldTextures = (new kq("minefield", "textures/gui/widgets.png"));

    private int textureX = 20;
    private int textureY = 0;
    private int frame = 0;
    private boolean frameUp = true;
    private long lastUpdate = 0L;

    public GuiMinefieldButton(int actionId, int x, int y, String txt) {
        super(actionId, x, y, 200, 20, txt);
        lastUpdate = System.currentTimeMillis();
        frame = 0;
        frameUp = true;
    }

    @Override
    public void a(bes mc, int mouseX, int mouseY)
    {
        if (m)
        {
            long currentTimeMillis = System.currentTimeMillis();
            // Each step needs more than 200 ms; frame runs 0 up to 5 and back down to 0, so a full
            // cycle is ten steps, just over two seconds.
            if (currentTimeMillis - lastUpdate > 200) {
                if (frameUp) {
                    frame++;
                    if (frame == 5) {
                        frameUp = false;
                    }
                } else {
                    frame--;
                    if (frame == 0) {
                        frameUp = true;
                    }
                }
                lastUpdate = currentTimeMillis;
            }

            mc.N().a(buttonMinefieldTextures);
            bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
            n = (mouseX >= h && mouseY >= i && mouseX < h + f && mouseY < i + g);
            int io = frame;
            // Row 6 lies past the animation rows 0 to 5, and each row is 20 pixels tall, so frame
            // 3 reads from textureY + 60 and row 6 from textureY + 120.
            if (n) {
                io = 6;
            }
            bqg.m();
            bqg.a(770, 771, 1, 0);
            bqg.b(770, 771);
            b(h, i, this.textureX, this.textureY + (io * 20), f, g);
            b(mc, mouseX, mouseY);

            int color = 14737632;
            if (!l_2) {
                color = 10526880;
            } else if (n) {
                color = 16777120;
            }
            a(mc.k, j, h + f / 2, i + (g - 8) / 2, color);
        }
    }
}
