/*
 * Puts an accessory into, or clears it from, the player slot whose parameter type has the same
 * network id as the parameter. After each change it tells the plugin registered as "accessory", if
 * it is an MfPluginAccessory.
 */
package fr.zalrabex.plugin.parameters;

import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.PluginManager;
import fr.zalrabex.plugin.accessory.Accessory;
import fr.zalrabex.plugin.accessory.AccessorySlot;
import fr.zalrabex.plugin.accessory.MfPluginAccessory;

import unnamed.aay;

public class ScriptAccessory extends ParameterScript {

    /**
     * Compares network ids and returns the first matching slot, or null when no slot uses this
     * parameter type.
     */
    private AccessorySlot getAccessorySlotFromParameter(EnumParameterTypes paramType) {
        for (AccessorySlot slot : AccessorySlot.values()) {
            if (slot.getParameterType().getNetworkId() == paramType.getNetworkId()) {
                return slot;
            }
        }
        return null;
    }
    
    @Override
    void onRemove(aay pl, Parameter p) {
        pl.setAccessory(getAccessorySlotFromParameter(p.getType()), null);
        
        MfPlugin plugin = PluginManager.getInstance().getPlugin("accessory");
        if (plugin != null && plugin instanceof MfPluginAccessory) {
            MfPluginAccessory accessoryPlugin = (MfPluginAccessory)plugin;
            accessoryPlugin.accessoryChanged();
        }
    }

    @Override
    void onAdd(aay pl, Parameter p) {
        // The accessory is built from param_int and param_float, so those two fields carry the
        // accessory data in the packet.
        pl.setAccessory(getAccessorySlotFromParameter(p.getType()), new Accessory(p.param_int, p.param_float));
        
        MfPlugin plugin = PluginManager.getInstance().getPlugin("accessory");
        if (plugin != null && plugin instanceof MfPluginAccessory) {
            MfPluginAccessory accessoryPlugin = (MfPluginAccessory)plugin;
            accessoryPlugin.accessoryChanged();
        }
    }

}
