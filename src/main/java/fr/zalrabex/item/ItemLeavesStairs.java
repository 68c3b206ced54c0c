/*
 * Item whose name suffix is the d() value of its block's wood type, the same for every stack.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.IBlockHasWoodType;
import fr.zalrabex.block.ItemClass;

import unnamed.adv;
import unnamed.afj;
import unnamed.alu;

@ItemClass(name = "minefield:ItemLeavesStairs")
public class ItemLeavesStairs extends adv {

	private final IBlockHasWoodType leaves;

	public ItemLeavesStairs(alu block) {
		super(block);
		// The block must implement IBlockHasWoodType, or this cast fails.
		leaves = (IBlockHasWoodType) block;
        e(0);
        this.a(true);
	}
	
    public String a(afj stack)
    {
        return super.a() + "." + leaves.getWoodType().d();
    }

}
