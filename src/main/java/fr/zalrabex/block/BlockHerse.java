package fr.zalrabex.block;

import unnamed.IBlockAccess;
import unnamed.IBlockState;
import unnamed.PropertyBool;
import unnamed.Material;
import unnamed.BlockPos;
import unnamed.EnumFacing;

@BlockClass(name="minefield:BlockHerse")
public class BlockHerse extends BlockMinefieldAxisXZWithVariant
{
    /**
     * Never stored. It is recomputed in getActualState, so the stored state keeps the default of
     * false.
     */
    private static final PropertyBool UNDER_CHAIN = PropertyBool.create("under_chain");

    public BlockHerse(Material materialIn, PropertyMinefield variant) {
        super(materialIn, materialIn.getMapColor(), variant, AXIS, UNDER_CHAIN, variant);

        setDefaultState(blockState.getBaseState().withProperty(AXIS, EnumFacing.Axis.X).withProperty(UNDER_CHAIN, Boolean.valueOf(false)));
    }

    @Override
    public IBlockState getActualState(IBlockState state, IBlockAccess worldIn, BlockPos pos)
    {
        // True only when the block directly above is a BlockChain.
        boolean underChain =  worldIn.getBlockState(pos.up()).getBlock() instanceof BlockChain;
        return state.withProperty(UNDER_CHAIN, Boolean.valueOf(underChain));
    }
}
