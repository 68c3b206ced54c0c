/*
 * Sets the player's mount to the MountData for param_int on add, or to null on remove, and calls
 * cL after each change.
 */
package fr.zalrabex.plugin.parameters;

import fr.zalrabex.plugin.mount.MountData;
import fr.zalrabex.plugin.mount.MountManager;

import unnamed.aay;

public class ScriptMount extends ParameterScript {

    @Override
    void onRemove(aay pl, Parameter p) {
        MountManager.getInstance().getMount(p.param_int);
        pl.setMount(null);
        pl.cL();
    }

    @Override
    void onAdd(aay pl, Parameter p) {
        MountData mount = MountManager.getInstance().getMount(p.param_int);
        pl.setMount(mount);
        pl.cL();
    }

}
