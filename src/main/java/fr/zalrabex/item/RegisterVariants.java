/*
 * Forwards the model mesher to BlockList, registering item-block variants before item variants.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.BlockList;

import unnamed.cbk;

public class RegisterVariants
{
	public static void registerVariantNames(cbk modelMesher)
	{
		BlockList.registerItemBlockVariants(modelMesher);
		BlockList.registerItemVariants(modelMesher);
	}
}
