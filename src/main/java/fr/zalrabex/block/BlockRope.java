/*
 * Defines a horizontal rope block that lies along the X or Z axis at one of four heights and bends
 * toward neighbouring ropes. Only the level and axis are kept in metadata. c looks at the blocks
 * beside, above and below to derive the left and right offsets and the two attached flags, and
 * both the box method b and the collision method a call it first. The collision path turns those
 * offsets into lookups in four tables of small segment boxes that the static block fills once.
 * setProperty collects the names of extra blocks the rope can attach to, and onAllBlocksCreated
 * resolves them afterwards, so that order is required.
 */
package fr.zalrabex.block;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.properties.PropertyFullInteger;

import unnamed.aay;
import unnamed.afh;
import unnamed.ajk;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.all;
import unnamed.alu;
import unnamed.anl;
import unnamed.arq;
import unnamed.atl;
import unnamed.atm;
import unnamed.atx;
import unnamed.atz;
import unnamed.aua;
import unnamed.azs;
import unnamed.azt;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.ot;
import unnamed.ri;
import unnamed.sn;
import unnamed.sw;

@BlockClass(name = "minefield:BlockRope")
public class BlockRope extends alu implements IRopeConnectable {
    public static final aua LEVEL = aua.a("level", 0, 3); // 4 levels
    public static final atz<cv.a> AXIS = atz.a("axis", cv.a.class, new cv.a[]{cv.a.X, cv.a.Z});
    public static final atx ATTACHED_LEFT = atx.a("left_attached");
    public static final atx ATTACHED_RIGHT = atx.a("right_attached");
    /**
     * These hold offsets, not absolute levels: c stores the neighbour's level minus this rope's
     * level. A neighbour one block lower counts 4 more and one block higher counts 4 less. For
     * example, own level 0 with a rope one block lower at level 3 gives 4 + 3 - 0 = 7, the top of
     * the range.
     */
    public static final PropertyFullInteger LEFT_LEVEL = PropertyFullInteger.create("left_level", -7, 7);
    public static final PropertyFullInteger RIGHT_LEVEL = PropertyFullInteger.create("right_level", -7, 7);

    // One entry per level (4) and per side offset (-7..7)
    private static final bdt[][] X1_LEFT_BOUNDING_BOXES = new bdt[60][];
    /**
     * The row index is offset + 7 + 15 * level, so 4 levels times 15 offsets give the 60 rows, and
     * each row holds the segments for one side. For example, level 2 with offset -3 gives -3 + 7 +
     * 30 = 34.
     */
    private static final bdt[][] X1_RIGHT_BOUNDING_BOXES = new bdt[60][];
    private static final bdt[][] Z1_LEFT_BOUNDING_BOXES = new bdt[60][];
    private static final bdt[][] Z1_RIGHT_BOUNDING_BOXES = new bdt[60][];
    /**
     * Each side is split into 8 segments 1/16 long, so the two sides together cover the whole
     * block length.
     */
    private static final int BOUNDING_BOXES_STEPS = 8;

    /**
     * Filled only by onAllBlocksCreated from connectToBlocksNames; canConnectTo checks membership
     * here after its fixed instanceof list.
     */
    private final ArrayList<alu> connectToBlocks = new ArrayList<>();   // List of block that the rope can connect to
    private final ArrayList<String> connectToBlocksNames = new ArrayList<>(); // List of block's names that the rope can connect to

    /**
     * Top of the rope in sixteenths for levels 0 to 3. Each higher level sits 4/16 lower, which is
     * why c counts a neighbour one block down at level L as 4 + L.
     */
    private static final int[] MAX_HEIGHT = new int[]{15, 11, 7, 3};

    @Override
    public void onAllBlocksCreated() {
        // Must run after setProperty has collected the names; every call appends the resolved
        // entries to connectToBlocks.
        for (String name : this.connectToBlocksNames) {
            alu block = alu.b(name);
            this.connectToBlocks.add(block);
        }
    }

    @Override
    public boolean setProperty(@Nonnull String key, Object value) {
        // The key is matched ignoring case. A value that is not a JSON array adds nothing but
        // still returns true, so the key never reaches the superclass. A value of another type
        // fails the cast, and an array element that isn't a primitive makes getAsString throw.
        if (key.equalsIgnoreCase("connectToBlocks")) {
            JsonElement jsonElement = (JsonElement) value;
            if (jsonElement.isJsonArray()) {
                JsonArray array = jsonElement.getAsJsonArray();
                for (JsonElement e : array) {
                    this.connectToBlocksNames.add(e.getAsString());
                }
            }
            return true;
        }
        return super.setProperty(key, value);
    }

    public BlockRope(azs materialIn, azt materialMapColor) {
        super(materialIn, materialMapColor);
    }

    public BlockRope(azs materialIn) {
        super(materialIn);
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
    public bdt b(atl state, ajw source, co pos) {
        state = state.b(source, pos); // needed to get extensions relative to the other ropes
        int level = (int) state.c(LEVEL);
        int maxHeight = MAX_HEIGHT[level];

        // These read the offsets c wrote, not the neighbours' levels.
        int leftLevel = (int) state.c(LEFT_LEVEL);
        int rightLevel = (int) state.c(RIGHT_LEVEL);

        // offsetTop reduces to min(0, left, right) and offsetBot to -max(0, left, right). A side
        // whose neighbour sits higher (negative offset) lifts the box top, a lower one drops the
        // bottom, each step worth 2/16. Example: level 1 (height 11), left -2, right +1 gives
        // offsetTop -2 and offsetBot -1, so the box spans 7/16 to 15/16.
        int offsetTop = level - Math.max(level, Math.max(level - leftLevel, level - rightLevel));
        int offsetBot = level - Math.max(Math.max(level + leftLevel, level + rightLevel), level);

        // The rope is 2/16 thick across its axis and centred in the block.
        double minWidth = 0.4375;
        double maxWidth = 0.5625;

        cv.a axis = state.c(AXIS);
        // Along X the full 0 to 1 span is in the first coordinate; along Z the same span moves to
        // the third.
        if (axis == cv.a.X) {
            return new bdt(0.0, (maxHeight - 2 - (Math.abs(offsetBot) * 2)) * 1D / 16d, minWidth, 1.0, (Math.abs(offsetTop) * 2 + maxHeight) * 1D / 16d, maxWidth);
        } else
            return new bdt(minWidth, (maxHeight - 2 - (Math.abs(offsetBot) * 2)) * 1D / 16d, 0.0D, maxWidth, (Math.abs(offsetTop) * 2 + maxHeight) * 1D / 16d, 1.0);
    }

    @Override
    public void a(atl state, ajs worldIn, co pos, bdt entityBox, List<bdt> collidingBoxes, @Nullable sn entityIn, boolean isActualState) {
        // A null entity always gets the boxes. An entity whose t is zero or more gets none, and
        // the method returns before any world lookup.
        if (entityIn != null && entityIn.t >= 0) {
            return;
        }
        // The stored state lacks the offsets, so c rebuilds them before the table lookup.
        state = this.c(state, (ajw) worldIn, pos);
        for (bdt axisalignedbb : getCollisionBoxList(state)) {
            // All 16 segments, 8 per side, are passed to the inherited four-argument a together
            // with the entity box and the output list.
            a(pos, entityBox, collidingBoxes, axisalignedbb);
        }
    }

    private static List<bdt> getCollisionBoxList(atl state) {
        List<bdt> list = Lists.newArrayList();
        cv.a axis = state.c(AXIS);
        int level = (int) state.c(LEVEL);
        int leftLevel = (int) state.c(LEFT_LEVEL);
        int rightLevel = (int) state.c(RIGHT_LEVEL);

        // Uses the same row formula as the static block; for example, level 3 with left offset 4
        // gives 4 + 7 + 45 = 56.
        int leftIndex = leftLevel + 7 + 15 * level;
        int rightIndex = rightLevel + 7 + 15 * level;
        if (axis == cv.a.X) {
            // Left and right segments are interleaved, giving 16 boxes in left, right order for
            // each step.
            for (int i = 0; i < BOUNDING_BOXES_STEPS; i++) {
                list.add(X1_LEFT_BOUNDING_BOXES[leftIndex][i]);
                list.add(X1_RIGHT_BOUNDING_BOXES[rightIndex][i]);
            }
        } else {
            for (int i = 0; i < BOUNDING_BOXES_STEPS; i++) {
                list.add(Z1_LEFT_BOUNDING_BOXES[leftIndex][i]);
                list.add(Z1_RIGHT_BOUNDING_BOXES[rightIndex][i]);
            }
        }
        return list;
    }

    @Override
    protected atm b() {
        // All six properties are registered even though only LEVEL and AXIS survive metadata; c
        // fills in the other four.
        return new atm(this, LEVEL, AXIS, LEFT_LEVEL, RIGHT_LEVEL, ATTACHED_LEFT, ATTACHED_RIGHT);
    }

    @Override
    public int e(atl state) {
        // Bits 0 and 1 hold the level, and bit 2 is set for X; for example, level 2 on X gives 2 |
        // 4 = 6.
        int meta = (int) state.c(LEVEL);
        if (state.c(AXIS) == cv.a.X)
            meta |= 0x04;
        return meta;
    }

    @Override
    public atl a(int meta) {
        // Inverse of e: meta 6 gives level 6 & 3 = 2 and, since bit 2 is set, axis X. Offsets and
        // attached flags are not restored here.
        return this.t().a(LEVEL, meta & 0x03).a(AXIS, (meta & 0x04) == 0 ? cv.a.Z : cv.a.X);
    }

    @Override
    public boolean a(ajs worldIn, co pos, atl state, aay playerIn, ri hand, cv side, float hitX, float hitY, float hitZ) {
        // When either hand holds what afh.a(this) returns, the method returns false and leaves the
        // level unchanged.
        if (playerIn.b(ri.MAIN_HAND).c() == afh.a(this) || playerIn.b(ri.OFF_HAND).c() == afh.a(this)) {
            return false;
        }
        // Cycles the level 0, 1, 2, 3 and back to 0, since (3 + 1) & 3 = 0; the axis is kept.
        state = state.a(LEVEL, ((int) state.c(LEVEL) + 1) & 0x03);
        worldIn.a(pos, state);
        return true;
    }

    private boolean isRope(alu block) {
        return block instanceof IRopeConnectable;
    }

    /**
     * Four fixed block types always qualify. Any other block must be in connectToBlocks, which
     * stays empty until onAllBlocksCreated runs.
     */
    private boolean canConnectTo(alu block) {
        if (block instanceof anl ||
                block instanceof arq ||
                block instanceof BlockMinefieldWall ||
                block instanceof all ||
                block instanceof BlockVase) {
            return true;
        }
        return this.connectToBlocks.contains(block);
    }

    @Override
    public int getLevel(atl state) {
        return (int) state.c(LEVEL);
    }

    @Override
    public boolean hasSameAxis(atl state, cv.a axis) {
        return state.c(AXIS) == axis;
    }

    /**
     * Get the actual Block state of this block based on adjacent rope blocks
     */
    @Override
    public atl c(atl state, ajw worldIn, co pos) {
        // Both sides start at the rope's own level, which yields offset 0 when no neighbour rope
        // is found.
        int level = (int) state.c(LEVEL);
        int leftLevel = level;
        int rightLevel = level;

        cv.a axis = state.c(AXIS);

        // For X the left and right neighbours are west and east; for Z they are north and south.
        co leftPos = pos.a(axis == cv.a.X ? cv.WEST : cv.NORTH);
        co rightPos = pos.a(axis == cv.a.X ? cv.EAST : cv.SOUTH);

        atl leftBlockState = worldIn.o(leftPos);
        atl rightBlockState = worldIn.o(rightPos);
        atl topBlockState = worldIn.o(pos.a());
        atl bottomBlockState = worldIn.o(pos.b());
        alu leftBlock = leftBlockState.v();
        alu rightBlock = rightBlockState.v();
        alu topBlock = topBlockState.v();
        alu bottomBlock = bottomBlockState.v();

        boolean noLeft = false;
        boolean noRight = false;

        boolean attachedLeft = false;
        boolean attachedRight = false;

        // A rope above or below counts when it shares this axis or reports Y. A BlockRopeVertical
        // always reports Y, while a BlockRope never does, because its AXIS only takes X or Z.
        boolean topIsConnectableRope = isRope(topBlock) && (((IRopeConnectable) topBlock).hasSameAxis(topBlockState, axis) || ((IRopeConnectable) topBlock).hasSameAxis(topBlockState, cv.a.Y));
        boolean bottomIsConnectableRope = isRope(bottomBlock) && (((IRopeConnectable) bottomBlock).hasSameAxis(bottomBlockState, axis) || ((IRopeConnectable) bottomBlock).hasSameAxis(bottomBlockState, cv.a.Y));

        // Each side checks the same height first, then one block down, then one block up, and the
        // first rope found wins. A rope on a different axis, such as a crossing or vertical rope,
        // marks that side attached.
        if (isRope(leftBlock)) {
            // Same level
            IRopeConnectable leftRope = (IRopeConnectable) leftBlock;
            leftLevel = leftRope.getLevel(leftBlockState);
            attachedLeft = !leftRope.hasSameAxis(leftBlockState, axis);
        } else {
            // One level under
            leftBlockState = worldIn.o(leftPos.b());
            leftBlock = leftBlockState.v();
            // The lookup one block down is skipped when the block directly below is a connectable
            // rope. Otherwise a neighbour one block down at level L counts as 4 + L; for example,
            // L = 1 gives 5.
            if (!bottomIsConnectableRope && isRope(leftBlock)) {
                IRopeConnectable leftRope = (IRopeConnectable) leftBlock;
                leftLevel = 4 + leftRope.getLevel(leftBlockState);
                attachedLeft = !leftRope.hasSameAxis(leftBlockState, axis);
            } else {
                // One level over
                leftBlockState = worldIn.o(leftPos.a());
                leftBlock = leftBlockState.v();
                if (!topIsConnectableRope && isRope(leftBlock)) {
                    IRopeConnectable leftRope = (IRopeConnectable) leftBlock;
                    // One block up subtracts 4: a neighbour at level 3 gives -1, and one at level
                    // 0 gives -4. This lookup is skipped when a connectable rope sits directly
                    // above.
                    leftLevel = -(4 - leftRope.getLevel(leftBlockState));
                    attachedLeft = !leftRope.hasSameAxis(leftBlockState, axis);
                } else {
                    noLeft = true;
                }
            }
        }

        if (isRope(rightBlock)) {
            // Same level
            IRopeConnectable rightRope = (IRopeConnectable) rightBlock;
            rightLevel = rightRope.getLevel(rightBlockState);
            attachedRight = !rightRope.hasSameAxis(rightBlockState, axis);
        } else {
            // One level under
            rightBlockState = worldIn.o(rightPos.b());
            rightBlock = rightBlockState.v();
            // Follows the same order and counting as the left side.
            if (!bottomIsConnectableRope && isRope(rightBlock)) {
                IRopeConnectable rightRope = (IRopeConnectable) rightBlock;
                rightLevel = 4 + rightRope.getLevel(rightBlockState);
                attachedRight = !rightRope.hasSameAxis(rightBlockState, axis);
            } else {
                rightBlockState = worldIn.o(rightPos.a());
                rightBlock = rightBlockState.v();
                // One level over
                if (!topIsConnectableRope && isRope(rightBlock)) {
                    IRopeConnectable rightRope = (IRopeConnectable) rightBlock;
                    rightLevel = -(4 - rightRope.getLevel(rightBlockState));
                    attachedRight = !rightRope.hasSameAxis(rightBlockState, axis);
                } else {
                    noRight = true;
                }
            }
        }

        // Offsets are relative to this rope; for example, own level 3 with a left neighbour one
        // block down at level 0 gives 4 - 3 = 1.
        int leftOffset = leftLevel - level;
        int rightOffset = rightLevel - level;

        // When only one side has a neighbour, the empty side takes the negated offset so both
        // sides slope the same way through the block. When both are empty, both offsets stay 0.
        if (noLeft && !noRight)
            leftOffset = -rightOffset;
        if (!noLeft && noRight)
            rightOffset = -leftOffset;

        // Without a crossing rope, attachment depends on the block at the height the side reaches.
        // Level + offset above 7 looks two blocks down, 4 to 7 one down, 0 to 3 level, -4 to -1
        // one up, and below -4 two up. For example, own level 3 with a mirrored left offset of 7
        // gives 10, so the block two below leftPos is tested.
        if (!attachedLeft) {
            if (level + leftOffset > 7)
                attachedLeft = canConnectTo(worldIn.o(leftPos.b().b()).v());
            else if (level + leftOffset > 3)
                attachedLeft = canConnectTo(worldIn.o(leftPos.b()).v());
            else if (level + leftOffset >= 0)
                attachedLeft = canConnectTo(worldIn.o(leftPos).v());
            else if (level + leftOffset < -4)
                attachedLeft = canConnectTo(worldIn.o(leftPos.a().a()).v());
            else if (level + leftOffset < 0)
                attachedLeft = canConnectTo(worldIn.o(leftPos.a()).v());
        }

        // Uses the same thresholds as the left side, applied to rightPos.
        if (!attachedRight) {
            if (level + rightOffset > 7)
                attachedRight = canConnectTo(worldIn.o(rightPos.b().b()).v());
            else if (level + rightOffset > 3)
                attachedRight = canConnectTo(worldIn.o(rightPos.b()).v());
            else if (level + rightOffset >= 0)
                attachedRight = canConnectTo(worldIn.o(rightPos).v());
            else if (level + rightOffset < -4)
                attachedRight = canConnectTo(worldIn.o(rightPos.a().a()).v());
            else if (level + rightOffset < 0)
                attachedRight = canConnectTo(worldIn.o(rightPos.a()).v());
        }

        // Both offsets go through ot.a with the -7 and 7 bounds of the two properties before they
        // are set.
        state = state
                .a(LEFT_LEVEL, ot.a(leftOffset, -7, 7))
                .a(RIGHT_LEVEL, ot.a(rightOffset, -7, 7))
                .a(ATTACHED_LEFT, attachedLeft)
                .a(ATTACHED_RIGHT, attachedRight);
        return state;
    }

    @Override
    public boolean overrideLightRender() {
        return true;
    }

    @Override
    public ajk f() {
        return ajk.CUTOUT_MIPPED;
    }

    @Override
    public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer) {
        atl state = t();

        // The axis comes from placer.bl().k(): X stays X, and any other value, Y included, gives
        // Z.
        if (placer.bl().k() == cv.a.X) {
            return state.a(AXIS, cv.a.X);
        } else {
            return state.a(AXIS, cv.a.Z);
        }
    }

    static {
        // Runs once at class load and fills every row of all four tables for each level n and
        // offset i.
        for (int n = 0; n < 4; n++) {
            int h = MAX_HEIGHT[n];
            for (int i = -7; i <= 7; i++) {
                // Uses the same row index as getCollisionBoxList.
                int x = i + 7 + 15 * n;
                int y = h;
                double minX = 0.4375;
                double maxX = 0.5625;
                X1_LEFT_BOUNDING_BOXES[x] = new bdt[BOUNDING_BOXES_STEPS];
                X1_RIGHT_BOUNDING_BOXES[x] = new bdt[BOUNDING_BOXES_STEPS];
                Z1_LEFT_BOUNDING_BOXES[x] = new bdt[BOUNDING_BOXES_STEPS];
                Z1_RIGHT_BOUNDING_BOXES[x] = new bdt[BOUNDING_BOXES_STEPS];
                float step = 0.0625F;
                for (int j = 0; j < BOUNDING_BOXES_STEPS; j++) {
                    float step_offset = step * j;

                    // The slope shrinks toward the middle: segment 0 at the block edge uses 1.875
                    // and segment 7 beside the centre uses 0.125, so a side bends most near the
                    // edge and ends near height h.
                    float factor1 = 2 - (0.5F + j) * 0.25F;

                    // Each segment is 2/16 tall with its top at (h - i * factor1) / 16. For
                    // example, level 0 (h = 15), offset -2, segment 0 gives (15 + 3.75) / 16 ≈
                    // 1.17, above the block because the neighbour sits higher.
                    double maxY = (-i * factor1 + y) * 1D / 16D;
                    double minY = maxY - 1D / 8D;

                    // Left segments run from the low edge inward in 1/16 steps, and right segments
                    // mirror them from 1 downward. The Z tables swap the first and third
                    // coordinates.
                    bdt xLeftBbox1 = new bdt(step_offset, minY, minX, step_offset + step, maxY, maxX);
                    X1_LEFT_BOUNDING_BOXES[x][j] = xLeftBbox1;
                    bdt xRightBbox1 = new bdt(1 - step - step_offset, minY, minX, 1 - step_offset, maxY, maxX);
                    X1_RIGHT_BOUNDING_BOXES[x][j] = xRightBbox1;

                    bdt zLeftBbox1 = new bdt(minX, minY, step_offset, maxX, maxY, step + step_offset);
                    Z1_LEFT_BOUNDING_BOXES[x][j] = zLeftBbox1;
                    bdt zRightBbox1 = new bdt(minX, minY, 1 - step - step_offset, maxX, maxY, 1 - step_offset);
                    Z1_RIGHT_BOUNDING_BOXES[x][j] = zRightBbox1;
                }
            }
        }
    }
}
