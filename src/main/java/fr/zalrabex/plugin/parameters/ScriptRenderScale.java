/*
 * Calls the player's cL method whenever its parameter is added or removed, ignoring the parameter
 * itself.
 */
package fr.zalrabex.plugin.parameters;

import unnamed.aay;

public class ScriptRenderScale extends ParameterScript {

	@Override
	void onRemove(aay player, Parameter param) {
		player.cL();
	}

	@Override
	void onAdd(aay player, Parameter param) {
		player.cL();
	}

}
