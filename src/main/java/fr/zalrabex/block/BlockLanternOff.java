package fr.zalrabex.block;

import java.util.Random;

import javax.annotation.Nonnull;

import unnamed.Block;
import unnamed.BlockPos;
import unnamed.BlockStateContainer;
import unnamed.IBlockState;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Material;
import unnamed.PropertyInteger;
import unnamed.World;

/**
 * The unlit form. When powered, it becomes the light block chosen by LAMP_TYPE, in its lamp state.
 */
@BlockClass( name = "minefield:BlockLanternOff" )
public class BlockLanternOff extends Block {
	/**
	 * The range 0 to 1 is both the metadata and the index into lightBlockNames.
	 */
	public static final PropertyInteger LAMP_TYPE = PropertyInteger.create( "lamp_type", 0, 1 );

	// Hold the names of the associated light blocks, indexed by lamp type
	private final String[] lightBlockNames;

	public BlockLanternOff(String[] lightBlockNames) {
		super(Material.REDSTONE_LIGHT);
		this.lightBlockNames = lightBlockNames;
		this.setDefaultState(this.getDefaultState().withProperty(LAMP_TYPE, 0));
	}
	
	
	public void neighborChanged(IBlockState state, World worldIn, BlockPos pos, Block neighborBlock, BlockPos neighborBlockPos) {
        if (!worldIn.isRemote) {
            // Losing power only schedules a check. updateTick acts only if power has come back by
            // then.
            if (!worldIn.isBlockPowered(pos)) {
                worldIn.scheduleUpdate(pos, this, 4);
            } else if (worldIn.isBlockPowered(pos)) {
				int type = state.getValue(LAMP_TYPE);
                worldIn.setBlockState(pos, getLightBlock(type).getDefaultState().withProperty(BlockLanternLight.IS_LAMP, true), 2 );
			}
        }
    }

	@Override
	public void onBlockAdded(World worldIn, BlockPos pos, IBlockState state) {
		if( !worldIn.isRemote && worldIn.isBlockPowered(pos) ) {
			int type = state.getValue(LAMP_TYPE);
			worldIn.setBlockState(pos, getLightBlock(type).getDefaultState().withProperty(BlockLanternLight.IS_LAMP, true), 2 );
		}
	}

	public void updateTick(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		if( !worldIn.isRemote && worldIn.isBlockPowered(pos) ) {
			int type = state.getValue(LAMP_TYPE);
			worldIn.setBlockState(pos, getLightBlock(type).getDefaultState().withProperty(BlockLanternLight.IS_LAMP, true), 2 );
		}
	}
	

	/**
	 * This drops the matching light block's item, and damageDropped 1 makes it the lamp form.
	 */
	public Item getItemDropped(IBlockState state, Random rand, int fortune) {
		int type = state.getValue(LAMP_TYPE);
		return Item.getItemFromBlock( getLightBlock(type) );
	}

	public int damageDropped(IBlockState state) {
		return 1;
	}

	@Override
	protected ItemStack getSilkTouchDrop(IBlockState state) {
		int type = state.getValue(LAMP_TYPE);
		// Silk touch gives the same lamp-form light item as a normal drop.
		return new ItemStack( getLightBlock(type), 1, 1 );
	}
	
	
	public IBlockState getStateFromMeta(int meta) {
        return getDefaultState().withProperty(LAMP_TYPE, meta);
    }
	public int getMetaFromState(IBlockState state) {
		return state.getValue(LAMP_TYPE);
	}
    
    protected BlockStateContainer createBlockState() {
    	return new BlockStateContainer(this, LAMP_TYPE);
    }


	/**
	 * Get the Block associated to this specific LightON block based on its name
	 */
	@Nonnull
	public Block getLightBlock( int type ) {

		// A type beyond the configured names yields block id 0 instead of throwing.
		if( type >= this.lightBlockNames.length ){
			return Block.getBlockById(0);
		}

		Block blockLightOn = Block.getBlockFromName( this.lightBlockNames[type] );
		// An unknown name fails here, on first switch-on or drop.
		if(blockLightOn == null) {
			throw new IllegalArgumentException("Invalid lightBlockName: `" + this.lightBlockNames[type] + "`, block not found");
		}
		return blockLightOn;
	}
	
}
