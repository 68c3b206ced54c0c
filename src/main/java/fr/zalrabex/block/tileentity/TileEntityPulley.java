/*
 * Tile entity of a moving pulley block that carries a stored block state over a distance. F_ adds
 * 1/32 to progress per call once delay has run out. When progress reaches distance and the block
 * here is still pulley_moving, it places the stored state here when going down, places it distance
 * blocks away when going up with finalyShow, or otherwise calls b_2.g on its own position; then it
 * calls z() and b_2.s(c_2). For drawing, getStoredBlockStateForRender finds the pulley_moving
 * block that holds the visible segment, and renderOffsetY turns interpolated progress into a
 * fractional offset. All fields pass through NBT, and the update packet reuses that data.
 */
package fr.zalrabex.block.tileentity;

import javax.annotation.Nullable;

import unnamed.alu;
import unnamed.alv;
import unnamed.asc;
import unnamed.atl;
import unnamed.co;
import unnamed.du;
import unnamed.fz;
import unnamed.lf;

public class TileEntityPulley extends asc implements lf {
    /**
     * Looked up once by name and compared with the blocks at positions to find moving pulley
     * blocks.
     */
    private static final alu blockPulleyMoving = alu.b("minefield:pulley_moving");
    private atl storedBlockState;
    /**
     * Any other direction value is handled as going up.
     */
    private static final int DIRECTION_DOWN = 0;
    private int direction;
    /** whether the stored block is placed at the destination once the move ends */
    private boolean finalyShow;
    /**
     * progress and lastProgress are the current and previous tick values used for interpolation;
     * renderProgress caches the last interpolated result.
     */
    private float lastProgress;
    private float progress;
    private float renderProgress;

    /**
     * distance stays 0, so F_ does nothing until a(du) fills the fields.
     */
    public TileEntityPulley()
    {
    	this.storedBlockState = alv.a.t();
    }

    public TileEntityPulley(atl state, int direction, boolean finalyShow, int distance, float delay)
    {
        this.storedBlockState = state;
        this.direction = direction;
        this.finalyShow = finalyShow;
        this.distance = distance;
        this.delay = delay;
    }

    public boolean shouldBeRendered()
    {
        return this.getStoredBlockStateForRender().v() != alv.a;
    }

    /**
     * Returns the value cached by getProgress(float), which is only current after renderOffsetY
     * has run.
     */
    public float getProgress()
    {
    	return renderProgress;
    }

    private float getProgress(float partialTick)
    {
    	// With progress 2.0, lastProgress 1.96875 and partialTick 0.5 the result is 1.984375;
    	// anything above distance is clamped to it.
    	renderProgress = this.progress + (this.progress - this.lastProgress) * partialTick;
    	if (renderProgress > distance)
    		renderProgress = distance;
    	return renderProgress;
    }
    
    public int getDistance()
    {
    	return distance;
    }

    public atl getStoredBlockState()
    {
        return this.storedBlockState;
    }

    public atl getStoredBlockStateForRender()
    {
    	if (direction == DIRECTION_DOWN)
    	{
    		// Going down
    		if (this.delay > 0)
    			return alv.a.t();

    		// With distance 5 and progress 1.5 the offset is 5 - 1 - 1 = 3.
    		int blockOffset = distance - 1 - (int)progress;
	    	co targetPosition = c_2.c(blockOffset);
	    	atl targetState = b_2.o(targetPosition);
	
	    	// The stored state is only taken from a block that is still pulley_moving and holds a
	    	// TileEntityPulley; every other case ends at the alv.a.t() return.
	    	if (targetState.v() == blockPulleyMoving)
	    	{
	    		asc targetTileEntity = b_2.r(targetPosition);
	    		if (targetTileEntity instanceof TileEntityPulley)
	    		{
	    			TileEntityPulley pulley = (TileEntityPulley)targetTileEntity;
	    			return pulley.getStoredBlockState();
	    		}
	    	}
    	}
    	else
    	{
    		// going up
    		if (progress >= distance)
    			return alv.a.t();

	    	int blockOffset = (int)(progress);
	    	co targetPosition = c_2.c(blockOffset);
	    	atl targetState = b_2.o(targetPosition);
	
	    	if (targetState.v() == blockPulleyMoving)
	    	{
	    		asc targetTileEntity = b_2.r(targetPosition);
	    		if (targetTileEntity instanceof TileEntityPulley)
	    		{
	    			TileEntityPulley pulley = (TileEntityPulley)targetTileEntity;
	    			return pulley.getStoredBlockState();
	    		}
	    	}
    	}
    	return alv.a.t();
    }

    /**
     * Get the x coordinate offset from the position of this block entity that this block is rendering at
     */
    public double renderOffsetX()
    {
        return 0;
    }
    
    public double renderOffsetY(float partialTicks)
    {
    	if (direction == DIRECTION_DOWN)
    		return (distance - getProgress(partialTicks)) % 1;
    	else
    		return getProgress(partialTicks) % 1;
    }

    /**
     * Get the z coordinate offset from the position of this block entity that this block is rendering at
     */
    public double renderOffsetZ()
    {
        return 0;
    }

    /**
     * Forces progress to distance and runs F_ once, so the end-of-move actions happen at once; a
     * move that has already finished is left alone.
     */
    public void clearPoulieTileEntity()
    {
        if (this.progress < distance)
        {
            this.progress = distance;
            this.F_();
        }
    }

    /**
     * Allows the entity to update its state.
     */
    @Override
    public void F_()
    {
    	// A distance of 0 never moves or finishes.
    	if (distance == 0)
    		return;
    	
        this.lastProgress = this.progress;

        // At 1/32 per call a distance of 3 takes 96 calls, and the delay also shrinks by 1/32, so
        // a delay of 1.0 lasts 32 calls.
        if (delay <= 0)
        	this.progress += 0.03125;
        else
        {
        	lastProgress = -0.03125f;
        	delay -= 0.03125;
        }

        if (this.progress >= distance)
        {
            this.progress = distance;

            // The end actions only happen if the block here is still pulley_moving.
            if (this.b_2.o(this.c_2).v() == blockPulleyMoving)
            {
            	if (direction == DIRECTION_DOWN)
	            	b_2.a(c_2, storedBlockState, 2);
            	else
	            	if (this.finalyShow)
	            	{
	    	            // The pulley at the destination is run through F_ first, then this
	    	            // position gets b_2.g and the stored state is placed at the destination
	    	            // with flag 2.
	    	            co newPosition = c_2.b(distance);
	    	            
	    	        	if (b_2.o(newPosition).v() == blockPulleyMoving)
	    	        	{
	    	            	asc tileEntity = b_2.r(newPosition);
	    	            	if (tileEntity instanceof TileEntityPulley)
	    	            	{
	    	            		TileEntityPulley pulley = (TileEntityPulley)tileEntity;
	    	            		pulley.F_();
	    	            	}
	    	        	}
	    	            
	            		b_2.g(c_2);
	            		b_2.a(newPosition, storedBlockState, 2);
	            	}
	            	else
	            	{
	            		// Remove the moving block
	            		b_2.g(c_2);
	            	}
            }
            
            // These run once distance is reached, whether or not the block here was still
            // pulley_moving.
            this.z();
            this.b_2.s(this.c_2);
        }
    }

    /**
     * Reads a tile entity from NBT.
     */
    @Override
    public void a(du compound)
    {
        super.a(compound);
        // The stored state is rebuilt from the numeric id and metadata that b(du) writes; "facing"
        // holds direction and "extending" holds finalyShow.
        int storedBlockID = compound.h("blockId");
        int storedMetadata = compound.h("blockData");
        this.storedBlockState = alu.b(storedBlockID).a(storedMetadata);
        this.direction = compound.h("facing");
        // Setting both values avoids a jump in the first interpolation after loading.
        this.progress = this.lastProgress = compound.j("progress");
        this.finalyShow = compound.p("extending");
        this.distance = compound.h("distance");
        this.delay = compound.j("delay");
    }

    /**
     * Writes a tile entity to NBT.
     */
    @Override
    @Nullable
    public du b(du compound)
    {
        super.b(compound);
        compound.a("blockId", alu.h.a(this.storedBlockState.v()));
        compound.a("blockData", this.storedBlockState.v().e(this.storedBlockState));
        compound.a("facing", this.direction);
        compound.a("progress", this.progress);
        compound.a("extending", this.finalyShow);
        compound.a("distance", this.distance);
        compound.a("delay", this.delay);
        return compound;
    }

    /**
     * Update packet carrying this tile entity's data.
     */
    @Override
    @Nullable
    public fz c()
    {
        // The packet carries the position, the value 43 and the data from d().
        return new fz(this.c_2, 43, this.d());
    }

    /**
     * Data sent with the update packet.
     */
    @Override
    public du d()
    {
        // Sends exactly the data that the NBT save writes.
        return this.b(new du());
    }
    
    /**
     * delay counts down in F_ before any movement starts.
     */
    private float delay = 0.0f;
    public int distance;
}
