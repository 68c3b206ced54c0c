package fr.zalrabex.block;

import com.google.gson.JsonElement;

import javax.annotation.Nonnull;

import unnamed.BlockRenderLayer;
import unnamed.World;
import unnamed.IBlockAccess;
import unnamed.Block;
import unnamed.IBlockState;
import unnamed.BlockStateContainer;
import unnamed.PropertyBool;
import unnamed.PropertyEnum;
import unnamed.Material;
import unnamed.AxisAlignedBB;
import unnamed.BlockPos;
import unnamed.EnumFacing;
import unnamed.EntityLivingBase;

/**
 * A chain lying horizontally. Only AXIS is stored in meta, and every LINK flag is derived from
 * neighbours in getActualState.
 */
@BlockClass(name="minefield:BlockHorizontalChain")
public class BlockHorizontalChain extends Block
{
    public static final PropertyEnum<EnumFacing.Axis> AXIS = PropertyEnum.create("axis", EnumFacing.Axis.class, new EnumFacing.Axis[] {EnumFacing.Axis.X, EnumFacing.Axis.Z});
    public static final PropertyBool LINK_TOP = PropertyBool.create("link_top");
    public static final PropertyBool LINK_BOTTOM = PropertyBool.create("link_bottom");
    public static final PropertyBool LINK_NORTH = PropertyBool.create("link_north");
    public static final PropertyBool LINK_SOUTH = PropertyBool.create("link_south");

    /**
     * Corners are listed max-first on one axis, and AxisAlignedBB orders each pair. With AXIS X
     * the box spans the full Z depth and 0.3 to 0.7 on X and Y. With AXIS Z it spans the full X
     * width instead.
     */
    private final AxisAlignedBB CHAIN_AABB_X = new AxisAlignedBB(0.30000001192092896D, 0.30000001192092896D, 1.0D, 0.699999988079071D, 0.699999988079071D, 0.0D);
    private final AxisAlignedBB CHAIN_AABB_Z = new AxisAlignedBB(1.0D, 0.30000001192092896D, 0.30000001192092896D, 0.0D, 0.699999988079071D, 0.699999988079071D);

    private BlockChain chain = null;
    private String chainName = null;

    @Override
    public void onAllBlocksCreated()
    {
        // Runs once every block exists. chainName comes from the "chainBlock" property, which must
        // be set before this runs.
        chain = (BlockChain)Block.getBlockFromName(chainName);
    }

    @Override
    public boolean setProperty(@Nonnull String key, Object value)
    {
        // The key is matched case-insensitively, and the value must be a JSON string naming the
        // chain block.
        if(key.equalsIgnoreCase("chainBlock")) {
            chainName = ((JsonElement) value).getAsString();
            return true;
        }

        return super.setProperty(key, value);
    }

    public BlockHorizontalChain(Material materialIn)
    {
        super(materialIn);
        setDefaultState(blockState.getBaseState().withProperty(AXIS, EnumFacing.Axis.X).withProperty(LINK_TOP, Boolean.valueOf(false)).withProperty(LINK_BOTTOM, Boolean.valueOf(false)).withProperty(LINK_NORTH, Boolean.valueOf(false)).withProperty(LINK_SOUTH, Boolean.valueOf(false)));
    }

    @Override
    public AxisAlignedBB getBoundingBox(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        EnumFacing.Axis axis = (EnumFacing.Axis)state.getValue(AXIS);
        if (axis == EnumFacing.Axis.X)
            return CHAIN_AABB_X;
        else if (axis == EnumFacing.Axis.Z)
            return CHAIN_AABB_Z;
        return NULL_AABB;
    }

    @Override
    public BlockRenderLayer getBlockLayer()
    {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public IBlockState getActualState(IBlockState state, IBlockAccess worldIn, BlockPos pos)
    {
        // The top and bottom links show a chain block directly above or below.
        IBlockState blockState = worldIn.getBlockState(pos.up());
        state = state.withProperty(LINK_TOP, Boolean.valueOf(blockState.getBlock() == chain));

        blockState = worldIn.getBlockState(pos.down());
        state = state.withProperty(LINK_BOTTOM, Boolean.valueOf(blockState.getBlock() == chain));

        EnumFacing.Axis axis = ((EnumFacing.Axis)worldIn.getBlockState(pos).getValue(AXIS));
        // AXIS X links along Z to the north and south. AXIS Z links along X, reusing LINK_NORTH
        // for east and LINK_SOUTH for west. A neighbour links if it is the chain block or a
        // horizontal chain on the other axis.
        if(axis == EnumFacing.Axis.X) {
            blockState = worldIn.getBlockState(pos.north());
            state = state.withProperty(LINK_NORTH, Boolean.valueOf(blockState.getBlock() == chain || blockState.getBlock() == this && blockState.getValue(AXIS)!=EnumFacing.Axis.X));

            blockState = worldIn.getBlockState(pos.south());
            state = state.withProperty(LINK_SOUTH, Boolean.valueOf(blockState.getBlock() == chain || blockState.getBlock() == this && blockState.getValue(AXIS)!=EnumFacing.Axis.X));
        } else {
            blockState = worldIn.getBlockState(pos.east());
            state = state.withProperty(LINK_NORTH, Boolean.valueOf(blockState.getBlock() == chain || (blockState.getBlock() == this && blockState.getValue(AXIS)!=EnumFacing.Axis.Z)));

            blockState = worldIn.getBlockState(pos.west());
            state = state.withProperty(LINK_SOUTH, Boolean.valueOf(blockState.getBlock() == chain || (blockState.getBlock() == this && blockState.getValue(AXIS)!=EnumFacing.Axis.Z)));
        }

        return state;
    }

    @Override
    public IBlockState getStateForPlacement(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        IBlockState state = super.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);

        // The chain runs across the placer's view direction
        EnumFacing.Axis axis = placer.getHorizontalFacing().getAxis();
        if(axis == EnumFacing.Axis.X)
            state = state.withProperty(AXIS, EnumFacing.Axis.Z);
        else
            state = state.withProperty(AXIS, EnumFacing.Axis.X);
        
        return state;
    }

    private static int getMetaForAxis(EnumFacing.Axis axis)
    {
        // X maps to 1, Z to 2 and anything else to 0. getStateFromMeta reads 2 and 3 as Z, and 0
        // or 1 as X.
        return (axis == EnumFacing.Axis.X) ? 1 : ((axis == EnumFacing.Axis.Z) ? 2 : 0);
    }

    @Override
    public boolean isOpaqueCube(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean isFullCube(IBlockState state) {
        return false;
    }

    @Override
    public IBlockState getStateFromMeta(int meta)
    {
        return getDefaultState().withProperty(AXIS, ((meta & 3) >= 2) ? EnumFacing.Axis.Z : EnumFacing.Axis.X);
    }

    @Override
    public int getMetaFromState(IBlockState state)
    {
        return getMetaForAxis((EnumFacing.Axis)state.getValue(AXIS));
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, AXIS, LINK_TOP, LINK_BOTTOM, LINK_NORTH, LINK_SOUTH);
    }
}
