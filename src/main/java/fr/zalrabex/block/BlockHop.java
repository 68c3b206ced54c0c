/*
 * Both the drop and the stack returned for a position are the item found by itemName through
 * afh.b.
 */
package fr.zalrabex.block;

import java.util.Random;

import javax.annotation.Nullable;

import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.amp;
import unnamed.atl;
import unnamed.co;

@BlockClass(name="minefield:BlockHop")
public class BlockHop extends amp
{
    /**
     * Looked up on every call rather than stored as an item.
     */
    private final String itemName;

    public BlockHop(String itemName)
    {
        this.itemName = itemName;
    }

    @Nullable
    @Override
    public afh a(atl state, Random rand, int fortune)
    {
        return afh.b(itemName);
    }

    @Override
    public afj a(ajs worldIn, co pos, atl state)
    {
        return new afj(afh.b(itemName));
    }
}
