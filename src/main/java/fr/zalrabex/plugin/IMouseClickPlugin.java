package fr.zalrabex.plugin;

/**
 * Your plugin can use this interface to intercept clicks.<br>
 * <br>
 * You need to return true if you consumed the click, so that no other plugin will see the click.<br>
 * You can return false so that the next plugins can test if they need to consumme the click.
 */
public interface IMouseClickPlugin
{
	
	/**
	 * The button value handed to handleClick.
	 */
	enum Button
	{
		LEFT, RIGHT, MIDLE
	};
	
	/**
	 * Use this method to handle the click action.
	 * 
	 * @return true if this plugin will consumme the click 
	 */
	public boolean handleClick(IMouseClickPlugin.Button button);
	
}
