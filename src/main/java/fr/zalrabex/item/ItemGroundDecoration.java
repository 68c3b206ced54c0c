package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import unnamed.ItemBlock;
import unnamed.Block;

@ItemClass(name = "minefield:ItemGroundDecoration")
public class ItemGroundDecoration extends ItemBlock {

	public ItemGroundDecoration(Block block) {
		super(block);
		setMaxDamage(0);
        this.setHasSubtypes(true);
	}

	/**
	 * Damage becomes the placed metadata unchanged, one subtype per value.
	 */
	public int getMetadata(int damage)
    {
        return damage;
    }

}
