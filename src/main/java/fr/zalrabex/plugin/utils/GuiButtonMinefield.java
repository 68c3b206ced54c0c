/*
 * Draws a button from a fixed widgets texture, 20 by 20 by default, whose image is read at a
 * configurable texture origin. On each render with m set, it recomputes n from whether the mouse
 * lies inside the rectangle at (h, i) that spans f by g, then picks the texture row from a(n).
 */
package fr.zalrabex.plugin.utils;

import unnamed.bes;
import unnamed.bfm;
import unnamed.bqg;
import unnamed.kq;

public class GuiButtonMinefield extends bfm
{
	protected static final kq buttonMinefieldTextures = new kq("minefield", "textures/gui/widgets.png");
	private int textureX = 0;
	private int textureY = 0;
	
	public GuiButtonMinefield(int id, int x, int y)
	{
		super(id, x, y, 20, 20, "");
	}
	
	public GuiButtonMinefield(int id, int x, int y, int width, int height)
	{
		super(id, x, y, width, height, "");
	}
	
	public GuiButtonMinefield(int id, int x, int y, int width, int height, int textureX, int textureY)
	{
		super(id, x, y, width, height, "");
        this.textureX = textureX;
        this.textureY = textureY;
	}
	
	@Override
	public void a(bes mc, int mouseX, int mouseY)
    {
        if (m)
        {
            mc.N().a(buttonMinefieldTextures);
            bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
            this.n = mouseX >= this.h && mouseY >= this.i && mouseX < this.h + this.f && mouseY < this.i + this.g;
            int hoverState = this.a(this.n);
            bqg.m();
            bqg.a(770, 771, 1, 0);
            bqg.b(770, 771);
            // Rows are 20 pixels apart, so a value of 2 from a(n) reads from textureY + 40.
            this.b(h, i, textureX, textureY + hoverState * 20, f, g);
            this.b(mc, mouseX, mouseY);
        }
    }
}
