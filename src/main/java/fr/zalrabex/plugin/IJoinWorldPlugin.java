package fr.zalrabex.plugin;

/**
 * Plugin with a single no-argument hook, onJoinWorld.
 */
public interface IJoinWorldPlugin {
	
	/**
	 * Called when the player join a world
	 */
	public void onJoinWorld();

}
