package fr.zalrabex.block;

import fr.zalrabex.block.tileentity.TileEntityMinetoys;

import unnamed.ajs;
import unnamed.ani;
import unnamed.aqf;
import unnamed.asc;
import unnamed.atl;
import unnamed.azs;
import unnamed.azt;
import unnamed.co;
import unnamed.cv;

@BlockClass(
        name = "minefield:BlockMinetoys"
)
public class BlockMinetoys extends BlockMinefieldRotateWithVariant implements ani
{
    public BlockMinetoys(azs materialIn, PropertyMinefield variant) {
        this(materialIn, materialIn.r(), variant);
    }

    public BlockMinetoys(azs materialIn, azt color, PropertyMinefield variant)
    {
        super(materialIn, color, variant);
        // The flag is set after super() so that it is not overwritten by the superclass
        // constructor.
        this.u = true;
    }

    protected boolean isInvalidNeighbor(ajs worldIn, co pos, cv facing)
    {
        return worldIn.o(pos.a(facing)).a() == azs.A;
    }

    /**
     * Only the four horizontal neighbours are checked. The blocks above and below are never
     * tested.
     */
    protected boolean hasInvalidNeighbor(ajs worldIn, co pos)
    {
        return this.isInvalidNeighbor(worldIn, pos, cv.NORTH) || this.isInvalidNeighbor(worldIn, pos, cv.SOUTH) || this.isInvalidNeighbor(worldIn, pos, cv.WEST) || this.isInvalidNeighbor(worldIn, pos, cv.EAST);
    }

    public aqf a(atl state)
    {
        // This block draws nothing through its block model.
        return aqf.INVISIBLE;
    }

    public void b(ajs worldIn, co pos, atl state)
    {
        super.b(worldIn, pos, state);
        worldIn.s(pos);
    }

    /**
     * Called on server when World#addBlockEvent is called. If server returns true, then also called on the client. On
     * the Server, this may perform additional changes to the world, like pistons replacing the block with an extended
     * base. On the client, the update may involve replacing tile entities, playing sounds, or performing other visual
     * actions to reflect the server side changes.
     */
    public boolean a(atl state, ajs worldIn, co pos, int eventID, int eventParam)
    {
        // The superclass result is ignored. The answer comes only from the tile entity, and it is
        // false when none exists at pos.
        super.a(state, worldIn, pos, eventID, eventParam);
        asc tileentity = worldIn.r(pos);
        return tileentity == null ? false : tileentity.c(eventID, eventParam);
    }

    /**
     * Returns a new instance of a block's tile entity class. Called on placing the block.
     */
    public asc a(ajs worldIn, int meta)
    {
        // Every placement gets a fresh tile entity. Meta is not used.
        return new TileEntityMinetoys();
    }
}
