package fr.zalrabex.plugin;

import unnamed.et;

/**
 * Receives packets by id like ICustomNetworkPlugin, but identifies itself through getName.
 */
public interface INetworkPlugin
{
	/**
	 * Called when your plugin recieve a packet
	 * 
	 * @param packetId
	 * 		The id of the packet 
	 * @param data
	 * 		The content of the packet
	 */
	void onRecievePacket(int packetId, et data);
	
	/**
	 * @return the name that you want the packet is sent
	 */
	public String getName();
	
}
