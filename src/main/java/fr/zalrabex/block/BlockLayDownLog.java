package fr.zalrabex.block;

import javax.annotation.Nullable;

import unnamed.Block;
import unnamed.BlockOldLog;
import unnamed.BlockPlanks;
import unnamed.BlockPos;
import unnamed.BlockStateContainer;
import unnamed.Blocks;
import unnamed.CreativeTabs;
import unnamed.EnumFacing;
import unnamed.EntityLivingBase;
import unnamed.IBlockState;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Material;
import unnamed.NonNullList;
import unnamed.PropertyEnum;
import unnamed.SoundType;
import unnamed.World;

/**
 * A sideways log with a wood VARIANT and an AXIS limited to X or Z. It drops and picks as the
 * standard log of the same variant.
 */
@BlockClass( name = "minefield:BlockLayDownLog" )
public class BlockLayDownLog extends Block {
	
	public static final PropertyEnum AXIS = PropertyEnum.create("axis", EnumFacing.Axis.class, EnumFacing.Axis.X, EnumFacing.Axis.Z);
	
	public BlockLayDownLog() {
		super(Material.WOOD);
		this.setCreativeTab( CreativeTabs.BUILDING_BLOCKS );
		this.setHardness(2.0F);
        this.setSoundType(SoundType.WOOD);
	}
	
	
	public void getSubBlocks(Item itemIn, CreativeTabs tab, NonNullList<ItemStack> list) {
		// The four variants 0 to 3 match the two variant bits in the metadata.
		for (int i = 0; i < 4; ++i) {
            list.add(new ItemStack(itemIn, 1, i));
        }
	}
	
	@Nullable
	public ItemStack getItem( World worldIn, BlockPos pos, IBlockState state )
	{
		return new ItemStack(Item.getItemFromBlock(Blocks.LOG), 1, state.getValue( BlockOldLog.VARIANT ).getMetadata() );
	}

	@Override
	protected ItemStack getSilkTouchDrop(IBlockState state) {
		return new ItemStack(Item.getItemFromBlock(Blocks.LOG), 1, state.getValue( BlockOldLog.VARIANT ).getMetadata() );
	}

	@Override
	public int damageDropped( IBlockState state ) {
		return state.getValue(BlockOldLog.VARIANT).getMetadata();
	}
	
	@Override
	public IBlockState onBlockPlaced( World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer )
	{
		IBlockState state = super.onBlockPlaced( worldIn, pos, facing, hitX, hitY, hitZ, meta, placer );
		// The log lies across the placer's facing: facing east or west gives the Z axis.
		EnumFacing.Axis axis = placer.getHorizontalFacing().getAxis();
		if( axis == EnumFacing.Axis.X) {
			state = state.withProperty( AXIS, EnumFacing.Axis.Z );
		} else {
			state = state.withProperty( AXIS, EnumFacing.Axis.X );
		}
		return state;
	}

	@Override
	public IBlockState getStateFromMeta(int meta) {
        IBlockState state = getDefaultState();

		// The low two bits hold the variant and bit 8 holds the axis, while bit 4 is ignored. For
		// example, meta 10 (8|2) decodes to variant 2 on the Z axis.
		state = state.withProperty(BlockOldLog.VARIANT, BlockPlanks.EnumType.byMetadata(meta & 3));
		switch (meta & 8) {
			case 0: {
				state = state.withProperty(AXIS, EnumFacing.Axis.X);
				break;
			}
			case 8: {
				state = state.withProperty(AXIS, EnumFacing.Axis.Z);
				break;
			}
		}
		return state;
    }
	
	@Override
	public int getMetaFromState(IBlockState state) {
		// This is the inverse of getStateFromMeta: variant plus 8 for the Z axis.
		int data = state.getValue(BlockOldLog.VARIANT).getMetadata();
		if (state.getValue(AXIS) == EnumFacing.Axis.Z) {
			data |= 8;
		}
		return data;
	}
    
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, BlockOldLog.VARIANT, AXIS);
    }
	
}
