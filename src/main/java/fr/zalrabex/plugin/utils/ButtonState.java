/*
 * Three button states, each with an integer index; fromIndex returns the matching state, and
 * DISABLED for any other value.
 */
package fr.zalrabex.plugin.utils;

public enum ButtonState
{	
	DISABLED(0), NORMAL(1), HOVERED(2);
	
	private final int index;
	
	private ButtonState(int index)
	{
		this.index = index;
	}
	
	public int getIndex()
	{
		return this.index;
	}
	
	public static ButtonState fromIndex(int index)
	{
		for (ButtonState entry : ButtonState.values()) {
			if (entry.getIndex() == index)
				return entry;
		}
		return ButtonState.DISABLED;
	}
}
