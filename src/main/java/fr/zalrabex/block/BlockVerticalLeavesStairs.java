/*
 * Transparent vertical stairs that also report a wood type, fixed by the constructor and returned
 * by getWoodType whatever the state.
 */
package fr.zalrabex.block;

import unnamed.apn;
import unnamed.atl;

@BlockClass(name = "minefield:BlockVerticalLeavesStairs")
public class BlockVerticalLeavesStairs extends BlockVerticalTransparentStairs implements IBlockHasWoodType
{
    protected apn.a type;

    public BlockVerticalLeavesStairs(atl state, apn.a type)
    {
        super(state);
        this.type = type;
    }

    @Override
    public apn.a getWoodType()
    {
        return type;
    }
}
