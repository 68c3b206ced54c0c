/*
 * On both add and remove, looks up the plugin registered as "accessory" and calls accessoryChanged
 * on it. The player and parameter arguments are ignored.
 */
package fr.zalrabex.plugin.parameters;

import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.PluginManager;
import fr.zalrabex.plugin.accessory.MfPluginAccessory;

import unnamed.aay;

/**
 * Notifies the accessory plugin when the tabard parameter changes.
 * 
 */
public class ScriptTabard extends ParameterScript {

	@Override
	void onRemove(aay player, Parameter param) {
		MfPlugin plugin = PluginManager.getInstance().getPlugin("accessory");
		// Nothing happens when no plugin has that name or when it is not an MfPluginAccessory.
		if(plugin != null && plugin instanceof MfPluginAccessory) {
			MfPluginAccessory aplugin = (MfPluginAccessory) plugin;
			aplugin.accessoryChanged();
		}
	}

	@Override
	void onAdd(aay player, Parameter param) {
		MfPlugin plugin = PluginManager.getInstance().getPlugin("accessory");
		if(plugin != null && plugin instanceof MfPluginAccessory) {
			MfPluginAccessory aplugin = (MfPluginAccessory) plugin;
			aplugin.accessoryChanged();
		}
	}

}
