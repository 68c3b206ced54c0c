package fr.zalrabex.plugin;

/**
 * Tick hook with no arguments; IUpdateFramePlugin is the per-frame counterpart.
 */
public interface IUpdateTickPlugin
{
	/**
	 * Called at each tick update.
	 */
	void tickUpdate();
	
}
