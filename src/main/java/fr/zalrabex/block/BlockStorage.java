package fr.zalrabex.block;

import fr.zalrabex.block.tileentity.TileEntityStorage;

import unnamed.aay;
import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alo;
import unnamed.aqf;
import unnamed.asc;
import unnamed.atl;
import unnamed.atm;
import unnamed.aua;
import unnamed.azs;
import unnamed.co;
import unnamed.cv;
import unnamed.dd;
import unnamed.rc;
import unnamed.rf;
import unnamed.ri;
import unnamed.sw;

@BlockClass(name = "minefield:BlockStorage")
public class BlockStorage extends alo {
    /**
     * TYPE alone is the whole meta value, 0..15, so a(meta) and e(state) round-trip directly.
     */
    public static final aua TYPE = aua.a("type", 0, 15);

    public BlockStorage() {
        super(azs.c);
        this.y(this.A.b().a(TYPE, 0));
    }

    /**
     * Gets the metadata of the item this Block can drop. This method is called when the block gets destroyed. It
     * returns the metadata of the dropped item based on the old metadata of the block.
     */
    @Override
    public int d(final atl state) {
        // The drop carries the same TYPE as the placed block.
        return this.e(state);
    }

    /**
     * returns a list of blocks with the same ID, but different meta (eg: wood returns
     * 4 blocks)
     */
    @Override
    public void a(final afh itemIn, final aej tab, final dd<afj> list) {
        for (final int i : BlockStorage.TYPE.c()) {
            list.add(new afj(itemIn, 1, i));
        }
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public atl a(final int meta) {
        return this.t().a(BlockStorage.TYPE, meta);
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int e(final atl state) {
        return state.c(BlockStorage.TYPE);
    }

    @Override
    protected atm b() {
        return new atm(this, TYPE);
    }

    @Override
    public asc a(final ajs worldIn, final int meta) {
        return new TileEntityStorage();
    }

    /**
     * Called when the block is right clicked by a player.
     */
    @Override
    public boolean a(final ajs worldIn, final co pos, final atl state, final aay player, final ri hand,
            final cv side, final float hitX, final float hitY,
            final float hitZ) {
        // On the worldIn.E side, returns true without opening anything.
        if (worldIn.E) {
            return true;
        } else {
            final asc tileentity = worldIn.r(pos);

            // Only a TileEntityStorage opens. The click counts as handled either way.
            if (tileentity != null && tileentity instanceof TileEntityStorage) {
                player.a((rc) worldIn.r(pos));
            }

            return true;
        }
    }

    @Override
    public void b(ajs worldIn, co pos, atl state)
    {
        asc tileentity = worldIn.r(pos);

        // The tile entity is handled before super.b, which runs in every case, including when no
        // tile entity is present.
        if (tileentity instanceof rc)
        {
            rf.a(worldIn, pos, (rc)tileentity);
            worldIn.d(pos, this);
        }

        super.b(worldIn, pos, state);
    }

    @Override
    public aqf a(atl state)
    {
        return aqf.MODEL;
    }

    @Override
    public void a(ajs worldIn, co pos, atl state, sw placer, afj stack)
    {
        // Only when stack.t() holds is stack.r() copied as the custom name, and only onto a
        // TileEntityStorage.
        if (stack.t())
        {
            asc tileentity = worldIn.r(pos);

            if (tileentity instanceof TileEntityStorage)
            {
                ((TileEntityStorage)tileentity).setCustomName(stack.r());
            }
        }
    }
}
