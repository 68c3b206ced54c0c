/*
 * Registration entry point that registers the item blocks through BlockList first, then the
 * minefield items using the given bzy.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.BlockList;

import unnamed.bzy;

public class ItemList {
    private static void registerBlocks() {
    	BlockList.registerItemBlocks();
    }
    
    public static void registerItems(bzy resourceManager) {
        registerBlocks();
        BlockList.registerMinefieldItems(resourceManager);
    }
}
