package fr.zalrabex.plugin;

import unnamed.bep;

/**
 * A key binding that notifies its IKeyboardPlugin when pressed and released.
 *
 * @see IKeyboardPlugin
 */
public class MinefieldKeyBinding extends bep
{
	private final IKeyboardPlugin plugin;
	/**
	 * Null unless built from an existing binding, in which case presses and releases are forwarded
	 * to it.
	 */
	private bep overrided;
	
	public MinefieldKeyBinding(String name, int keyCode, String category, IKeyboardPlugin plugin)
	{
		super(name, keyCode, category);
		this.plugin = plugin;
	}
	
	/**
	 * Override a Keybinding. Presses and releases are also forwarded to the overridden binding.
	 *
	 * @param binding
	 * @param plugin
	 */
	public MinefieldKeyBinding(bep binding, IKeyboardPlugin plugin)
	{
		// Passes the overridden binding's values in the same positions as name, keyCode and
		// category in the other constructor.
		super(binding.h(), binding.j(), binding.f());
		this.plugin = plugin;
		this.overrided = binding;
	}
	
	/**
	 * Called by Minecraft to tell the pressing of the key
	 */
	@Override
	public void pressKey()
	{
		super.pressKey();
		// The plugin is told after this binding updates itself and before the overridden binding
		// sees the press.
		plugin.onPressedKey(this);
		if (overrided != null)
			overrided.pressKey();
	}
	
	@Override
	protected void releaseKey()
	{
		super.releaseKey();
		plugin.onReleaseKey(this);
		// Same order as pressKey: this binding, then the plugin, then the overridden binding.
		if (overrided != null)
			overrided.k();
	}
}
