/*
 * Declares a chat hook whose handleChatMessage returns a boolean per message.
 */
package fr.zalrabex.plugin;

public interface IChatCommandPlugin {

	public boolean handleChatMessage(String message);

}
