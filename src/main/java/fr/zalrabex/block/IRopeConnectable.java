/*
 * Contract reporting, for a given atl state, an integer level and whether it shares a cv.a axis.
 */
package fr.zalrabex.block;

import unnamed.atl;
import unnamed.cv;

public interface IRopeConnectable
{
    public int getLevel(atl blockState);
    public boolean hasSameAxis(atl blockState, cv.a axis);
}
