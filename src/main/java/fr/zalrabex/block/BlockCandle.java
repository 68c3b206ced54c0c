/*
 * Candle block placed at one of nine spots on a 3×3 grid inside its cell or, when
 * canAttachToBlockBehind is set, at one of four support spots. Each state carries POSITION and an
 * OFFSET of 0 to 15 sixteenths; placement leaves OFFSET at 0, and c(state, world, pos) recomputes
 * it from the box of a neighbouring block. onAllBlocksCreated builds two boxes for each state from
 * the JSON height and width, so it must run after setProperty. b returns the box stretched toward
 * the support, while the particle method uses the candle-only box to put smoke and flame on top.
 */
package fr.zalrabex.block;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import unnamed.aej;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.aua;
import unnamed.aub;
import unnamed.azs;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.de;
import unnamed.ot;
import unnamed.ox;
import unnamed.sw;

@BlockClass(name = "minefield:BlockCandle")
public class BlockCandle extends alu
{
    /**
     * Shift in sixteenths of a block, along x or z for support positions and in y otherwise; it is
     * derived by c and never stored in metadata.
     */
    public static final aua OFFSET = aua.a("offset", 0, 15);
    /**
     * Accepts all thirteen positions; BlockCandleNoSupport passes a narrower property to the
     * constructor instead.
     */
    public static final atz<EnumCandlePosition> POSITION_SUPPORT = atz.a("position", EnumCandlePosition.class);
    /**
     * Keyed by full state including OFFSET; the full boxes include the 0.25 support extension, and
     * the candle boxes do not.
     */
    public final Map<atl, bdt> fullBoundingBoxes = new HashMap<>();
    public final Map<atl, bdt> candleBoundingBoxes = new HashMap<>();
    /**
     * Candle size in sixteenths, from the JSON height and width properties.
     */
    private int pixelHeight;
    private int pixelWidth;
    private boolean canAttachToBlockBehind;
    /**
     * Held per instance so a subclass can supply its own property; every method here reads
     * positions through this field.
     */
    private final atz<EnumCandlePosition> POSITION;

    public BlockCandle(atz<EnumCandlePosition> positionProperty) {
        super(azs.C, azs.C.r(), new aub[] {OFFSET, positionProperty});
        POSITION = positionProperty;
        // Default state is OFFSET 0 at MIDDLE, a value both position properties accept.
        y(t().a(OFFSET, Integer.valueOf(0)).a(positionProperty, EnumCandlePosition.MIDDLE));
        a(aej.c);
        a(true);
    }

    public BlockCandle() {
        this(POSITION_SUPPORT);
    }

    @Override
    public boolean setProperty(String key, Object value) {
        if(key.equalsIgnoreCase("height"))
        {
            JsonElement jsonElement = (JsonElement)value;
            this.pixelHeight = jsonElement.getAsInt();
            return true;
        }
        if(key.equalsIgnoreCase("width"))
        {
            JsonElement jsonElement = (JsonElement)value;
            this.pixelWidth = jsonElement.getAsInt();
            return true;
        }
        if(key.equalsIgnoreCase("canAttachToBlockBehind"))
        {
            JsonElement jsonElement = (JsonElement)value;
            this.canAttachToBlockBehind = jsonElement.getAsBoolean();
            return true;
        }
        return super.setProperty(key, value);
    }

    @Override
    public void onAllBlocksCreated() {
	    // Cleared first so a repeated call rebuilds both maps instead of keeping boxes from older
	    // sizes.
	    fullBoundingBoxes.clear();
	    candleBoundingBoxes.clear();
        // Both maps get one entry per state yielded by A.a(); the lookups in b and the particle
        // method depend on these entries.
        Iterator iterator = A.a().iterator();
        while (iterator.hasNext()) {
            atl state = (atl) iterator.next();
            bdt boundingBox = this.computeBoundingBoxForState(state, true);
            fullBoundingBoxes.put(state, boundingBox);
            bdt candleBoundingBox = this.computeBoundingBoxForState(state, false);
            candleBoundingBoxes.put(state, candleBoundingBox);
        }
    }

    /**
     * Centres a width-sized square on the position's posX/posZ pixel; e.g. MIDDLE (8, 8) with
     * width 4 gives x from 8/16 - 2/16 = 0.375 to 0.625. pixelWidth / 2 is integer division, so a
     * width of 5 also subtracts 2/16.
     */
    private bdt computeBoundingBoxForState(atl state, boolean extendSupport)
    {
        EnumCandlePosition position = (EnumCandlePosition)state.c(POSITION);
        int offset = state.c(OFFSET).intValue();
        float height = pixelHeight / 16.0f;
        float width = pixelWidth / 16.0f;
        float posX = position.getPosX() / 16.0f;
        float posZ = position.getPosZ() / 16.0f;
        posX -= (pixelWidth / 2) / 16.0f;
        posZ -= (pixelWidth / 2) / 16.0f;
        float supportMinX = 0.f;
        float supportMaxX = 0.f;
        float supportMinZ = 0.f;
        float supportMaxZ = 0.f;
        float yOffset = 0.f;
        if(position.isSupport())
        {
            float offsetXZ =  offset / 16.0f;
            cv facing = position.getFacing();
            // Support candles shift posX or posZ by OFFSET in the sign set per facing, and with
            // extendSupport the box grows 0.25 further on that same side; e.g. SUPPORT_4 (EAST,
            // posX 7) with width 4 and OFFSET 2 gives posX = 7/16 - 2/16 - 2/16 = 0.1875 and a
            // full box on x from -0.0625 to 0.4375.
            switch (facing) {
                case EAST:
                    posX -= offsetXZ;
                    if(extendSupport) {
                        supportMinX = 0.25f;
                    }
                    break;
                case NORTH:
                    posZ += offsetXZ;
                    if(extendSupport) {
                        supportMaxZ = 0.25f;
                    }
                    break;
                case SOUTH:
                    posZ -= offsetXZ;
                    if(extendSupport) {
                        supportMinZ = 0.25f;
                    }
                    break;
                case WEST:
                    posX += offsetXZ;
                    if(extendSupport) {
                        supportMaxX = 0.25f;
                    }
                    break;
            }
        }
        else
        {
            // Grid positions move in y instead; e.g. OFFSET 8 puts the box from -0.5 to height -
            // 0.5.
            yOffset -=  offset / 16.0f;
        }

        return new bdt(posX - supportMinX, yOffset, posZ - supportMinZ, posX + width + supportMaxX, height + yOffset, posZ + width + supportMaxZ);
    }

    protected atm b() {
        return new atm(this, new aub[] {OFFSET, POSITION});
    }

    public boolean c(atl state) {
        return false;
    }

    public boolean b(atl state) {
        return false;
    }

    public bdt b(atl state, ajw source, co pos) {
        // OFFSET is recomputed first because the map is keyed by the derived state; the lookup
        // returns null for a state that onAllBlocksCreated did not store.
        state = this.c(state, source, pos);
        return this.fullBoundingBoxes.get(state);
    }

    /**
     * c calls this only for support positions, whose facing is one of EAST, NORTH, SOUTH and WEST,
     * so the 1.0 default is not reached from there.
     */
    protected float GetXOffset(atl state, ajw worldIn, co pos)
    {
        EnumCandlePosition position = (EnumCandlePosition)state.c(POSITION);
        cv facing = position.getFacing();

        // The neighbour read is one step along facing.d() from the candle.
        co backBlockPos = pos.a(facing.d());
        atl backBlockState = worldIn.o(backBlockPos);
        alu backBlock = backBlockState.v();

        if(backBlock instanceof BlockCandle) return 0.0f;

        bdt bbox = backBlockState.d(worldIn, backBlockPos);

        double boundOffset = 1.0;

        // E.g. for EAST, a neighbour whose bbox.d is 0.75 gives 1 - 0.75 = 0.25, which c turns
        // into OFFSET 4.
        switch(facing)
        {
            case EAST:
                boundOffset = 1.0 - bbox.d;
                break;
            case NORTH:
                boundOffset = bbox.c;
                break;
            case SOUTH:
                boundOffset = 1.0 - bbox.f;
                break;
            case WEST:
                boundOffset = bbox.a;
        }
        return (float)boundOffset;
    }

    /**
     * For grid positions, returns 1 - bbox.e of the block at pos.b(), passed through ot.a with 0
     * and 1; support positions get 0. E.g. bbox.e 0.5 gives 0.5, OFFSET 8 in c, and
     * computeBoundingBoxForState then moves the box down by 0.5.
     */
    protected float GetYOffset(atl state, ajw worldIn, co pos)
    {
        EnumCandlePosition position = (EnumCandlePosition)state.c(POSITION);
        if(!position.isSupport()) {
        	atl bottomBlockState = worldIn.o(pos.b());
            bdt bbox = bottomBlockState.d(worldIn, pos.b());
            float offset = (float) (1.0 - bbox.e);
            return ot.a(offset, 0.0f, 1.0f);
        }

        return 0.0f;
    }

    /**
     * Derives OFFSET from neighbours each time it is asked; the cast truncates, so 0.3 × 16 = 4.8
     * becomes 4, and ot.a is given 0 and 15, the bounds of OFFSET.
     */
    public atl c(atl state, ajw worldIn, co pos) {
        int finalOffset = 0;

        EnumCandlePosition position = (EnumCandlePosition)state.c(POSITION);
        if(position.isSupport())
        {
            finalOffset = (int)(this.GetXOffset(state, worldIn, pos) * 16);
        } else {
            finalOffset = (int)(this.GetYOffset(state, worldIn, pos) * 16);
        }
        finalOffset = ot.a(finalOffset, 0, 15);

        return state.a(OFFSET, Integer.valueOf(finalOffset));
    }

    public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer) {
        atl state = t();
        //X axis
        int xPixel = (int)(hitX * 16);
        //Z axis
        int zPixel = (int)(hitZ * 16);
        // hitX and hitZ are scaled to pixels and split into thirds: 0 to 4 gives 0, 5 to 10 gives
        // 1, and 11 and up gives 2.
        int x = 0;
        if(xPixel < 5)
        {
            x = 0;
        }
        else if(xPixel < 11)
        {
            x = 1;
        }
        else
        {
            x = 2;
        }
        int z = 0;
        if(zPixel < 5)
        {
            z = 0;
        }
        else if(zPixel < 11)
        {
            z = 1;
        }
        else
        {
            z = 2;
        }


        // Placed against a top or bottom face
        if(facing == cv.DOWN || facing == cv.UP) {
            // x + z × 3 equals the metadata of the grid values NW to SE; e.g. hitX 0.7 (pixel 11,
            // x 2) and hitZ 0.2 (pixel 3, z 0) give 2, which is NE.
            state = state.a(POSITION, EnumCandlePosition.byMetadata(x + (z * 3)));
        }
        else if(canAttachToBlockBehind)
        {
            // Each clicked face picks the support value whose getFacing returns that same face,
            // which GetXOffset later uses to find the neighbour.
            switch(facing) {
                case EAST:
                    state = state.a(POSITION, EnumCandlePosition.SUPPORT_4);
                    break;
                case NORTH:
                    state = state.a(POSITION, EnumCandlePosition.SUPPORT_1);
                    break;
                case SOUTH:
                    state = state.a(POSITION, EnumCandlePosition.SUPPORT_2);
                    break;
                case WEST:
                    state = state.a(POSITION, EnumCandlePosition.SUPPORT_3);
                    break;
            }
        }
        else
        {
            // Without attachment, the clicked face fixes one grid coordinate and the hit point
            // gives the other: EAST uses column 0, WEST column 2, SOUTH row 0 and NORTH row 2.
            switch(facing) {
                case EAST:
                    state = state.a(POSITION, EnumCandlePosition.byMetadata(z * 3));
                    break;
                case NORTH:
                    state = state.a(POSITION, EnumCandlePosition.byMetadata(x + 6));
                    break;
                case SOUTH:
                    state = state.a(POSITION, EnumCandlePosition.byMetadata(x));
                    break;
                case WEST:
                    state = state.a(POSITION, EnumCandlePosition.byMetadata(2 + (z * 3)));
                    break;
            }
        }
        return state;
    }

    public boolean b(ajw worldIn, co pos) {
        return true;

    }

    public void a(atl stateIn, ajs worldIn, co pos, Random rand) {
        stateIn = this.c(stateIn, (ajw) worldIn, pos);
        // The candle-only box is used so that the 0.25 support extension in the full box does not
        // pull the flame off the candle's centre; OFFSET is refreshed first so the lookup key
        // matches a stored state.
        bdt boundingBox = this.candleBoundingBoxes.get(stateIn);

        // Smoke and flame appear at the box's x/z centre, 0.15 above bbox.e.
        double particleX = pos.p() + (boundingBox.a + boundingBox.d) / 2.0;
        double particleY = pos.q() + boundingBox.e + 0.15;
        double particleZ = pos.r() + (boundingBox.c + boundingBox.f) / 2.0;

        worldIn.a(de.SMOKE_NORMAL, particleX, particleY, particleZ, 0.0, 0.0, 0.0, new int[0]);
        worldIn.a(de.FLAME, particleX, particleY, particleZ, 0.0, 0.0, 0.0, new int[0]);
    }

    @Override
    public int e(atl state)
    {
        // Only POSITION goes into metadata, since c rebuilds OFFSET, so the values 0 to 12 cover
        // every stored state.
        return ((EnumCandlePosition) state.c(POSITION)).getMetadata();
    }

    @Override
    public atl a(int meta)
    {
        // Unknown metadata falls back to MIDDLE through byMetadata, and OFFSET stays 0.
        return this.t().a(POSITION, EnumCandlePosition.byMetadata(meta));
    }

    /**
     * Thirteen positions: metadata 0 to 8 form the 3×3 grid in x + z × 3 order, and 9 to 12 are
     * support spots; posX and posZ give the candle's centre in pixels within the cell.
     */
    public enum EnumCandlePosition implements ox
    {
        NW("north_west", 0, false, 3, 3),
        N("north", 1, false,  8, 3),
        NE("north_east", 2, false, 12, 3),
        W("west", 3, false, 3, 7),
        MIDDLE("midle", 4, false, 8, 8),
        E("east", 5, false, 12, 8),
        SW("south_west", 6, false, 3, 12),
        S("south", 7, false, 7, 12),
        SE("south_east", 8, false, 12, 12),
        SUPPORT_1("support_1", 9, true, 7, 8),
        SUPPORT_2("support_2", 10, true, 8, 7),
        SUPPORT_3("support_3", 11, true, 8, 8),
        SUPPORT_4("support_4", 12, true, 7, 7);

        private final String name;
        private final int metadata;
        private final boolean support;
        private final int posX;
        private final int posZ;



        EnumCandlePosition(String name, int metadata, boolean support, int posX, int posZ) {
            this.name = name;
            this.metadata = metadata;
            this.support = support;
            this.posX = posX;
            this.posZ = posZ;
        }


        /**
         * Grid positions report cv.UP; computeBoundingBoxForState and c ask for the facing only
         * for support positions.
         */
        public cv getFacing()
        {
            switch (this)
            {
                case SUPPORT_1:
                    return cv.NORTH;
                case SUPPORT_2:
                    return cv.SOUTH;
                case SUPPORT_3:
                    return cv.WEST;
                case SUPPORT_4:
                    return cv.EAST;
            }
            return cv.UP;
        }

        @Override
        public String toString()
        {
            return this.name;
        }

        @Override
        public String m()
        {
            return this.name;
        }

        public int getMetadata()
        {
            return this.metadata;
        }

        public boolean isSupport() { return support; }

        public int getPosX()
        {
            return posX;
        }


        public int getPosZ()
        {
            return posZ;
        }

        /**
         * Linear search over values(); a value with no match, such as 13 or -1, returns MIDDLE.
         */
        public static EnumCandlePosition byMetadata(int meta)
        {
            for(EnumCandlePosition type: EnumCandlePosition.values())
            {
                if(type.getMetadata() == meta) return type;
            }
            return MIDDLE;
        }
    }
}
