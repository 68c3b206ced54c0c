package fr.zalrabex.plugin;

import unnamed.et;

/**
 * Plugin that receives packets by id and names its channel through getChannelName.
 */
public interface ICustomNetworkPlugin
{
	void onRecievePacket(int packetId, et data);

	/**
	 * @return the channel that you want the custom packet is sent
	 */
	public String getChannelName();
	
}
