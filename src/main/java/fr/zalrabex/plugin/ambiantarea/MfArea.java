/*
 * Axis-aligned box given by integer corners, optionally joined with extension boxes. The distance
 * from a point to the group is the smallest distance to any box in it, and zero means the point is
 * inside.
 */
package fr.zalrabex.plugin.ambiantarea;

import java.util.ArrayList;

import unnamed.bdw;
import unnamed.bes;
import unnamed.bps;

public class MfArea
{
	protected final int minX;
	protected final int minY;
	protected final int minZ;
	protected final int maxX;
	protected final int maxY;
	protected final int maxZ;
	protected final bdw min;
	protected final bdw max;
	protected final bdw center;
	protected final bdw halfDiag;
	/**
	 * Extra boxes treated as part of this area; each can have its own extensions, which are
	 * searched recursively.
	 */
	ArrayList<MfArea> extensions;
	
	public MfArea(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
	{
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;

		this.min = new bdw(this.minX, this.minY, this.minZ);
		this.max = new bdw(this.maxX, this.maxY, this.maxZ);
		this.center = this.min.e(this.max).a(0.5);
		this.halfDiag = this.max.d(this.center);
		this.extensions = new ArrayList<MfArea>();
	}

	public ArrayList<MfArea> getExtensions() {return extensions;}

	/**
	 * A plain box is in range while the player stands in it or in one of its extensions.
	 */
	protected boolean isInRange()
	{
		bps player = bes.z().h_2;
		return getDistancePointToAABB(new bdw(player.p, player.q, player.r)) == 0.0f;
	}

	/**
	 * A plain box keeps no state to refresh.
	 */
	protected void update()
	{
	}
	public void addExtension(MfArea extension) {extensions.add(extension);}
	
	/**
	 * Per axis, takes how far the point lies beyond the box's half size from the center, clamps it
	 * at zero with max(), and reduces the result to one number, so a point inside gives 0.
	 * Extensions are consulted only while the result is still above zero, and the smallest result
	 * wins.
	 */
	float getDistancePointToAABB(bdw parPoint)
	{
	    bdw locDiff = parPoint.d(this.center);
	    bdw locAbsDot = locDiff.abs();
	    bdw locDelta = this.max(locAbsDot.d(this.halfDiag), new bdw(0.0, 0.0, 0.0));
	    float locResult = (float)(locDelta.b());
	    for (MfArea ext : extensions) {
	    	if (locResult == 0.0f)
	    		break;
	    	locResult = Math.min(locResult, ext.getDistancePointToAABB(parPoint));
	    }
	    return locResult;
	}

	/**
	 * Componentwise maximum of two vectors, used above to drop negative per-axis gaps.
	 */
	private bdw max(bdw a, bdw b) 
	{
	    return new bdw(Math.max(a.b,b.b), Math.max(a.c,b.c), Math.max(a.d,b.d));
	}
}
