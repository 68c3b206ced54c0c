/*
 * Chat command plugin that toggles two block objects, looked up by the ids "minefield:invisible"
 * and "minefield:invisible_light", between visible and hidden in lockstep and reports the new
 * state.
 */
package fr.zalrabex.plugin.blockinvisible;

import fr.zalrabex.block.BlockInvisible;
import fr.zalrabex.plugin.IChatCommandPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.PluginManager;

import unnamed.alu;
import unnamed.bes;

public class MfPluginBlockInvisible extends MfPlugin implements IChatCommandPlugin
{
	
	private final BlockInvisible	blockInvisible			= (BlockInvisible)alu.b("minefield:invisible");
	private final BlockInvisible	blockInvisibleLight		= (BlockInvisible)alu.b("minefield:invisible_light");
	
	public MfPluginBlockInvisible(String name)
	{
		super(name);
	}

	@Override
	protected void init(PluginManager pm)
	{
	}
	
	@Override
	public boolean handleChatMessage(String message)
	{
		String splitedMessage[] = message.split(" ");
		// A message made only of spaces splits to an empty array, so this guard returns false
		// instead of indexing past the end.
		if(splitedMessage.length < 1)
			return false;
		String commnad = splitedMessage[0];
		
		if (commnad.equalsIgnoreCase("viewinvisible"))
		{
			blockInvisible.setVisible(!blockInvisible.isVisible());
			// The light variant copies the first block's new state instead of flipping its own, so
			// the pair ends up matching even if they differed before.
			blockInvisibleLight.setVisible(blockInvisible.isVisible());
			if (blockInvisible.isVisible())
				success("Showing invisible block");
			else
				success("Hiding invisible block");
			bes.z().g.a();
			return true;
		}
		return false;
	}
}
