/*
 * Vertical stairs whose render layer is CUTOUT_MIPPED when either a runtime graphics flag or the
 * fancyGraphics property is set, and SOLID otherwise. Harvesting with an afl.bm stack while
 * worldIn.E is false yields the block itself instead of the inherited result. No face ever counts
 * as solid.
 */
package fr.zalrabex.block;

import com.google.gson.JsonElement;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import unnamed.aay;
import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.afl;
import unnamed.ajk;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.asc;
import unnamed.atl;
import unnamed.co;
import unnamed.cv;

@BlockClass(name = "minefield:BlockVerticalTransparentStairs")
public class BlockVerticalTransparentStairs extends BlockVerticalStairs implements IModifiableGraphicLevel
{
    /**
     * Written only by mfSetGraphicsLevel, so it can change after setup, while fancyGraphics is set
     * from configuration; either one being true makes f() return CUTOUT_MIPPED.
     */
    private boolean isTransparent;
    private boolean fancyGraphics = false;

    public BlockVerticalTransparentStairs(atl modelState)
    {
        super(modelState);
        a(false);
        a(aej.c);
        c(0.2F);
        d(1);
    }

    @Override
    public boolean setProperty(@Nonnull String key, Object value)
    {
        if(key.equalsIgnoreCase("fancyGraphics"))
        {
            // The value must be a JSON element readable as a boolean.
            fancyGraphics = ((JsonElement)value).getAsBoolean();
            return true;
        }
        return super.setProperty(key, value);
    }

    @Override
    public void mfSetGraphicsLevel(boolean fancy)
    {
        this.isTransparent = fancy;
    }

    @Override
    public ajk f()
    {
        return this.isTransparent || fancyGraphics ? ajk.CUTOUT_MIPPED : ajk.SOLID;
    }

    @Override
    public boolean u(atl state)
    {
        return false;
    }

    @Override
    public void a(ajs worldIn, aay player, co pos, atl state, @Nullable asc te, @Nullable afj stack)
    {
        // Every other case, a null stack included, goes to the inherited harvest.
        if (!worldIn.E && stack != null && stack.c() == afl.bm)
        {
            // A single item built from afh.a(this), with no metadata argument.
            a(worldIn, pos, new afj(afh.a(this), 1));
        }
        else
        {
            super.a(worldIn, player, pos, state, te, stack);
        }
    }

    @Override
    public boolean isFaceSolid(atl state, ajw blockAccess, co pos, cv facing)
    {
        return false;
    }
}
