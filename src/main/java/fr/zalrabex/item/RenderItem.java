/*
 * Delegates render registration to BlockList, with item blocks first and then items through a
 * private helper.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.BlockList;

import unnamed.bvh;

public class RenderItem
{
	public static void registerRenderItemBlock(bvh renderItem)
	{
		BlockList.registerRenderItemBlock(renderItem);
		registerRenderItem(renderItem);
	}

	private static void registerRenderItem(bvh renderItem)
	{
		BlockList.registerRenderItem(renderItem);
	}
}
