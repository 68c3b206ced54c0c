/*
 * Reports aqf.INVISIBLE from a(state) unless setVisible(true) has been called, in which case it
 * defers to the superclass.
 */
package fr.zalrabex.block;

import unnamed.ajk;
import unnamed.alu;
import unnamed.aqf;
import unnamed.atl;
import unnamed.azs;

@BlockClass(name="minefield:BlockInvisible")
public class BlockInvisible extends alu
{
    /**
     * Held on the block instance, so one setVisible call changes the result at every position that
     * uses this block.
     */
    private boolean visible =false;

    public BlockInvisible()
    {
        super(azs.s);
        visible = false;
    }

    @Override
    public aqf a(atl state)
    {
        if(visible)
            return super.a(state);
        return aqf.INVISIBLE;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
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
    public ajk f()
    {
        return ajk.CUTOUT;
    }
}
