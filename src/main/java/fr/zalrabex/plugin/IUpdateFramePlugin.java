package fr.zalrabex.plugin;

/**
 * Frame hook; unlike IUpdateTickPlugin it is given a tick count.
 */
public interface IUpdateFramePlugin
{
	
	/**
	 * Called at each frame update.
	 */
	void updateFrame(long ticks);
	
}
