/*
 * A planks-like block whose state joins a two-valued TYPE with a WOOD kind limited to values whose
 * a() is below 8, packed into metadata as TYPE * 8 + wood value. Placement picks TYPE from the
 * click position, getNextVariant toggles it, and both the item from w and the value from d carry
 * only the wood value, so TYPE is never kept in an item.
 */
package fr.zalrabex.block;

import com.google.common.base.Predicate;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.apn;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.aua;
import unnamed.azs;
import unnamed.co;
import unnamed.cv;
import unnamed.dd;
import unnamed.sw;

@BlockClass(
        name = "minefield:BlockPlanksCoatedWithAlga"
)
public class BlockPlanksCoatedWithAlga extends alu implements IBlockCoatedWithAlga {

    public static final aua TYPE = aua.a("variant", 0, 1);
    public static final atz<apn.a> WOOD = atz.a("wood", apn.a.class, new Predicate<apn.a>()
    {
        public boolean apply(apn.a type)
        {
            return type.a() < 8;
        }
    });

    public BlockPlanksCoatedWithAlga(azs materialIn)
    {
        super(materialIn);
        this.c(2.0F);
        this.b(5.0F);
        this.y(this.t().a(TYPE, 0).a(WOOD, apn.a.OAK));
    }

    /**
     * returns a list of blocks with the same ID, but different meta (eg: wood returns 4 blocks)
     */
    public void a(afh itemIn, aej tab, dd<afj> list)
    {
        // Adds metadata 0 to 5, all with TYPE 0; through a(int) these are wood values 0 to 5.
        for (int i = 0; i < 6; ++i)
        {
            list.add(new afj(itemIn, 1, i));
        }
    }

    public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer)
    {
        // TYPE is the truncated sum of the hit offsets, facing.a() and |pos.p()|, taken mod 2;
        // hits 0.5, 1.0 and 0.2, a facing value of 1 and p() of -3 give (int)5.7 = 5, so TYPE 1.
        // Only the low three bits of meta pick the wood.
        return this.t().a(TYPE, (int)(hitX + hitY + hitZ + (float)facing.a() + (float)Math.abs(pos.p())) % 2).a(WOOD, apn.a.a(meta & 7));
    }

    public atl a(int meta)
    {
        // The inverse of e: meta 10 gives TYPE 1 and wood value 2.
        return this.t().a(TYPE, meta / 8).a(WOOD, apn.a.a(meta & 7));
    }

    public int e(atl state)
    {
        return state.c(TYPE) * 8 + state.c(WOOD).a();
    }

    protected atm b()
    {
        return new atm(this, TYPE, WOOD);
    }

    @Override
    public atl getNextVariant(atl state) {
        // Toggles TYPE between 0 and 1 and leaves WOOD as it is.
        return state.a(TYPE, (state.c(TYPE) + 1) % 2);
    }

    public int d(atl state)
    {
        return state.c(WOOD).a();
    }

    /**
     * The item keeps only the wood value, so a block placed from it takes a fresh TYPE from the
     * click.
     */
    protected afj w(atl state)
    {
        return new afj(afh.a(this), 1, state.c(WOOD).a());
    }

}
