/*
 * Declares a tile entity type that adds nothing to asi.
 */
package fr.zalrabex.block.tileentity;

import unnamed.asi;

public class TileEntityMinefieldFireworks extends asi {

}
