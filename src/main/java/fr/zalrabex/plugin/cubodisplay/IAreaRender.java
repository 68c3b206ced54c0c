/*
 * Contract for id-tagged shapes drawn in a hidden pass, then a visible pass.
 */
package fr.zalrabex.plugin.cubodisplay;

public interface IAreaRender
{
	public int getId();
	
	public void render();
	
	public void renderInGround();
}
