/*
 * Defines a vertical rope that reports the Y axis, acts as a ladder and stretches its box up or
 * down into horizontal ropes it meets. c reads the blocks directly above and below and turns a
 * horizontal rope's level into an extension from 0 to 4. The box method b calls c first, and
 * handleJumpMovement uses that box. Metadata keeps only the level, which a click cycles, so the
 * extensions are always rebuilt from the neighbours.
 */
package fr.zalrabex.block;

import java.util.List;

import javax.annotation.Nullable;

import unnamed.aay;
import unnamed.afh;
import unnamed.ajk;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.atl;
import unnamed.atm;
import unnamed.aua;
import unnamed.azs;
import unnamed.azt;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;
import unnamed.sn;
import unnamed.sw;

@BlockClass(name = "minefield:BlockRopeVertical")
public class BlockRopeVertical extends alu implements IRopeConnectable {
    public static final aua LEVEL = aua.a("level", 0, 3); // 4 levels
    /**
     * 0 means no horizontal rope on that side; c sets 1 to 4 from such a rope's level.
     */
    public static final aua BOTTOM_EXTENSION = aua.a("bottom_extension", 0, 4);
    public static final aua TOP_EXTENSION = aua.a("top_extension", 0, 4);

    public BlockRopeVertical(azs materialIn, azt materialMapColor) {
        super(materialIn, materialMapColor);
        this.y(this.t().a(LEVEL, 0).a(BOTTOM_EXTENSION, 0).a(TOP_EXTENSION, 0));
    }

    public BlockRopeVertical(azs materialIn) {
        super(materialIn);
    }

    @Override
    protected atm b() {
        return new atm(this, LEVEL, BOTTOM_EXTENSION, TOP_EXTENSION);
    }

    @Override
    public int e(atl state) {
        // Only the two level bits are stored; the extensions come from c.
        int meta = (int) state.c(LEVEL);
        return meta;
    }

    @Override
    public atl a(int meta) {
        return this.t().a(LEVEL, meta & 0x03);
    }

    @Override
    public bdt b(atl state, ajw source, co pos) {
        // The extensions are not in metadata, so c must run before they are read.
        state = this.c(state, source, pos);
        int bottomExtension = (int) state.c(BOTTOM_EXTENSION);
        int topExtension = (int) state.c(TOP_EXTENSION);

        double toDown = 0.0;
        double topAdd = 0.0;

        // Extensions 1 to 4 reach 2, 5, 9 and 13 sixteenths below the block. For example, a rope
        // below at level 1 gives extension 2, so the box reaches down to 11/16 of that block, the
        // top of that rope's unbent box.
        switch (bottomExtension) {
            case 1:
                toDown = 1D / 8D;
                break;
            case 2:
                toDown = 5D / 16D;
                break;
            case 3:
                toDown = 9D / 16D;
                break;
            case 4:
                toDown = 13D / 16D;
                break;
        }

        // Extensions 1 to 4 reach 2, 6, 10 and 14 sixteenths above the block. A rope above at
        // level 0 gives extension 4, which ends inside that rope's 13/16 to 15/16 band.
        switch (topExtension) {
            case 1:
                topAdd = 1D / 8D;
                break;
            case 2:
                topAdd = 3D / 8D;
                break;
            case 3:
                topAdd = 5D / 8D;
                break;
            case 4:
                topAdd = 7D / 8D;
                break;
        }

        return new bdt(0.4375, -toDown, 0.4375, 0.5625, 1.0 + topAdd, 0.5625);
    }

    @Override
    public void a(atl state, ajs worldIn, co pos, bdt entityBox, List<bdt> collidingBoxes, @Nullable sn entityIn, boolean isActualState) {
        // A rope directly above removes all boxes for this block, before the entity is checked at
        // all.
        if (isRope(worldIn.o(pos.a()).v())) {
            return;
        }
        // With no rope above, an entity whose t is zero or more, or whose aM() is true, gets no
        // boxes. Others, and a null entity, get the inherited behaviour.
        if (entityIn != null && (entityIn.t >= 0 || entityIn.aM())) {
            return;
        }
        super.a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
    }

    @Override
    public boolean a(ajs worldIn, co pos, atl state, aay playerIn, ri hand, cv side, float hitX, float hitY, float hitZ) {
        // Holding what afh.a(this) returns in either hand skips the change; otherwise the level
        // cycles 0 to 3 and wraps back to 0.
        if (playerIn.b(ri.MAIN_HAND).c() == afh.a(this) || playerIn.b(ri.OFF_HAND).c() == afh.a(this)) {
            return false;
        }
        state = state.a(LEVEL, ((int) state.c(LEVEL) + 1) & 0x03);
        worldIn.a(pos, state);
        return true;
    }

    private boolean isRope(alu block) {
        return block instanceof IRopeConnectable;
    }

    @Override
    public boolean a(atl blockState, ajw blockAccess, co pos, cv side) {
        // Only UP and DOWN depend on neighbours: each returns false when the block on that side is
        // any IRopeConnectable, and every other side returns true.
        if (side == cv.UP) {
            return !isRope(blockAccess.o(pos.a()).v());
        } else if (side == cv.DOWN) {
            return !isRope(blockAccess.o(pos.b()).v());
        } else
            return true;
    }

    @Override
    public boolean c(atl state) {
        return false;
    }

    @Override
    public boolean b(atl state) {
        return false;
    }

    @Override
    public boolean t(atl state) {
        return false;
    }

    @Override
    public boolean l(atl state) {
        return false;
    }


    @Override
    public int getLevel(atl state) {
        return (int) state.c(LEVEL);
    }

    @Override
    public atl c(atl state, ajw worldIn, co pos) {
        int topExtension = 0;
        int bottomExtension = 0;

        atl topBlockState = worldIn.o(pos.a());
        atl bottomBlockState = worldIn.o(pos.b());
        alu topBlock = topBlockState.v();
        alu bottomBlock = bottomBlockState.v();

        // Vertical ropes above or below are ignored because they report Y; only a horizontal rope
        // sets an extension.
        if (isRope(topBlock)) {
            IRopeConnectable topRope = ((IRopeConnectable) topBlock);

            // A higher level sits lower in the block above, so the reach shrinks: level 0 gives 4
            // and level 3 gives 1.
            if (!topRope.hasSameAxis(topBlockState, cv.a.Y))
                topExtension = 4 - topRope.getLevel(topBlockState);
        }
        if (isRope(bottomBlock)) {
            IRopeConnectable bottomRope = ((IRopeConnectable) bottomBlock);

            // A higher level sits lower in the block below, so the reach grows: level 0 gives 1
            // and level 3 gives 4.
            if (!bottomRope.hasSameAxis(bottomBlockState, cv.a.Y))
                bottomExtension = bottomRope.getLevel(bottomBlockState) + 1;
        }

        state = state.a(BOTTOM_EXTENSION, bottomExtension).a(TOP_EXTENSION, topExtension);
        return state;
    }

    @Override
    public boolean handleJumpMovement(atl state, ajw blockAccess, co pos, sw entityLivingBase) {
        // The box from b, after .c(0.25, 0.0, 0.25) and .a(pos), is tested against the entity's
        // box. On a hit, the entity's t is set to 0.2 and true is returned.
        bdt bbox = this.b(state, blockAccess, pos).c(0.25, 0.0, 0.25).a(pos);
        bdt entityBox = entityLivingBase.bo();
        if (bbox.c(entityBox)) {
            entityLivingBase.t = 0.2;
            return true;
        }
        return false;
    }

    @Override
    public boolean hasSameAxis(atl state, cv.a axis) {
        // True only for Y, so a BlockRope beside this one marks that side attached, and a
        // BlockRope above or below treats this as a connectable rope.
        return axis == cv.a.Y;
    }

    @Override
    public boolean isLadder(atl state) {
        return true;
    }

    @Override
    public ajk f() {
        return ajk.CUTOUT_MIPPED;
    }
}
