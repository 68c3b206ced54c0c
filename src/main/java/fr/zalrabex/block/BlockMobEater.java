/*
 * A block whose single MONSTER property picks one EnumMonster value, and whose metadata equals
 * that value's metadata number both ways: a(int) turns metadata into a state, e and d turn a state
 * back, and the tile entity made for a metadata gets the matching monster. Unknown metadata and
 * unknown entity ids both fall back to NONE, so every number maps to some state.
 */
package fr.zalrabex.block;

import fr.zalrabex.block.tileentity.TileEntityMobEater;

import unnamed.ajk;
import unnamed.ajs;
import unnamed.alo;
import unnamed.aqf;
import unnamed.asc;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.azs;
import unnamed.ox;

@BlockClass(
        name = "minefield:BlockMobEater"
)
public class BlockMobEater extends alo
{
    public static final atz<EnumMonster> MONSTER = atz.a("monster", EnumMonster.class);

    public BlockMobEater()
    {
        super(azs.s);
        this.y(this.t().a(MONSTER, EnumMonster.NONE));
    }

    /**
     * Returns a new instance of a block's tile entity class. Called on placing the block.
     */
    public asc a(ajs worldIn, int meta)
    {
        // A meta with no matching constant yields a tile entity for NONE, as byMetadata shows.
        return new TileEntityMobEater(EnumMonster.byMetadata(meta));
    }

    public boolean l(atl state)
    {
        return false;
    }

    public boolean c(atl state)
    {
        return false;
    }

    public boolean b(atl state)
    {
        return false;
    }

    public aqf a(atl state)
    {
        return aqf.MODEL;
    }

    public atl a(int meta)
    {
        return this.t().a(MONSTER, EnumMonster.byMetadata(meta));
    }

    public int e(atl state)
    {
        return state.c(MONSTER).getMetadata();
    }

    public ajk f()
    {
        return ajk.CUTOUT;
    }

    protected atm b()
    {
        return new atm(this, MONSTER);
    }

    public int d(atl state)
    {
        return state.c(MONSTER).getMetadata();
    }

    public static enum EnumMonster implements ox
    {
        NONE("None", 0),
        PIG("Pig", 1),
        SHEEP("Sheep", 2),
        CHICKEN("Chicken", 3),
        COW("Cow", 4),
        CREEPER("Creeper", 5),
        SKELETON("Skeleton", 6),
        SPIDER("Spider", 7),
        ZOMBIE("Zombie", 8),
        SLIME("Slime", 9),
        /**
         * Unlike the others, this name does not match its constant; byEntityId compares against
         * the lowercased name, so this value answers to zombie_pigman, not pigzombie.
         */
        PIGZOMBIE("zombie_pigman", 10),
        GHAST("Ghast", 11),
        WOLF("Wolf", 12),
        SQUID("Squid", 13);

        private final String name;
        /**
         * Equal to the ordinal for every constant, but all lookups go through this field, so
         * reordering the constants would not change stored metadata.
         */
        private final int metadata;

        private EnumMonster(String name, int metadata){
            this.name = name;
            this.metadata = metadata;
        }

        public String toString() {
            return this.name.toLowerCase();
        }

        /**
         * Gives the same lowercased text as toString.
         */
        public String m()
        {
            return this.name.toLowerCase();
        }

        public String getEntityName()
        {
            return name;
        }

        public int getMetadata()
        {
            return metadata;
        }

        /**
         * Linear scan over values(); a number with no constant, such as 14 or -1, returns NONE
         * instead of throwing.
         */
        public static EnumMonster byMetadata(int metadata)
        {
            for (EnumMonster monster : EnumMonster.values())
                if (monster.getMetadata() == metadata)
                    return monster;

            return NONE;
        }

        /**
         * Matches ignoring case against m(), so "Zombie" and "zombie" both give ZOMBIE; a null or
         * unknown id gives NONE.
         */
        public static EnumMonster byEntityId(String entityId)
        {
            for (EnumMonster monster : EnumMonster.values())
                if (monster.m().equalsIgnoreCase(entityId))
                    return monster;
            return NONE;
        }

    }
}
