/*
 * Builds a button from layers: a background for each state, then icons, texts and item stacks
 * placed relative to the button origin (h, i), and tooltips shown only while the button is
 * hovered. Callers fill the layers through the set and add methods, and render draws them in that
 * fixed order. customData is only stored and returned for callers; rendering does not use it.
 */
package fr.zalrabex.plugin.utils;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.util.Point;

import unnamed.afj;
import unnamed.bes;
import unnamed.bfg;
import unnamed.bfm;
import unnamed.bqg;
import unnamed.bvh;
import unnamed.kq;

public class GuiCustomizableButton extends bfm
{
	/**
	 * Holds one extra image and records its texture and texture size per icon, so icons can come
	 * from textures other than the button's.
	 */
	private class Icon
	{
		private int posX;
		private int posY;
		private int textureX;
		private int textureY;
		private int width;
		private int height;
		private kq texture;
		private int textureHeight;
		private int textureWidth;
		private int zLevel;
		
		public Icon(int posX, int posY, int textureX, int textureY, int width, int height, kq texture, int textureWidth, int textureHeight, int zLevel)
		{
			this.posX = posX;
			this.posY = posY;
			this.textureX = textureX;
			this.textureY = textureY;
			this.width = width;
			this.height = height;
			this.texture = texture;
			this.textureWidth = textureWidth;
			this.textureHeight = textureHeight;
			this.zLevel = zLevel;
		}
		
		public kq getTexture() {
			return this.texture;
		}
		
		public int getTextureHeight() {
			return this.textureHeight;
		}
		
		public int getTextureWidth() {
			return this.textureWidth;
		}
		
		public int getzLevel() {
			return this.zLevel;
		}
		
		
	}
	
	private class Text
	{
		private int posX;
		private int posY;
		private int color;
		private String text;
		private boolean centered;
		
		public Text(int posX, int posY, int color, String text, boolean centered) {
			this.posX = posX;
			this.posY = posY;
			this.color = color;
			this.text = text;
			this.centered = centered;
		}
		
		public boolean isCentered() { return this.centered; }
		public String getText() { return this.text; }
		public int getPosX() { return this.posX; }
		public int getPosY() { return this.posY; }
		public int getColor() { return this.color; }
	}

	private class ItemIcon
	{
		private int posX;
		private int posY;
		private afj item;
		
		public ItemIcon(int posX, int posY, afj item) {
			this.posX = posX;
			this.posY = posY;
			this.item = item;
		}
		
		public int getPosX() { return posX; }
		public int getPosY() { return posY; }
		public afj getItem() { return item; }
	}
	
	private class Tooltip
	{
		private String text;
		private int maxWidth;
		private ExtendableDrawArea area;
		private int textColor;
		
		public Tooltip(String text, int maxWidth, ExtendableDrawArea area, int textColor) {
			this.text = text;
			this.maxWidth = maxWidth;
			this.area = area;
			this.textColor = textColor;
		}
		
		public void render(bfg fontRenderer, int posX, int posY)
		{
			int width = 0;
			// The width is the largest value a gives over the lines returned by c(text, maxWidth);
			// the height comes from b over the same text.
			List<String> lines = fontRenderer.c(this.text, this.maxWidth);
            for (String line : lines) { width = Math.max(width, fontRenderer.a(line)); }
            int height = fontRenderer.b(this.text, this.maxWidth);
            bqg.c(0.0F, 0.0F, 100.0F);
            this.area.draw(posX, posY, width+10, height+10);
            fontRenderer.a(this.text, posX+5, posY+5, this.maxWidth, this.textColor);
			// This -100 undoes the +100 above, so the state after render matches the state before
			// it.
			bqg.c(0.0F, 0.0F, -100.0F);
		}
	}
	
	private kq texture;
	private int textureWidth;
	private int textureHeight;
	/**
	 * Each slot holds either a Point or an ExtendableDrawArea. setTexturePosition and setAreaState
	 * write the same slot, so the later call for a state wins.
	 */
	Object[] statesPosition;
	ArrayList<Icon> icons;
	ArrayList<Text> texts;
	ArrayList<ItemIcon> items;
	ArrayList<Tooltip> tooltips;
	private Object customData;
	
	public GuiCustomizableButton(int buttonId, int x, int y, int widthIn, int heightIn, kq texture, int textureWidth, int textureHeight)
	{
		super(buttonId, x, y, widthIn, heightIn, "");
		this.statesPosition = new Object[ButtonState.values().length];
		this.icons = new ArrayList<GuiCustomizableButton.Icon>();
		this.texts = new ArrayList<GuiCustomizableButton.Text>();
		this.items = new ArrayList<GuiCustomizableButton.ItemIcon>();
		this.tooltips = new ArrayList<GuiCustomizableButton.Tooltip>();
		this.texture = texture;
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
	}
	
	public void setTexturePosition(ButtonState state, int x, int y)
	{
		this.statesPosition[state.getIndex()] = new Point(x, y);
	}
	
	public void setAreaState(ButtonState state, ExtendableDrawArea area)
	{
		this.statesPosition[state.getIndex()] = area;
	}
	
	/**
	 * Uses the button's own texture and a zLevel of 0; the overloads differ only in which of these
	 * the caller may choose.
	 */
	public void addIcon(int posX, int posY, int textureX, int textureY, int width, int height)
	{
		this.icons.add(new Icon(posX, posY, textureX, textureY, width, height, this.texture, this.textureWidth, this.textureHeight, 0));
	}
	
	public void addIcon(int posX, int posY, int textureX, int textureY, int width, int height, int zLevel)
	{
		this.icons.add(new Icon(posX, posY, textureX, textureY, width, height, this.texture, this.textureWidth, this.textureHeight, zLevel));
	}
	
	public void addIcon(int posX, int posY, int textureX, int textureY, int width, int height, kq texture, int textureWidth, int textureHeight)
	{
		this.icons.add(new Icon(posX, posY, textureX, textureY, width, height, texture, textureWidth, textureHeight, 0));
	}
	
	public void addText(int posX, int posY, int color, String text, boolean centered) {
		this.texts.add(new Text(posX, posY, color, text, centered));
	}
	
	public void addItemStack(int posX, int posY, afj item) {
		this.items.add(new ItemIcon(posX, posY, item));
	}
	
	public void setCustomData(Object customData) {
		this.customData = customData;
	}
	
	public Object getCustomData() {
		return this.customData;
	}
	
	public void addTooltip(String text, int maxWidth, ExtendableDrawArea area, int color) {
		this.tooltips.add(new Tooltip(text, maxWidth, area, color));
	}
	
	private void drawItemStack(afj stack, int x, int y, bvh itemRender)
    {
        bqg.c(0.0F, 0.0F, 32.0F);
        // e and itemRender.a_3 are raised to 200, and the 32 offset applied, only around the item
        // draw; all three are put back afterwards.
        this.e = 200.0F;
        itemRender.a_3 = 200.0F;
        itemRender.b(stack, x, y);
        this.e = 0.0F;
        itemRender.a_3 = 0.0F;
        bqg.c(0.0F, 0.0F, -32.0F);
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
            // A null slot skips the background, and any type other than Point or
            // ExtendableDrawArea is ignored as well.
            Object o = this.statesPosition[state.getIndex()];
            if (o != null)
            {
	            if (o instanceof Point) {
            		Point point = (Point)o;
	                this.a(this.h, this.i, point.getX(), point.getY(), this.f, this.g, this.textureWidth, this.textureHeight);
	            } else if (o instanceof ExtendableDrawArea) {
	            	ExtendableDrawArea area = (ExtendableDrawArea)o;
	            	area.draw(this.h, this.i, this.f, this.g);
	            }
            }
            
            for (Icon icon : this.icons)
            {
            	// The texture is set again for each icon because each icon carries its own; zLevel
            	// is applied before the draw and reversed after it.
            	mc.N().a(icon.getTexture());
            	bqg.c(0.0F, 0.0F, icon.getzLevel());
            	this.a(this.h + icon.posX, this.i + icon.posY, icon.textureX, icon.textureY, icon.width, icon.height, icon.getTextureWidth(), icon.getTextureHeight());
            	bqg.c(0.0F, 0.0F, -icon.getzLevel());
            }
            
            for (Text t : this.texts)
            {
            	// Centered texts ignore their posX, posY and color and use the button's midpoint,
            	// with a y offset of (g - 8) / 2.
            	if (t.isCentered()) {
	            	int x = this.h + (this.f / 2);
	                int y = this.i + (this.g - 8) / 2;
	                this.a(mc.k, t.getText(), x, y, -1);
            	} else {
            		// Texts that are not centered are offset from the button origin (h, i) by
            		// their own position.
            		mc.k.a(t.getText(), this.h + t.getPosX(), this.i + t.getPosY(), t.getColor());
            	}
            }
            
            bvh itemRender = mc.ad();
            for (ItemIcon icon : this.items)
            {
            	this.drawItemStack(icon.getItem(), icon.getPosX() + this.h, icon.getPosY() + this.i, itemRender);
            }
            
            // Tooltips follow the mouse at a 5-pixel offset, so several tooltips stack at the same
            // point; the 500 offset is reversed after each one.
            if (state == ButtonState.HOVERED) {
            	for (Tooltip tooltip : this.tooltips) {
            		bqg.c(0.0F, 0.0F, 500.0F);
            		tooltip.render(mc.k, mouseX+5, mouseY+5);
            		bqg.c(0.0F, 0.0F, -500.0F);
            	}
            }
            this.b(mc, mouseX, mouseY);
        }
    }
}
