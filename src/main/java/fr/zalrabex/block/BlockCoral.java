/*
 * Coral block whose variant lives in a PropertyMinefield that serves as its only state property.
 * In b it spreads copies of itself, alga or a rarer light plant into nearby water. setProperty
 * stores the names of the alga and light blocks from JSON. onAllBlocksCreated then resolves those
 * names to block instances, so it must run before b reaches ExpandToNearBlock, which uses both.
 * Metadata maps directly to the TYPE value.
 */
package fr.zalrabex.block;

import com.google.gson.JsonElement;

import java.util.Random;

import javax.annotation.Nonnull;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.atl;
import unnamed.atm;
import unnamed.co;
import unnamed.cv;
import unnamed.dd;

@BlockClass(name = "minefield:BlockCoral")
public class BlockCoral extends BlockWaterPlant implements IHasPropertyMinefield
{
    /**
     * The same object handed to the superclass constructor; it supplies byMetadata and each
     * value's metadata number.
     */
    public final PropertyMinefield TYPE;
    private BlockAlga algaBlock = null;
    /**
     * Holds the configured name only between setProperty and onAllBlocksCreated; the resolved
     * block is kept in algaBlock.
     */
    private String algaBlockName = null;
    private BlockWaterPlant lightWaterPlant= null;
    private String lightWaterPlantName= null;

    public BlockCoral(PropertyMinefield properties)
    {
        super(properties);
        this.TYPE = properties;
    }

    @Override
    public void onAllBlocksCreated()
    {
        // Resolution happens before the superclass hook runs. A configured block of another type
        // fails here with ClassCastException.
        this.algaBlock = (BlockAlga)alu.b(this.algaBlockName);
        this.lightWaterPlant = (BlockWaterPlant)alu.b(this.lightWaterPlantName);
        super.onAllBlocksCreated();
    }

    @Override
    public boolean setProperty(@Nonnull String name, Object value)
    {
        // Keys match case-insensitively. The value must be a JsonElement holding a string, or the
        // cast or getAsString throws. Unknown keys fall through to the superclass.
        if (name.equalsIgnoreCase("algaBlock"))
        {
            this.algaBlockName = ((JsonElement) value).getAsString();
            return true;
        }
        else if (name.equalsIgnoreCase("lightBlock"))
        {
            this.lightWaterPlantName= ((JsonElement) value).getAsString();
            return true;
        }
        return super.setProperty(name, value);
    }

    @Override
    public void a(afh itemIn, aej tab, dd<afj> list)
    {
        // Lists sixteen stacks, one for each metadata value from 0 to 15.
        for (int i = 0; i < 16; i++)
        {
            list.add(new afj(itemIn, 1, i));
        }
    }

    @Override
    public int d(atl state)
    {
        // d returns the same number as e, which is the variant's metadata.
        return this.e(state);
    }

    @Override
    public atl a(int meta)
    {
        return this.t().a(TYPE, TYPE.byMetadata(meta));
    }

    @Override
    public int e(atl state)
    {
        return state.c(TYPE).metadata;
    }

    @Override
    protected atm b()
    {
        return new atm(this, TYPE);
    }

    @Override
    public void b(ajs worldIn, co pos, atl state, Random rand)
    {
        if (!worldIn.E)
        {
            this.ExpandToNearBlock(worldIn, pos);
        }
    }

    private void ExpandToNearBlock(ajs worldIn, co pos)
    {
        // Counts this block in the 3x3x3 cube around pos, including pos itself. Above 5, meaning
        // at least 6 of the 27 cells, the coral stops spreading and covers its ground with alga
        // instead.
        int density = 0;
        for (int i = -1; i <= 1; i++)
        {
            for (int j = -1; j <= 1; j++)
            {
                for (int k = -1; k <= 1; k++)
                {
                    atl state = worldIn.o(pos.b(j).f(i).d(k));
                    if (state.v() == this)
                    {
                        density++;
                    }
                }
            }
        }
        if (density > 5)
        {
            this.coverBottomBlockWithAlga(worldIn, pos);
            return;
        }
        atl newState;
        atl state = worldIn.o(pos);
        // Picks what to place. The light plant wins 1 time in 55. Otherwise alga wins 1 in 4,
        // about 24.5% overall (54/55 × 1/4). Otherwise the block gets a copy of this coral's
        // state, with a 1/16 chance each of moving TYPE to previous or next and 14/16 unchanged.
        if (worldIn.r.nextInt(55) == 0)
        {
            // Place Light Corail near corail
            newState = this.lightWaterPlant.t();
        }
        else if (worldIn.r.nextInt(4) == 0)
        {
            // Place alga near corail
            newState = this.algaBlock.t();
        }
        else
        {
            // Change color
            int rnd = worldIn.r.nextInt(16);
            if (rnd == 0)
            {
                newState = state.a(TYPE, state.c(TYPE).previous());
            }
            else if (rnd == 1)
            {
                newState = state.a(TYPE, state.c(TYPE).next());
            }
            else
            {
                newState = state;
            }
        }
        // Expand corail
        co targetBlockPosXZ = pos.a(cv.b(worldIn.r.nextInt(4)));
        for (int y = -1; y <= 1; y++)
        {
            co targetBlockPos = targetBlockPosXZ.b(y);
            atl nearBlockState = worldIn.o(targetBlockPos);
            if (isWaterBlock(nearBlockState.v()))
            {
                atl bottom = worldIn.o(targetBlockPos.b());
                if (isValidGroundBlock(bottom.v()))
                {
                    if (canBlockStay(worldIn, targetBlockPos))
                    {
                        worldIn.a(targetBlockPos, newState);
                        break;
                    }
                }
            }
        }
        // Keep expanding while possible, otherwise cover the ground with alga
        if (canExpandToNearBlock(worldIn, pos))
        {
            worldIn.a(pos, worldIn.o(pos).v(), this.a(worldIn));
        }
        else
        {
            this.coverBottomBlockWithAlga(worldIn, pos);
        }

    }

    @Override
    public void c(ajs worldIn, co pos, atl state)
    {
        // When worldIn.E is false, c makes the same worldIn.a call that b uses to keep expanding,
        // then runs the superclass c.
        if (!worldIn.E)
        {
            worldIn.a(pos, worldIn.o(pos).v(), this.a(worldIn));
        }
        super.c(worldIn, pos, state);
    }

    @Override
    public PropertyMinefield getMinefieldProperty()
    {
        return this.TYPE;
    }
}
