/*
 * Starts or stops a flight path on a player. The path comes from the "flypath" plugin, keyed by
 * param_int.
 */
package fr.zalrabex.plugin.parameters;

import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.PluginManager;
import fr.zalrabex.plugin.flypath.MfPluginFlypath;
import fr.zalrabex.plugin.flypath.Path;

import unnamed.aay;
import unnamed.bes;

public class ScriptFlypath extends ParameterScript {

    /**
     * Holds u.as from onAdd so that onRemove can restore it.
     */
    private int thirdPersonView;
    
    @Override
    void onRemove(aay pl, Parameter p) {
        pl.flypath = null;
        if (pl == bes.z().h_2) {
            bes.z().u.as = thirdPersonView;
        }
    }

    @Override
    void onAdd(aay pl, Parameter p) {
        
        MfPlugin plugin = PluginManager.getInstance().getPlugin("flypath");
        if (plugin != null && plugin instanceof MfPluginFlypath) {
            MfPluginFlypath flypathPlugin = (MfPluginFlypath)plugin;

            Path path = flypathPlugin.getPathOrLoad(p.param_int);
            
            // The remaining timer is turned into time already flown: a 30 s path with 12000 ms
            // left gives 18000 ms elapsed.
            long elapsedTime = (long) ((path.getTotalTime() * 1000) - p.timer);
    
            // Moving the start time back by the elapsed time makes the path resume 18 s in.
            pl.startPathTime = System.currentTimeMillis() - elapsedTime;
            pl.flypath = path;
            if (pl == bes.z().h_2) {
                thirdPersonView  = bes.z().u.as;
                bes.z().u.as = 1;
            }

        }


        // cL is called even when no flypath plugin was found.
        pl.cL();
    }

}
