package fr.zalrabex.plugin;

/**
 * This class let's you to make 3D rendering in the world and 2D 
 * rendering on the screen.
 */
public interface IRenderPlugin
{
	
	/**
	 * Custom 3D rendering in the world
	 */
	public void renderWorldPass(int pass, float deltaTicks);
	
	/**
	 * Custom 2D rendering on the screen
	 */
	public void renderScreenPass();
	
}
