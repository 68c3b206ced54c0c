package fr.zalrabex.block;

import javax.annotation.Nullable;

import unnamed.CreativeTabs;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.World;
import unnamed.IBlockAccess;
import unnamed.Block;
import unnamed.BlockRenderLayer;
import unnamed.SoundType;
import unnamed.IBlockState;
import unnamed.BlockStateContainer;
import unnamed.PropertyBool;
import unnamed.PropertyInteger;
import unnamed.PropertyDirection;
import unnamed.Material;
import unnamed.AxisAlignedBB;
import unnamed.BlockPos;
import unnamed.EnumFacing;
import unnamed.NonNullList;
import unnamed.EntityLivingBase;

/**
 * A thin decoration lying flat on the block below or hung on a wall. When wall-mounted, FACING
 * names the side its support is on. On the ground it holds the placer's heading.
 */
@BlockClass(name="minefield:BlockGroundDecoration")
public class BlockGroundDecoration extends Block
{
    /**
     * Limited to the four horizontal faces, so no state describes hanging from a ceiling.
     */
    public static final PropertyDirection FACING = PropertyDirection.create("facing", EnumFacing.Plane.HORIZONTAL);
    public static final PropertyBool ON_GROUND = PropertyBool.create("onground");
    public static final PropertyInteger VARIANT = PropertyInteger.create("variant", 0, 1);

    /**
     * Each box is 1/16 (0.0625) thick and pressed against the floor or against the wall side named
     * by FACING.
     */
    private static final AxisAlignedBB GROUND_DECORATIONS_GROUND_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.0625D, 1.0D);
    private static final AxisAlignedBB GROUND_DECORATIONS_EAST_AABB = new AxisAlignedBB(0.9375D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    private static final AxisAlignedBB GROUND_DECORATIONS_NORTH_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.0625D);
    private static final AxisAlignedBB GROUND_DECORATIONS_SOUTH_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.9375D, 1.0D, 1.0D, 1.0D);
    private static final AxisAlignedBB GROUND_DECORATIONS_WEST_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0625D, 1.0D, 1.0D);

    public BlockGroundDecoration(Material material)
    {
        super(material);
        // Default is wall-mounted to the east with variant 0.
        setDefaultState(getDefaultState().withProperty(FACING, EnumFacing.EAST).withProperty(ON_GROUND, Boolean.valueOf(false)).withProperty(VARIANT, 0));

        setSoundType(SoundType.GROUND);
        setCreativeTab(CreativeTabs.DECORATIONS);
        // Zero hardness makes it break instantly.
        setHardness(0.0F);
    }

    @Override
    public AxisAlignedBB getBoundingBox(IBlockState state, IBlockAccess source, BlockPos pos) {
        if(((Boolean)state.getValue(ON_GROUND)).booleanValue())
            return GROUND_DECORATIONS_GROUND_AABB;

        EnumFacing face = (EnumFacing)state.getValue(FACING);

        switch(face)
        {
            case EAST:
                return GROUND_DECORATIONS_EAST_AABB;
            case NORTH:
                return GROUND_DECORATIONS_NORTH_AABB;
            case SOUTH:
                return GROUND_DECORATIONS_SOUTH_AABB;
            case WEST:
                return GROUND_DECORATIONS_WEST_AABB;
        }

        // Not reached for valid states, since FACING only holds horizontal faces.
        return NULL_AABB;
    }

    /**
     * No collision box, so entities pass through and only the outline above remains.
     */
    @Nullable
    public AxisAlignedBB getCollisionBoundingBox(IBlockState blockState, World worldIn, BlockPos pos)
    {
        return NULL_AABB;
    }

    @Override
    public void getSubBlocks(Item itemIn, CreativeTabs tab, NonNullList<ItemStack> list)
    {
        // One stack per VARIANT value, 0 and 1, which placement reads back through meta & 1.
        for(int i = 0; i < 2; i++)
            list.add(new ItemStack(itemIn, 1, i));
    }

    @Override
    public boolean canPlaceBlockOnSide(World worldIn, BlockPos pos, EnumFacing side)
    {
        // Clicking an underside is refused. The support is the neighbour opposite the clicked side
        // and must be a full cube.
        if(side == EnumFacing.DOWN)
            return false;
        IBlockState state = worldIn.getBlockState(pos.offset(side.getOpposite()));
        return state.getBlock().isFullCube(state);
    }

    @Override
    public void neighborChanged(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos neighborBlock) {
        // Support is re-checked on every neighbour change. Flag 3 updates neighbours and sends the
        // change to clients.
        if (!canBlockStay(worldIn, pos, state))
        {
            dropBlockAsItem(worldIn, pos, state, 0);
            worldIn.setBlockState(pos, getDestroyState(), 3);
        }
    }

    /**
     * Maps the state back to the clicked side used at placement. The ground case checks the block
     * below, and a wall case checks the block in the FACING direction.
     */
    protected boolean canBlockStay(World worldIn, BlockPos pos, IBlockState state) {
        boolean onGround = state.getValue(ON_GROUND).booleanValue();
        EnumFacing facing = state.getValue(FACING);

        if(onGround) {
            return canPlaceBlockOnSide(worldIn, pos, EnumFacing.UP);
        } else {
            return canPlaceBlockOnSide(worldIn, pos, facing.getOpposite());
        }
    }

    @Override
    public int damageDropped(IBlockState state) {
        // Keeps the variant on the dropped item.
        return ((Integer)state.getValue(VARIANT)).intValue();
    }

    @Override
    public boolean isReplaceable(IBlockAccess worldIn, BlockPos pos)
    {
        // Placing anything into this space overwrites the decoration.
        return true;
    }

    @Override
    public BlockRenderLayer getBlockLayer()
    {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public IBlockState getStateForPlacement(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        IBlockState state = getDefaultState();

        // Only bit 0 of the item damage is kept, matching VARIANT's range of 0 to 1.
        state = state.withProperty(VARIANT, Integer.valueOf(meta & 1));

        // facing is the clicked face, so its opposite points at the support. Clicking a block's
        // east face gives WEST, which puts the box on the west edge against that block.
        switch(facing.getOpposite())
        {
            // Both vertical cases become ground decorations turned to the placer's heading.
            case DOWN:
            case UP:
                state = state.withProperty(ON_GROUND, Boolean.valueOf(true));
                switch(placer.getHorizontalFacing()) {
                    case EAST:
                        state = state.withProperty(FACING, EnumFacing.EAST);
                        break;
                    case NORTH:
                        state = state.withProperty(FACING, EnumFacing.NORTH);
                        break;
                    case SOUTH:
                        state = state.withProperty(FACING, EnumFacing.SOUTH);
                        break;
                    case WEST:
                        state = state.withProperty(FACING, EnumFacing.WEST);
                }
                break;
            case EAST:
                state = state.withProperty(ON_GROUND, Boolean.valueOf(false)).withProperty(FACING, EnumFacing.EAST);
                break;
            case NORTH:
                state = state.withProperty(ON_GROUND, Boolean.valueOf(false)).withProperty(FACING, EnumFacing.NORTH);
                break;
            case SOUTH:
                state = state.withProperty(ON_GROUND, Boolean.valueOf(false)).withProperty(FACING, EnumFacing.SOUTH);
                break;
            case WEST:
                state = state.withProperty(ON_GROUND, Boolean.valueOf(false)).withProperty(FACING, EnumFacing.WEST);
        }

        return state;
    }

    @Override
    public boolean isOpaqueCube(IBlockState state) {
        return false;
    }

    @Override
    public boolean isFullCube(IBlockState state) {
        return false;
    }

    // Meta layout: bit 3 set when wall-mounted, bits 1-2 facing, bit 0 variant
    @Override
    public int getMetaFromState(IBlockState state) {
        int meta = 0;
        meta += (state.getValue(ON_GROUND)?0:8);
        meta += state.getValue(VARIANT);

        // Ground and wall use different facing codes in bits 1-2, and getStateFromMeta must mirror
        // both tables. For example, wall-mounted WEST with variant 1 gives 8 + 6 + 1 = 15, and
        // ground EAST with variant 0 gives 6.
        if(((Boolean) state.getValue(ON_GROUND)).booleanValue()) {
            switch(((EnumFacing)state.getValue(FACING))) {
                case EAST:
                    meta += 6;
                    break;
                case NORTH:
                    meta += 4;
                    break;
                case SOUTH:
                    meta += 0;
                    break;
                case WEST:
                    meta += 2;
                    break;
            }
        } else {
            switch(((EnumFacing)state.getValue(FACING))) {
                case EAST:
                    meta += 4;
                    break;
                case NORTH:
                    meta += 2;
                    break;
                case SOUTH:
                    meta += 0;
                    break;
                case WEST:
                    meta += 6;
                    break;
            }
        }
        return meta;
    }

    @Override
    public IBlockState getStateFromMeta(int meta) {
        IBlockState state = getDefaultState();

        // Bit 3 clear means on the ground, so meta 0 to 7 are all ground states.
        state = state.withProperty(ON_GROUND, Boolean.valueOf((meta&8)==0));

        // Reads bits 1-2; meta 15 gives (15>>1)&3 = 3.
        int face = (meta>>1)&0x3;

        if(((Boolean)state.getValue(ON_GROUND)).booleanValue()) {
            switch(face) {
                case 0:
                    state = state.withProperty(FACING, EnumFacing.SOUTH);
                    break;
                case 1:
                    state = state.withProperty(FACING, EnumFacing.WEST);
                    break;
                case 2:
                    state = state.withProperty(FACING, EnumFacing.NORTH);
                    break;
                case 3:
                    state = state.withProperty(FACING, EnumFacing.EAST);
                    break;
            }
        } else {
            switch(face) {
                case 0:
                    state = state.withProperty(FACING, EnumFacing.SOUTH);
                    break;
                case 1:
                    state = state.withProperty(FACING, EnumFacing.NORTH);
                    break;
                case 2:
                    state = state.withProperty(FACING, EnumFacing.EAST);
                    break;
                case 3:
                    state = state.withProperty(FACING, EnumFacing.WEST);
                    break;
            }
        }

        state = state.withProperty(VARIANT, Integer.valueOf(meta&1));
        return state;
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, FACING, ON_GROUND, VARIANT);
    }

    /**
     * Together with the empty collision box, this lets entities move through the block.
     */
    @Override
    public boolean isPassable(IBlockAccess worldIn, BlockPos pos)
    {
        return true;
    }
}
