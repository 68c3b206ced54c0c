/*
 * Draws a resizable frame from nine slices of one texture: corners keep their texture size, while
 * the four borders and the middle get a size computed from the requested total. Slices are
 * registered one at a time with SetElement, or all at once with setAllElement, and draw then walks
 * them in ElementType order. Placing the borders and middle reads the left, top, right and bottom
 * slices, so those must be registered before draw runs.
 */
package fr.zalrabex.plugin.utils;

import org.lwjgl.opengl.GL11;

import unnamed.bes;
import unnamed.bfi;
import unnamed.kq;

public class ExtendableDrawArea {
	/**
	 * The index values match positions in the elements array, row by row from the top left, so
	 * getIndex also serves as the array slot.
	 */
	public enum ElementType {
		CORNER_TOP_LEFT(0), BORDER_TOP(1), CORNER_TOP_RIGHT(2),
		BORDER_LEFT(3), MIDLE(4), BORDER_RIGHT(5),
		CORNER_BOTTOM_LEFT(6), BORDER_BOTTOM(7), CORNER_BOTTOM_RIGHT(8);
		
		private final int index;
		
		private ElementType(int index)
		{
			this.index = index;
		}
		
		public int getIndex() { return this.index; }
	}
	
	private class Element {
		private final ElementType type;
		private final int textureX;
		private final int textureY;
		private final int width;
		private final int height;
		
		public Element(ElementType type, int textureX, int textureY, int width, int height)
		{
			this.type = type;
			this.textureX = textureX;
			this.textureY = textureY;
			this.width = width;
			this.height = height;
		}
		
		public int getTextureX() { return this.textureX; }
		public int getTextureY() { return this.textureY; }
		public int getWidth() { return this.width; }
		public int getHeight() { return this.height; }
		public ElementType getType() { return this.type; }
	}

	private final kq texture;
	private final int textureWidth;
	private final int textureHeight;
	private final Element[] elements;
	
	public ExtendableDrawArea(kq texture, int textureWidth, int textureHeight)
	{
		this.texture = texture;
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
		// One slot per ElementType; each slot stays null until SetElement fills it.
		this.elements = new Element[ElementType.values().length];
	}
	
	/**
	 * sizeX and sizeY are the size of the texture region; a later call for the same type replaces
	 * the earlier slice.
	 */
	public void SetElement(ElementType type, int textureX, int textureY, int sizeX, int sizeY)
	{
		// Top and bottom borders get their width from draw, so only a source one pixel wide is
		// accepted; any other sizeX returns without storing anything.
		if ((type == ElementType.BORDER_TOP || type == ElementType.BORDER_BOTTOM) && sizeX != 1)	return;
		if ((type == ElementType.BORDER_RIGHT || type == ElementType.BORDER_LEFT) && sizeY != 1)	return;
		// The middle is dropped only when neither size equals 1.
		if (type == ElementType.MIDLE && sizeY != 1 && sizeX != 1)	return;
		
		Element e = new Element(type, textureX, textureY, sizeX, sizeY);
		
		this.elements[type.getIndex()] = e;
	}
	
	public void draw(int x, int y, int finalSizeX, int finalSizeY)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		bes.z().N().a(this.texture); //Fetch the texture
		int elementX = x;
		int elementY = y;
		
		for (Element e : this.elements)
		{
			int elementWidth = e.getWidth();
			int elementHeight = e.getHeight();
			
			// Each case picks the slice's top-left corner; right and bottom pieces are pulled back
			// from the far edge by their own size. For example, x 10, finalSizeX 100 and a corner
			// 4 wide put the right corner at 106.
			switch(e.getType())
			{
			case BORDER_BOTTOM :
				elementX = x + this.elements[ElementType.BORDER_LEFT.getIndex()].getWidth();
				elementY = y + finalSizeY - e.getHeight();
				break;
			case BORDER_LEFT :
				elementX = x;
				elementY = y + this.elements[ElementType.BORDER_TOP.getIndex()].getHeight();
				break;
			case BORDER_RIGHT :
				elementX = x + finalSizeX - e.getWidth();
				elementY = y + this.elements[ElementType.BORDER_TOP.getIndex()].getHeight();
				break;
			case BORDER_TOP :
				elementX = x + this.elements[ElementType.BORDER_LEFT.getIndex()].getWidth();
				elementY = y;
				break;
			case CORNER_BOTTOM_LEFT :
				elementX = x;
				elementY = y + finalSizeY - e.getHeight();
				break;
			case CORNER_BOTTOM_RIGHT :
				elementX = x + finalSizeX - e.getWidth();
				elementY = y + finalSizeY - e.getHeight();
				break;
			case CORNER_TOP_LEFT :
				elementX = x;
				elementY = y;
				break;
			case CORNER_TOP_RIGHT :
				elementX = x + finalSizeX - e.getWidth();
				elementY = y;
				break;
			case MIDLE :
				elementX = x + this.elements[ElementType.BORDER_LEFT.getIndex()].getWidth();
				elementY = y + this.elements[ElementType.BORDER_TOP.getIndex()].getHeight();
				break;
			}
			
			switch(e.getType())
			{
			case BORDER_BOTTOM :
			case BORDER_TOP :
			case MIDLE :
				// The middle and horizontal borders span what the left and right borders leave:
				// finalSizeX 100 with sides 4 pixels wide gives 92.
				elementWidth = finalSizeX - this.elements[ElementType.BORDER_LEFT.getIndex()].getWidth() - this.elements[ElementType.BORDER_RIGHT.getIndex()].getWidth();
				break;
			}
				
			switch(e.getType())
			{
			case BORDER_LEFT :
			case BORDER_RIGHT :
			case MIDLE :
				// Likewise, the vertical extent is finalSizeY minus the top and bottom border
				// heights.
				elementHeight = finalSizeY - this.elements[ElementType.BORDER_BOTTOM.getIndex()].getHeight() - this.elements[ElementType.BORDER_TOP.getIndex()].getHeight();
				break;
			}
			
			// Passes the slice's texture size and, separately, the computed target size; the two
			// differ only for the borders and the middle.
			bfi.a(
				elementX, elementY,
				e.getTextureX(), e.getTextureY(),
				e.getWidth(), e.getHeight(),
				elementWidth, elementHeight,
				this.textureWidth, this.textureHeight);
		}
	}
	
	/**
	 * Expects a square block of side 2 * borderSize + 1 at (textureX, textureY), with corners of
	 * borderSize and strips one pixel wide between them. With borderSize 4 at (0, 0), the top
	 * border is read at (4, 0) and the top right corner at (5, 0).
	 */
	public void setAllElement(int textureX, int textureY, int borderSize)
	{
		this.SetElement(ElementType.CORNER_TOP_LEFT, textureX, textureY, borderSize, borderSize);
		this.SetElement(ElementType.BORDER_TOP, textureX + borderSize, textureY, 1, borderSize);
		this.SetElement(ElementType.CORNER_TOP_RIGHT, textureX + borderSize + 1, textureY, borderSize, borderSize);
		
		this.SetElement(ElementType.BORDER_LEFT, textureX, textureY + borderSize, borderSize, 1);
		this.SetElement(ElementType.MIDLE, textureX + borderSize, textureY + borderSize, 1, 1);
		this.SetElement(ElementType.BORDER_RIGHT, textureX + borderSize + 1, textureY + borderSize, borderSize, 1);
		
		this.SetElement(ElementType.CORNER_BOTTOM_LEFT, textureX, textureY + borderSize + 1, borderSize, borderSize);
		this.SetElement(ElementType.BORDER_BOTTOM, textureX + borderSize, textureY + borderSize + 1, 1, borderSize);
		this.SetElement(ElementType.CORNER_BOTTOM_RIGHT, textureX + borderSize + 1, textureY + borderSize + 1, borderSize, borderSize);
	}
}
