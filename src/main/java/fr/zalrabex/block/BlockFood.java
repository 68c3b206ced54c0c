/*
 * Food block that faces along the placer's direction, uses the bounding box given to its
 * constructor, and yields the item named by associatedItemName from both a(worldIn, pos, state)
 * and a(state, rand, fortune). Facing metadata comes from BlockDirrectionalCustomModel, while d
 * always returns 0.
 */
package fr.zalrabex.block;

import java.util.Random;

import javax.annotation.Nullable;

import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.atl;
import unnamed.azs;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.sw;

@BlockClass(name = "minefield:BlockFood")
public class BlockFood extends BlockDirrectionalCustomModel
{

    private final String associatedItemName;
    private bdt FOOD_AABB;

    public BlockFood(azs materialIn, String associatedItemName, bdt AABB)
    {
        super(materialIn);
        this.FOOD_AABB = AABB;
        this.associatedItemName = associatedItemName;
        // Default facing is EAST.
        this.y(A.b().a(D, cv.EAST));
    }

    @Override
    public bdt b(atl state, ajw source, co pos)
    {
        return FOOD_AABB;
    }

    @Override
    public boolean c(atl state)
    {
        return false;
    }

    @Override
    public boolean b(atl state)
    {
        return false;
    }

    @Override
    @Nullable
    public afj a(ajs worldIn, co pos, atl state)
    {
        // Looks the item up by name on every call; the name is not checked here.
        return new afj(afh.b(this.associatedItemName));
    }

    @Override
    public int d(atl state)
    {
        return 0;
    }

    @Override
    public afh a(atl state, Random rand, int fortune)
    {
        return afh.b(this.associatedItemName);
    }

    @Override
    public boolean a(atl blockState, ajw blockAccess, co pos, cv side)
    {
        // Returns true for every side.
        return true;
    }

    @Override
    public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer)
    {
        return this.t().a(D, placer.bl().d());
    }
}
