package fr.zalrabex.plugin;

/**
 * A MinefieldKeyBinding calls both methods on its plugin, so each press is followed by a release.
 */
public interface IKeyboardPlugin
{
	/**
	 * This method is called when a MinefieldKeyBinding is pressed
	 * 
	 * @param bind
	 * 		The Keybinding that was pressed
	 */
	void onPressedKey(MinefieldKeyBinding bind);
	
	/**
	 * This method is called when a MinefieldKeyBinding is released
	 * 
	 * @param bind
	 * 		The Keybinding that was released
	 */
	void onReleaseKey(MinefieldKeyBinding bind);
	
}
