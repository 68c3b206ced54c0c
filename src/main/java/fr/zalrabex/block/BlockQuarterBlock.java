/*
 * Defines a block made of one of fifteen quarter or center pieces, chosen from the face and hit
 * coordinates at placement and stored in the EDGE property with a number from 0 to 14.
 * onBlockPlaced picks the EnumEdge value, a(int) and e(...) convert it to and from that number,
 * and b(...) maps it to one of fifteen fixed boxes. For the three center-axis pieces, c(...)
 * checks the six neighbouring positions and sets a CONNECTED flag for each one that holds a center
 * piece of this same block on a perpendicular axis. setProperty takes string-keyed values for map
 * color, render layer and wood type, which the getters return unchanged.
 */
package fr.zalrabex.block;

import com.google.gson.JsonElement;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import unnamed.ajk;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.apn;
import unnamed.atl;
import unnamed.atx;
import unnamed.atz;
import unnamed.aub;
import unnamed.azs;
import unnamed.azt;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.ox;
import unnamed.ri;
import unnamed.sw;

@BlockClass(name = "minefield:BlockQuarterBlock")
public class BlockQuarterBlock extends alu {
    /**
     * Holds which of the fifteen pieces a position contains; it is the only value e(...) packs
     * into the metadata number.
     */
    public static final atz<BlockQuarterBlock.EnumEdge> EDGE =
            atz.a("edge", BlockQuarterBlock.EnumEdge.class);
    /**
     * These six flags are written only by c(...), and only for center-axis pieces; every other
     * piece keeps the values it starts with.
     */
    public static final atx CONNECTED_NORTH = atx.a("north");
    public static final atx CONNECTED_EAST = atx.a("east");
    public static final atx CONNECTED_SOUTH = atx.a("south");
    public static final atx CONNECTED_WEST = atx.a("west");
    public static final atx CONNECTED_UP = atx.a("up");
    public static final atx CONNECTED_DOWN = atx.a("down");
    /**
     * Null until setProperty receives a "woodtype" key; getWoodType returns it for every state.
     */
    private apn.a woodType;

    /**
     * The six numbers of each box are read as x, y, z minimums then maximums, each first triple at
     * or below its second; e.g. AABB_BOTTOM_SOUTH spans x 0 to 1, y 0 to 0.5, z 0 to 0.5.
     */
    private static final bdt AABB_BOTTOM_SOUTH = new bdt(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 0.5D);
    private static final bdt AABB_BOTTOM_EAST = new bdt(0.0D, 0.0D, 0.0D, 0.5D, 0.5D, 1.0D);
    private static final bdt AABB_BOTTOM_NORTH = new bdt(0.0D, 0.0D, 0.5D, 1.0D, 0.5D, 1.0D);
    private static final bdt AABB_BOTTOM_WEST = new bdt(0.5D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);
    private static final bdt AABB_TOP_SOUTH = new bdt(0.0D, 0.5D, 0.0D, 1.0D, 1.0D, 0.5D);
    private static final bdt AABB_TOP_EAST = new bdt(0.0D, 0.5D, 0.0D, 0.5D, 1.0D, 1.0D);
    private static final bdt AABB_TOP_NORTH = new bdt(0.0D, 0.5D, 0.5D, 1.0D, 1.0D, 1.0D);
    private static final bdt AABB_TOP_WEST = new bdt(0.5D, 0.5D, 0.0D, 1.0D, 1.0D, 1.0D);
    private static final bdt AABB_SOUTH_EAST = new bdt(0.5D, 0.0D, 0.0D, 1.0D, 1.0D, 0.5D);
    private static final bdt AABB_SOUTH_WEST = new bdt(0.0D, 0.0D, 0.0D, 0.5D, 1.0D, 0.5D);
    private static final bdt AABB_NORTH_EAST = new bdt(0.5D, 0.0D, 0.5D, 1.0D, 1.0D, 1.0D);
    private static final bdt AABB_NORTH_WEST = new bdt(0.0D, 0.0D, 0.5D, 0.5D, 1.0D, 1.0D);
    /**
     * The center boxes are bars 0.5 wide through the middle: AABB_CENTER_AXIS_Y spans 0.25 to 0.75
     * in x and z over the full height, and the X and Z variants run full length along their own
     * axis instead.
     */
    private static final bdt AABB_CENTER_AXIS_Y = new bdt(0.25D, 0.0D, 0.25D, 0.75D, 1.0D, 0.75D);
    private static final bdt AABB_CENTER_AXIS_X = new bdt(0.0D, 0.25D, 0.25D, 1.0D, 0.75D, 0.75D);
    private static final bdt AABB_CENTER_AXIS_Z = new bdt(0.25D, 0.25D, 0.0D, 0.75D, 0.75D, 1.0D);

    /**
     * Null until setProperty receives a "mapColor" key, so r(...) returns null before then.
     */
    private azt mapColor;
    /**
     * Stays SOLID unless setProperty matches one of the three other layer names.
     */
    private ajk renderLayer = ajk.SOLID;

    /**
     * Unlike the one-argument constructor, this one sets no starting values for the six CONNECTED
     * flags itself.
     */
    public BlockQuarterBlock(azs blockMaterialIn, azt blockMapColorIn) {
        super(blockMaterialIn, blockMapColorIn, new aub<?>[]{EDGE, CONNECTED_SOUTH, CONNECTED_WEST, CONNECTED_NORTH, CONNECTED_EAST, CONNECTED_UP, CONNECTED_DOWN});
        this.l = false;
    }

    public BlockQuarterBlock(azs materialIn) {
        super(materialIn, new aub<?>[]{EDGE, CONNECTED_SOUTH, CONNECTED_WEST, CONNECTED_NORTH, CONNECTED_EAST, CONNECTED_UP, CONNECTED_DOWN});
        // Starts every position with all six CONNECTED flags false, so non-center pieces, which
        // c(...) never updates, report no connections.
        this.y(this.t().a(CONNECTED_NORTH, Boolean.valueOf(false)).a(CONNECTED_EAST, Boolean.valueOf(false)).a(CONNECTED_SOUTH, Boolean.valueOf(false)).a(CONNECTED_WEST, Boolean.valueOf(false)).a(CONNECTED_UP, Boolean.valueOf(false)).a(CONNECTED_DOWN, Boolean.valueOf(false)));
        this.l = false;
    }

    /**
     * Keys are matched case-insensitively; each matched key returns true, and values other than
     * mapColor must be JsonElement instances, or the cast throws ClassCastException.
     */
    public boolean setProperty(@Nonnull String key, Object value) {
        if (key.equalsIgnoreCase("mapColor")) {
            // Cast without a check, so the value must already be an azt.
            this.mapColor = (azt) value;
            return true;
        }
        if (key.equalsIgnoreCase("renderLayer")) {
            // An unknown string, including "solid", leaves the current layer as it was, yet the
            // key still counts as handled and returns true.
            if (((JsonElement) value).getAsString().equalsIgnoreCase("cutout")) {
                this.renderLayer = ajk.CUTOUT;
            }
            if (((JsonElement) value).getAsString().equalsIgnoreCase("cutout_mipped")) {
                this.renderLayer = ajk.CUTOUT_MIPPED;
            }
            if (((JsonElement) value).getAsString().equalsIgnoreCase("translucent")) {
                this.renderLayer = ajk.TRANSLUCENT;
            }
            return true;
        }
        if (key.equalsIgnoreCase("woodtype")) {
            this.woodType = apn.a.fromName(((JsonElement) value).getAsString());
            return true;
        }
        // Unmatched keys fall through to the parent, whose result is returned as is.
        return super.setProperty(key, value);
    }

    public azt r(atl state) {
        return mapColor;
    }

    public ajk f() {
        return this.renderLayer;
    }

    @Nullable
    public apn.a getWoodType(atl state) {
        return this.woodType;
    }

    public boolean b(atl state) {
        return false;
    }

    public boolean k(atl state) {
        return false;
    }

    public boolean c(atl state) {
        return false;
    }

    /**
     * Numbers outside 0 to 14 match no EnumEdge, so byMetadata turns them into BOTTOM_SOUTH: 7
     * gives TOP_WEST, but 15 gives BOTTOM_SOUTH.
     */
    public atl a(int meta) {
        atl iblockstate = this.t();
        iblockstate = iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.byMetadata(meta));
        return iblockstate;
    }

    /**
     * Inverse of a(int) for values 0 to 14: TOP_WEST yields 7, and a(7) maps back to TOP_WEST.
     */
    public int e(atl state) {
        return ((BlockQuarterBlock.EnumEdge) state.c(EDGE)).metadata;
    }

    /**
     * Each of the fifteen EnumEdge values has its own case, so the box depends only on EDGE and
     * never on source or pos; e.g. TOP_NORTH gives x 0 to 1, y 0.5 to 1, z 0.5 to 1.
     */
    public bdt b(atl state, ajw source, co pos) {
        switch (state.c(EDGE)) {
            case BOTTOM_SOUTH:
                return AABB_BOTTOM_SOUTH;

            case BOTTOM_EAST:
                return AABB_BOTTOM_EAST;

            case BOTTOM_NORTH:
                return AABB_BOTTOM_NORTH;

            case BOTTOM_WEST:
                return AABB_BOTTOM_WEST;

            case TOP_SOUTH:
                return AABB_TOP_SOUTH;

            case TOP_EAST:
                return AABB_TOP_EAST;

            case TOP_NORTH:
                return AABB_TOP_NORTH;

            case TOP_WEST:
                return AABB_TOP_WEST;

            case SOUTH_EAST:
                return AABB_SOUTH_EAST;

            case SOUTH_WEST:
                return AABB_SOUTH_WEST;

            case NORTH_EAST:
                return AABB_NORTH_EAST;

            case NORTH_WEST:
                return AABB_NORTH_WEST;

            case CENTER_AXIS_Y:
                return AABB_CENTER_AXIS_Y;

            case CENTER_AXIS_X:
                return AABB_CENTER_AXIS_X;

            case CENTER_AXIS_Z:
                return AABB_CENTER_AXIS_Z;

            default:
                return k;
        }
    }

    /**
     * Non-center pieces are returned as passed in; for a center piece each CONNECTED flag is
     * recomputed from the neighbour reached through the pos method paired with that cv direction,
     * so the flags follow the world and are never part of the metadata number.
     */
    public atl c(atl state, ajw worldIn, co pos) {
        BlockQuarterBlock.EnumEdge enumFacing = state.c(EDGE);
        return enumFacing != BlockQuarterBlock.EnumEdge.CENTER_AXIS_X
                && enumFacing != BlockQuarterBlock.EnumEdge.CENTER_AXIS_Z &&
                enumFacing != BlockQuarterBlock.EnumEdge.CENTER_AXIS_Y ?
                state :
                state.a(CONNECTED_NORTH, Boolean
                        .valueOf(canConnectTo(worldIn, pos.c(), cv.NORTH, enumFacing)))
                        .a(CONNECTED_EAST, Boolean.valueOf(
                                canConnectTo(worldIn, pos.f(), cv.EAST, enumFacing)))
                        .a(CONNECTED_SOUTH, Boolean.valueOf(
                                canConnectTo(worldIn, pos.d(), cv.SOUTH, enumFacing)))
                        .a(CONNECTED_WEST, Boolean.valueOf(
                                canConnectTo(worldIn, pos.e(), cv.WEST, enumFacing)))
                        .a(CONNECTED_UP, Boolean
                                .valueOf(canConnectTo(worldIn, pos.a(), cv.UP, enumFacing)))
                        .a(CONNECTED_DOWN, Boolean.valueOf(
                                canConnectTo(worldIn, pos.b(), cv.DOWN, enumFacing)));
    }

    // A center-axis piece connects only to a neighbouring piece of this block lying along the perpendicular axis
    private boolean canConnectTo(ajw worldIn, co pos, cv facing, BlockQuarterBlock.EnumEdge parFacing) {
        // Worked cases: a CENTER_AXIS_X piece asked about DOWN returns true only when that
        // position holds CENTER_AXIS_Y; asked about WEST or EAST it reaches the final return
        // false, as does a CENTER_AXIS_Y piece asked about UP or DOWN.
        atl iblockstate = worldIn.o(pos);
        alu block = iblockstate.v();

        // Compared by reference, so a neighbour belonging to another instance of this class never
        // connects, even with a matching center piece.
        if (block != this) {
            return false;
        } else {
            final BlockQuarterBlock.EnumEdge face =
                    (BlockQuarterBlock.EnumEdge) iblockstate.c(EDGE);

            switch (facing) {
                case DOWN:

                    if (parFacing == BlockQuarterBlock.EnumEdge.CENTER_AXIS_X
                            || parFacing == BlockQuarterBlock.EnumEdge.CENTER_AXIS_Z)
                        return face == BlockQuarterBlock.EnumEdge.CENTER_AXIS_Y;
                    break;

                case UP:

                    if (parFacing == BlockQuarterBlock.EnumEdge.CENTER_AXIS_X
                            || parFacing == BlockQuarterBlock.EnumEdge.CENTER_AXIS_Z)
                        return face == BlockQuarterBlock.EnumEdge.CENTER_AXIS_Y;
                    break;

                case NORTH:

                    if (parFacing == BlockQuarterBlock.EnumEdge.CENTER_AXIS_Y
                            || parFacing == BlockQuarterBlock.EnumEdge.CENTER_AXIS_X)
                        return face == BlockQuarterBlock.EnumEdge.CENTER_AXIS_Z;
                    break;

                case SOUTH:

                    if (parFacing == BlockQuarterBlock.EnumEdge.CENTER_AXIS_Y
                            || parFacing == BlockQuarterBlock.EnumEdge.CENTER_AXIS_X)
                        return face == BlockQuarterBlock.EnumEdge.CENTER_AXIS_Z;
                    break;

                case WEST:

                    if (parFacing == BlockQuarterBlock.EnumEdge.CENTER_AXIS_Y
                            || parFacing == BlockQuarterBlock.EnumEdge.CENTER_AXIS_Z)
                        return face == BlockQuarterBlock.EnumEdge.CENTER_AXIS_X;
                    break;

                case EAST:

                    if (parFacing == BlockQuarterBlock.EnumEdge.CENTER_AXIS_Y
                            || parFacing == BlockQuarterBlock.EnumEdge.CENTER_AXIS_Z)
                        return face == BlockQuarterBlock.EnumEdge.CENTER_AXIS_X;
                    break;

                default:
                    break;
            }

            return false;
        }
    }

    /**
     * Starts from the value of t(), so only EDGE is changed here; the clicked face picks the group
     * of pieces and the hit coordinates pick one piece within it.
     */
    @Override
    public atl onBlockPlaced(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer, ri hand) {
        atl iblockstate = this.t();

        switch (facing) {
            case DOWN:
            case UP:

                // Top and bottom faces split into quadrants at 0.5 on hitX and hitZ: hitX 0.2,
                // hitZ 0.7 gives NORTH_WEST; hitX 0.8, hitZ 0.1 gives SOUTH_EAST.
                if (hitX < 0.5) {
                    if (hitZ < 0.5)
                        iblockstate = iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.SOUTH_WEST);
                    else iblockstate = iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.NORTH_WEST);
                } else {
                    if (hitZ < 0.5)
                        iblockstate = iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.SOUTH_EAST);
                    else iblockstate = iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.NORTH_EAST);
                }

                // The center window is 0.3 to 0.6 exclusive on both axes, not centred on 0.5, and
                // overrides the quadrant: hitX 0.4, hitZ 0.45 first picks SOUTH_WEST, then becomes
                // CENTER_AXIS_Y, while hitX 0.65 keeps its quadrant.
                if (hitX > 0.3D && hitX < 0.6D && hitZ > 0.3D && hitZ < 0.6D)
                    iblockstate = iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.CENTER_AXIS_Y);
                break;

            case NORTH:
                // North and south faces choose bottom or top from hitY alone at 0.5; hitZ plays no
                // part.
                iblockstate = hitY < 0.5 ?
                        iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.BOTTOM_NORTH) :
                        iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.TOP_NORTH);

                // A hit with hitY and hitX both strictly between 0.3 and 0.6 replaces the bottom
                // or top choice with CENTER_AXIS_Z.
                if (hitY > 0.3D && hitY < 0.6D && hitX > 0.3D && hitX < 0.6D)
                    iblockstate = iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.CENTER_AXIS_Z);

                break;

            case SOUTH:
                iblockstate = hitY < 0.5 ?
                        iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.BOTTOM_SOUTH) :
                        iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.TOP_SOUTH);
                if (hitY > 0.3D && hitY < 0.6D && hitX > 0.3D && hitX < 0.6D)
                    iblockstate = iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.CENTER_AXIS_Z);

                break;

            case WEST:
                // West and east faces use hitY for bottom or top and the hitZ, hitY window for
                // CENTER_AXIS_X; hitX plays no part.
                iblockstate = hitY < 0.5 ?
                        iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.BOTTOM_WEST) :
                        iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.TOP_WEST);
                if (hitZ > 0.3D && hitZ < 0.6D && hitY > 0.3D && hitY < 0.6D)
                    iblockstate = iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.CENTER_AXIS_X);

                break;

            case EAST:
                iblockstate = hitY < 0.5 ?
                        iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.BOTTOM_EAST) :
                        iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.TOP_EAST);
                if (hitZ > 0.3D && hitZ < 0.6D && hitY > 0.3D && hitY < 0.6D)
                    iblockstate = iblockstate.a(EDGE, BlockQuarterBlock.EnumEdge.CENTER_AXIS_X);

                break;
        }

        return iblockstate;
    }

    /**
     * Reports no solid face in any direction for every piece, including the full-height ones.
     */
    public boolean isFaceSolid(atl state, ajw blockAccess, co pos, cv facing) {
        return false;
    }

    /**
     * Each constant carries a lowercase name returned by both toString and m(), and a metadata
     * number equal to its declaration position, 0 through 14.
     */
    public enum EnumEdge implements ox {
        BOTTOM_SOUTH("bottom_south", 0),
        BOTTOM_EAST("bottom_east", 1),
        BOTTOM_NORTH("bottom_north", 2),
        BOTTOM_WEST("bottom_west", 3),
        TOP_SOUTH("top_south", 4),
        TOP_EAST("top_east", 5),
        TOP_NORTH("top_north", 6),
        TOP_WEST("top_west", 7),
        SOUTH_EAST("south_east", 8),
        SOUTH_WEST("south_west", 9),
        NORTH_EAST("north_east", 10),
        NORTH_WEST("north_west", 11),
        CENTER_AXIS_Y("center_axis_y", 12),
        CENTER_AXIS_X("center_axis_x", 13),
        CENTER_AXIS_Z("center_axis_z", 14);

        private final String name;
        private final int metadata;

        private EnumEdge(String name, int metadataIn) {
            this.name = name;
            this.metadata = metadataIn;
        }

        public String toString() {
            return this.name;
        }

        public String m() {
            return this.name;
        }

        public int getMetadata() {
            return this.metadata;
        }

        /**
         * Linear scan over all fifteen values; unmatched input such as -1 or 15 falls back to
         * BOTTOM_SOUTH instead of throwing.
         */
        public static BlockQuarterBlock.EnumEdge byMetadata(int meta) {
            for (BlockQuarterBlock.EnumEdge type : values()) {
                if (type.getMetadata() == meta)
                    return type;
            }

            return BOTTOM_SOUTH;
        }
    }
}
