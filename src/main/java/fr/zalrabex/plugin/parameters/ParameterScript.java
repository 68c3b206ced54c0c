/*
 * Callbacks that Parameter forwards to when its parameter is added to or removed from a player.
 */
package fr.zalrabex.plugin.parameters;

import unnamed.aay;

public abstract class ParameterScript {
    abstract void onRemove(aay pl, Parameter p);
    abstract void onAdd(aay pl, Parameter p);

}
