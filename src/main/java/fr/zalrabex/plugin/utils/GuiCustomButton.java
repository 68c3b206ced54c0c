/*
 * Draws a button from a texture the caller supplies, with a separate texture origin per
 * ButtonState set through setTexturePosition. Rendering maps the value of a(n) to a state through
 * fromIndex, reads that state's point, draws the image, then draws the label j.
 */
package fr.zalrabex.plugin.utils;

import org.lwjgl.util.Point;

import unnamed.bes;
import unnamed.bfm;
import unnamed.bqg;
import unnamed.kq;

public class GuiCustomButton extends bfm
{
	private final kq texture;
	private final int textureWidth;
	private final int textureHeight;
	/**
	 * Indexed by ButtonState index. An entry stays null until setTexturePosition fills it, and
	 * render reads it without a check, so every state that can occur needs a point.
	 */
	Point[] statesPosition;
	
	public GuiCustomButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText, kq texture, int textureWidth, int textureHeight)
	{
		super(buttonId, x, y, widthIn, heightIn, buttonText);
		this.statesPosition = new Point[ButtonState.values().length];
		this.texture = texture;
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
	}
	
	public void setTexturePosition(ButtonState state, int x, int y)
	{
		this.statesPosition[state.getIndex()] = new Point(x, y);
	}
	
	@Override
    public void a(bes mc, int mouseX, int mouseY)
    {
        if (this.m)
        {
            mc.N().a(this.texture);
            bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
            this.n = mouseX >= this.h && mouseY >= this.i && mouseX < this.h + this.f && mouseY < this.i + this.g;
            int hoverState = this.a(this.n);
            ButtonState state = ButtonState.fromIndex(hoverState);
            bqg.m();
            bqg.a(770, 771, 1, 0);
            bqg.b(770, 771);
            Point point = this.statesPosition[state.getIndex()];
            this.a(this.h, this.i, point.getX(), point.getY(), this.f, this.g, this.textureWidth, this.textureHeight);
            // The vertical offset is (g - 8) / 2, so for g 20 the label sits 6 below i.
            this.a(mc.k, this.j, this.h + this.f / 2, this.i + (this.g - 8) / 2, -1);
            this.b(mc, mouseX, mouseY);
        }
    }
}
