/*
 * Inventory block that fires skyrockets through SkyrocketManager. TYPE, from 0 to 15, is both the
 * metadata and the value passed to launchRocket. TRIGGERED records the last result of the
 * worldIn.y checks, so a launch check runs only when that result turns true. checkLaunchRocket
 * removes one skyrocket item where worldIn.E is false and calls worldIn.c. The a(state, worldIn,
 * pos, id, param) override launches only where worldIn.E is true.
 */
package fr.zalrabex.block;

import fr.zalrabex.block.fireworks.SkyrocketManager;

import unnamed.aay;
import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alo;
import unnamed.alu;
import unnamed.aqf;
import unnamed.asc;
import unnamed.asi;
import unnamed.atl;
import unnamed.atm;
import unnamed.atx;
import unnamed.aua;
import unnamed.azs;
import unnamed.co;
import unnamed.cv;
import unnamed.dd;
import unnamed.rc;
import unnamed.rf;
import unnamed.ri;

@BlockClass(name = "minefield:BlockFireworksLauncher")
public class BlockFireworksLauncher extends alo
{
    public static final aua TYPE = aua.a("type", 0, 15);
    public static final atx TRIGGERED = atx.a("triggered");
    /**
     * One manager per block instance, created in the constructor.
     */
    private SkyrocketManager skyrocketManager;

    public BlockFireworksLauncher()
    {
        super(azs.e);
        // Default state is TYPE 0 with TRIGGERED false.
        this.y(A.b().a(TYPE, 0).a(TRIGGERED, false));
        this.skyrocketManager = new SkyrocketManager();
    }

    @Override
    public int d(atl state)
    {
        return state.c(TYPE);
    }

    @Override
    public int a(ajs worldIn)
    {
        return 4;
    }

    @Override
    public boolean a(atl state, ajs worldIn, co pos, int id, int param)
    {
        if (worldIn.E)
        {
            this.skyrocketManager.launchRocket(worldIn, pos, state.c(TYPE));
        }
        return true;
    }

    @Override
    public boolean a(ajs worldIn, co pos, atl state, aay playerIn, ri hand, cv heldItem, float side, float hitX, float hitY)
    {
        // When worldIn.E is false, an asi tile entity is passed to playerIn.a. Both branches
        // return true.
        if (worldIn.E)
        {
            return true;
        }
        else
        {
            asc tileEntity = worldIn.r(pos);
            if (tileEntity instanceof asi)
            {
                asi dispenser = (asi)tileEntity;
                playerIn.a((rc) dispenser);
            }
            return true;
        }
    }

    @Override
    public void a(atl state, ajs worldIn, co pos, alu blockIn, co neighborBlock)
    {
        // A false-to-true change of the checks on pos and pos.a() runs the launch check and sets
        // TRIGGERED. A true-to-false change only clears TRIGGERED, and no change does nothing.
        boolean flag = worldIn.y(pos) || worldIn.y(pos.a());
        boolean flag1 = state.c(TRIGGERED);

        if (flag && !flag1)
        {
            this.checkLaunchRocket(worldIn, pos, state);
            worldIn.a(pos, state.a(TRIGGERED, true), 4);
        }
        else if (!flag && flag1)
        {
            worldIn.a(pos, state.a(TRIGGERED, false), 4);
        }
    }

    @Override
    public void c(ajs worldIn, co pos, atl state)
    {
        // c runs the same launch check without looking at TRIGGERED.
        this.checkLaunchRocket(worldIn, pos, state);
    }

    private void checkLaunchRocket(ajs worldIn, co pos, atl state)
    {
        if (!worldIn.E)
        {
            asc tileEntity = worldIn.r(pos);

            if (tileEntity instanceof asi)
            {
                asi tileEntityLaunchDispenser = (asi)tileEntity;
                // Scans slots in order and acts only on the first skyrocket stack: tileEntity.a(i,
                // 1) takes one item, then worldIn.c(pos, this, 1, 0) is called. Without a
                // skyrocket nothing happens.
                for (int i = 0; i < tileEntityLaunchDispenser.v_(); i++)
                {
                    afj stack = tileEntityLaunchDispenser.a(i);
                    if (stack.c() == afh.b("minefield:skyrocket"))
                    {
                        tileEntityLaunchDispenser.a(i, 1);
                        worldIn.c(pos, this, 1, 0);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void b(ajs worldIn, co pos, atl state)
    {
        // Before the superclass b runs, the tile entity is handed to rf.a and worldIn.d is called
        // for this block.
        asc tileEntity = worldIn.r(pos);

        if (tileEntity instanceof asi)
        {
            rf.a(worldIn, pos, (asi)tileEntity);
            worldIn.d(pos, this);
        }

        super.b(worldIn, pos, state);
    }

    @Override
    public aqf a(atl state)
    {
        return aqf.MODEL;
    }

    @Override
    public asc a(ajs worldIn, int meta)
    {
        // Each new tile entity is an asi named "Fireworks", whatever meta is.
        asi tileEntityDispenser = new asi();
        tileEntityDispenser.a("Fireworks");
        return tileEntityDispenser;
    }

    /**
     * retrieves the subblocks for this block
     */
    @Override
    public void a(afh itemIn, aej tab, dd<afj> list)
    {
        // One stack per TYPE value from 0 to 15.
        for (int i = 0; i < 16; i++)
        {
            list.add(new afj(itemIn, 1, i));
        }
    }

    @Override
    public atl a(int meta)
    {
        // Metadata becomes TYPE directly. TRIGGERED is not encoded, so e and a(int) round-trip
        // only TYPE.
        return this.t().a(TYPE, meta);
    }

    @Override
    public int e(atl state)
    {
        return state.c(TYPE);
    }

    @Override
    protected atm b()
    {
        return new atm(this, TYPE, TRIGGERED);
    }
}
