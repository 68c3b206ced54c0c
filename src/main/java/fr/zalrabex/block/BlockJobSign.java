/*
 * Defines a sign block with fifteen possible values for its POSITION property. During placement,
 * the value is chosen from where the block is clicked, and it then fixes both the block's shape
 * and its 0–14 metadata. JSON configuration through setProperty stores the names of follow-up
 * signs and two action names, and onAllBlocksCreated later turns those names into block objects.
 * When onItemUse gets an action equal to the next or previous action name, replaceBlock puts a
 * random block from the matching list in place of the sign and copies POSITION over, so the
 * orientation survives the swap.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import unnamed.bdt;
import unnamed.alu;
import unnamed.co;
import unnamed.atm;
import unnamed.aej;
import unnamed.cv;
import unnamed.ri;
import unnamed.sw;
import unnamed.aay;
import unnamed.ajw;
import unnamed.atl;
import unnamed.ox;
import unnamed.afj;
import unnamed.azs;
import unnamed.atz;
import unnamed.ajs;

@BlockClass(name = "minefield:BlockJobSign")
public class BlockJobSign extends alu implements IUsableWithItem
{
    /**
     * Property holding the sign's EnumPosition. Every state read and write in this class goes
     * through it, and its values map one-to-one onto metadata 0 to 14.
     */
    public static final atz POSITION = atz.a("position", BlockJobSign.EnumPosition.class);
    
    /**
     * Each shape spans the whole block on two axes. The edge plates are 1/16 thick (0 to 0.0625,
     * or 0.9375 to 1), and the two axis plates are 1/16 wide around the centre, from 0.46875 to
     * 0.53125 (7.5/16 to 8.5/16).
     */
    private static final bdt JOBSIGN_FULL = new bdt(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    private static final bdt JOBSIGN_BOTTOM_WEST = new bdt(0.0D, 0.0D, 0.0D, 1.0D, 0.0625D, 1.0D);
    private static final bdt JOBSIGN_EAST = new bdt(0.9375D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    private static final bdt JOBSIGN_NORTH = new bdt(0.0D, 0.0D, 0.9375D, 1.0D, 1.0D, 1.0D);
    private static final bdt JOBSIGN_SOUTH = new bdt(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.0625D);
    private static final bdt JOBSIGN_WEST = new bdt(0.0D, 0.0D, 0.0D, 0.0625D, 1.0D, 1.0D);
    private static final bdt JOBSIGN_TOP_WEST = new bdt(0.0D, 0.9375D, 0.0D, 1.0D, 1.0D, 1.0D);
    private static final bdt JOBSIGN_X_AXIS = new bdt(0.46875D, 0.0D, 0.0D, 0.53125D, 1.0D, 1.0D);
    private static final bdt JOBSIGN_Z_AXIS = new bdt(0.0D, 0.0D, 0.46875D, 1.0D, 1.0D, 0.53125D);
    
    /**
     * Raw names from the nextSigns JSON array. This stays null until setProperty sees that key,
     * and onAllBlocksCreated resolves the names into nextSigns.
     */
    private ArrayList<String> nextSignsNames;
    private ArrayList<BlockJobSign> nextSigns;
    /**
     * Action name that makes onItemUse move to nextSigns. While it is null it never matches,
     * because equalsIgnoreCase(null) returns false.
     */
    private String nextSignActionName;
    
    /**
     * Same roles as the next-sign fields, filled from the previousSigns and previousAction keys.
     */
    private ArrayList<String> previousSignsNames;
    private ArrayList<BlockJobSign> previousSigns;
    private String previousSignActionName;
    

    public BlockJobSign(azs materialIn)
    {
        super(materialIn);
        this.a(aej.b);
        this.y(t().a(POSITION, EnumPosition.FULL));
    }


    /**
     * Only useful after setProperty has filled the name lists and the named blocks can be found
     * through alu.b. A list whose key was never set stays null, so replaceBlock returns false for
     * that direction.
     */
    @Override
    public void onAllBlocksCreated()
    {
        if(nextSignsNames != null)
        {
            nextSigns = new ArrayList<BlockJobSign>();
            for ( String nextSignsName : nextSignsNames ) {
                // The cast throws ClassCastException if a name resolves to a block of another
                // class, so every listed name must refer to a BlockJobSign.
                nextSigns.add(((BlockJobSign) alu.b(nextSignsName)));
            }
        }
        if(previousSignsNames != null)
        {
            previousSigns = new ArrayList<BlockJobSign>();
            for ( String previousSignsName : previousSignsNames ) {
                previousSigns.add(((BlockJobSign) alu.b(previousSignsName)));
            }
        }

    }

    /**
     * Keys are matched ignoring case, and the value must be a Gson JsonElement. The sign keys
     * expect an array of strings and the action keys a single string; any other shape makes Gson's
     * getAs calls throw. Setting a list key again replaces the earlier list instead of appending.
     * Any other key goes to the superclass.
     */
    @Override
    public boolean setProperty( @Nonnull String key, Object value )
    {
        if(key.equalsIgnoreCase("nextSigns"))
        {

            nextSignsNames = new ArrayList<String>();

            JsonArray array = ((JsonElement) value).getAsJsonArray();
            for ( JsonElement jsonElement : array )
            {
                String nextSignName = jsonElement.getAsString();
                nextSignsNames.add(nextSignName);
            }
            return true;
        }

        if(key.equalsIgnoreCase("previousSigns"))
        {
            previousSignsNames = new ArrayList<String>();

            JsonArray array = ((JsonElement) value).getAsJsonArray();
            for ( JsonElement jsonElement : array )
            {
                String previousSignName = jsonElement.getAsString();
                previousSignsNames.add(previousSignName);
            }
            return true;
        }

        if(key.equalsIgnoreCase("nextAction"))
        {
            this.nextSignActionName =  ((JsonElement) value).getAsString();
            return true;
        }
        if(key.equalsIgnoreCase("previousAction"))
        {
            this.previousSignActionName = ((JsonElement) value).getAsString();
            return true;
        }
        return super.setProperty(key, value);
    }

    /**
     * Given a placement side ( out ) and locations on sub block ( in ), return state of block placed at least place
     * one. Allow to place block at specific place on block ( i.e. slab top / bottom ) without being a function of the
     * location of the player
     */
    @Override
    public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer)
    {
        atl state = this.t();
        int x;
        int y;
        int z;
        float xPixel,yPixel,zPixel;
        // When placer.aM() is true, the click point is ignored and the sign fills the whole block.
        if(placer.aM())
        {
            return state.a(POSITION, EnumPosition.FULL);
        }
        else
        {
            // Each hit coordinate is scaled to a 0–16 pixel count and truncated; for example, hitX
            // 0.3 gives 4.8, which becomes 4.
            xPixel=(float)((int) (hitX*16));
            yPixel= (float)((int) (hitY*16));
            zPixel=(float)((int) (hitZ*16));

            // Pixels 0–4 give column 0, 5–10 give column 1 (the middle third), and 11–16 give
            // column 2. For example, hitZ 0.5 gives 8, so z is 1.
            if(xPixel<5)
            {
                x=0;
            }
            else if(xPixel<11)
            {
                x=1;
            }
            else
            {
                x=2;
            }
            if(zPixel<5)
            {
                z=0;
            }
            else if(zPixel<11)
            {
                z=1;
            }
            else
            {
                z=2;
            }

            // Only an exact hitY of 0 or 1 counts as a bottom or top click; any value in between
            // is treated as a side click with y = 1.
            if(hitY == 0)
            {
                y=0;
            }
            else if(hitY == 1)
            {
                y=2;
            }
            else
            {
                y=1;
            }
            if(y == 0 || y == 2) // place it to bottom or top
            {
                cv rotation = placer.bl();
                // A click in the middle column on either axis gives a centred plate. If
                // placer.bl() is NORTH or SOUTH the result is Z_AXIS, and if it is EAST or WEST
                // the result is X_AXIS.
                if(x == 1 || z == 1) // x or z axis case
                {
                    switch (rotation) {
                        case NORTH:
                        case SOUTH:
                            return state.a(POSITION, EnumPosition.Z_AXIS);

                        case EAST:
                        case WEST:
                            return state.a(POSITION, EnumPosition.X_AXIS);
                    }
                }
                else if(y==0) // top case
                {
                    // Here both x and z lie in an outer column. A hitY of 0 picks a TOP_ value and
                    // a hitY of 1 (y = 2) picks a BOTTOM_ value, each named after the direction
                    // returned by placer.bl().
                    switch (rotation) {
                        case NORTH:
                            return state.a(POSITION, EnumPosition.TOP_NORTH);
                        case SOUTH:
                            return state.a(POSITION, EnumPosition.TOP_SOUTH);
                        case EAST:
                            return state.a(POSITION, EnumPosition.TOP_EAST);

                        case WEST:
                            return state.a(POSITION, EnumPosition.TOP_WEST);
                    }
                }
                else // bottom case ... only one last possibility remaining
                {
                    switch (rotation) {
                        case NORTH:
                            return state.a(POSITION, EnumPosition.BOTTOM_NORTH);
                        case SOUTH:
                            return state.a(POSITION, EnumPosition.BOTTOM_SOUTH);
                        case EAST:
                            return state.a(POSITION, EnumPosition.BOTTOM_EAST);

                        case WEST:
                            return state.a(POSITION, EnumPosition.BOTTOM_WEST);
                    }
                }
            }
            else // mean we place it horizontally so we could have a state like left/right/rotation/behind/front
            {
                // An exact hitX of 0 gives EAST. Only hitX 1.0 reaches xPixel 16 for WEST, since
                // 0.99 gives 15.84, which truncates to 15. In contrast, zPixel 0 covers any hitZ
                // below 1/16; for example, 0.05 gives 0.8, which becomes 0.
                if(hitX == 0)
                {
                    return state.a(POSITION, EnumPosition.EAST);
                }
                else if(xPixel == 16)
                {
                    return state.a(POSITION, EnumPosition.WEST);
                }
                else if(zPixel == 0)
                {
                    return state.a(POSITION, EnumPosition.NORTH);
                }
                else if(zPixel == 16)
                {
                    return state.a(POSITION, EnumPosition.SOUTH);
                }
                else
                {
                    // Away from those four edges, the sign becomes a centred plate whose axis
                    // again follows the placer's direction.
                    cv rotation = placer.bl();
                    switch (rotation) {
                        case NORTH:
                        case SOUTH:
                            return state.a(POSITION, EnumPosition.Z_AXIS);


                        case EAST:
                        case WEST:
                            return state.a(POSITION, EnumPosition.X_AXIS);

                    }
                }

            }
            // Reached when placer.bl() returns a value that none of the switches handle; in that
            // case this.t() is returned unchanged.
            return state;
        }
    }

    /**
     * Used to determine ambient occlusion and culling when rebuilding chunks for render
     */
    public boolean b(atl state)
    {
        return false;
    }
    
    /**
     * Get the AABB box according to the position of the sign
     */
    
    public bdt b(atl state, ajw source, co pos)
    {
        // The four TOP_ values share the upper 1/16 slice and the four BOTTOM_ values share the
        // lower one. Their direction therefore affects only the state, not the shape.
        EnumPosition position = (EnumPosition)state.c(POSITION);
        switch (position)
        {
            case TOP_NORTH:
            case TOP_SOUTH:
            case TOP_EAST:
            case TOP_WEST:
                return JOBSIGN_TOP_WEST;
            case BOTTOM_EAST:
            case BOTTOM_NORTH:
            case BOTTOM_SOUTH:
            case BOTTOM_WEST:
                return JOBSIGN_BOTTOM_WEST;
            case EAST:
                return JOBSIGN_EAST;
            case WEST:
                return JOBSIGN_WEST;
            case NORTH:
                return JOBSIGN_NORTH;
            case SOUTH:
                return JOBSIGN_SOUTH;
            case FULL:
                return JOBSIGN_FULL;
            default:
                return j;
            case X_AXIS :
                return JOBSIGN_X_AXIS;
            case Z_AXIS :
                return JOBSIGN_Z_AXIS;
                
        }
    }
    

    public boolean c(atl state)
    {
        return false;
    }

    

    //Get the meta data directly from the position of the sign
    
    public int e(atl state)
    {
        // Returns the enum's own number, from 0 to 14, so e and a(int) round-trip. For example,
        // TOP_WEST gives 3, and byMetadata(3) gives TOP_WEST back.
        int i = ((EnumPosition)state.c(POSITION)).getMetadata();
        return i;
    }

    
    public atl a(int meta)
    {
        
        // Any metadata with no matching position, such as 15, falls back to FULL in byMetadata.
        return this.t().a(POSITION, EnumPosition.byMetadata(meta));
    }
    
    /**
     * The different position for a sign
     */
    public enum EnumPosition implements ox
    {
        /**
         * Possible position for a JobSign, it can be place on top / bottom / east / west / north / south / full 
         */
        Z_AXIS("z_axis",0),X_AXIS("x_axis",1),
        /**
         * The metadata numbers are distinct and run from 0 to 14 with no gaps, which byMetadata
         * and e(atl) depend on. The string names are what toString and m() return.
         */
        TOP_SOUTH("top_south",2),TOP_WEST("top_west",3), TOP_NORTH("top_north",4), TOP_EAST("top_east",5),
        BOTTOM_SOUTH("bottom_south",6),BOTTOM_WEST("bottom_west",7), BOTTOM_NORTH("bottom_north",8), BOTTOM_EAST("bottom_east",9),
        EAST("east",10), WEST("west",11), NORTH("north",12), SOUTH("south",13), FULL("full",14);

        private final String name;
        private final int metadata;

        EnumPosition(String name,int metadata)
        {
            this.name = name;
            this.metadata = metadata;
            
        }

        public String toString()
        {
            return this.name;
        }

        public String m()
        {
            return this.name;
        }

        public int getMetadata()
        {
            return this.metadata;
        }

        public static EnumPosition byMetadata(int meta)
        {
            // A linear scan over the fifteen values in which the first match wins. The result is
            // unambiguous because no two constants share a number.
            for (EnumPosition type : values())
            {
                if (type.getMetadata() == meta)
                {
                    return type;
                }
            }
            return FULL;
        }
    }
    
    protected atm b()
    {
        // Builds the atm from this block and POSITION, the one property that the state calls in
        // this class read and set.
        return new atm(this, POSITION);
    }

    @Override
    public boolean onItemUse( String actionName, atl state, ajs world, co pos, aay playerIn, afj itemStack, ri hand, cv facing, float hitX, float hitY, float hitZ )
    {
       // actionName must not be null, because equalsIgnoreCase is called on it. The next action is
       // tested first, so if both configured names match, the next list wins.
       if(actionName.equalsIgnoreCase(nextSignActionName))
       {
           return replaceBlock(state, world, pos, nextSigns);
       }
       else if(actionName.equalsIgnoreCase(previousSignActionName))
       {
           return replaceBlock(state, world, pos, previousSigns);
       }
       return false;
    }


    /**
     * A missing or empty list returns false and changes nothing. The client returns true without touching
     * the world, and only the server picks and places the replacement.
     */
    private static boolean replaceBlock( atl state, ajs world, co pos, ArrayList<BlockJobSign> nextSigns )
    {
        if(nextSigns == null || nextSigns.size() == 0)
        {
            return false;
        }
        if ( world.E )
        {
            return true;
        }

        // replace the block with a new one
        BlockJobSign newSign = nextSigns.get((int) (Math.random()*nextSigns.size()));
        // The index picked above is floor(Math.random() * size), which always lies between 0 and
        // size - 1. With three signs, a random value of 0.7 gives 2.1, so the index is 2. The old
        // POSITION is then copied onto the new sign's state, so the replacement keeps the same
        // shape and facing.
        atl newState = newSign.t();

        newState = newState.a(POSITION, state.c(POSITION));

        // replace block with new state
        world.a(pos, newState);

        return true;
    }
}
