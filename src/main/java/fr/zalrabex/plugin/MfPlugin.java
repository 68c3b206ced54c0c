package fr.zalrabex.plugin;

import unnamed.bes;
import unnamed.fb;
import unnamed.fh;

/**
 * Base class to extend to build plugins.<br>
 * 
 * You only need to extend this class and to override the {@link #init(PluginManager)} 
 * method to have a valid plugin.
 * 
 * @see PluginManager
 */
public abstract class MfPlugin
{
	
	/**
	 * The name of this plugin.
	 */
	protected final String name;
	
	/**
	 * Build a plugin with a name
	 * @param name
	 */
	protected MfPlugin(String name)
	{
		// Set once; the name cannot change after construction.
		this.name = name;
	}
	
	/**
	 * @return the name of this plugin
	 */
	public String getName()
	{
		return name;
	}
	
	/**
	 * Write a message in the chat.
	 * 
	 * @param msg
	 */
	public void writeMessage(String msg)
	{
		// Wraps the text in fh and sends it the same way as the fb overload.
		fb message = new fh(msg);
		bes.z().r.d().a(message);
	}
	
	public void writeMessage(fb msg)
	{
		bes.z().r.d().a(msg);
	}
	
	protected void error(String msg)
	{
		// The leading section-sign code sets the chat formatting; error and success differ only in
		// that code.
		writeMessage("§b" + msg);
	}
	
	protected void success(String msg)
	{
		writeMessage("§3" + msg);
	}
	
	/**
	 * Initialises the plugin; use the {@link PluginManager} to register the components of your plugin.
	 * 
	 * @param pluginManager the manager you need
	 */
	protected abstract void init(PluginManager pluginManager);
	
}
