package fr.zalrabex.block;

import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import unnamed.Block;
import unnamed.BlockPos;
import unnamed.BlockStateContainer;
import unnamed.CreativeTabs;
import unnamed.IBlockState;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Material;
import unnamed.NonNullList;
import unnamed.PropertyBool;
import unnamed.World;

/**
 * Simple actual block that correspond to an illuminated lamp
 */
@BlockClass( name = "minefield:BlockLanternLight" )
public class BlockLanternLight extends Block {
	
	public static final PropertyBool IS_LAMP = PropertyBool.create( "is_lamp" );

	// Hold the name of the associated Off block ( must be defined after the creation of the block of course )
	private final String blockLightOffName;

	/**
	 * This is written into the off block's LAMP_TYPE, so it must be 0 or 1.
	 */
	private final int lightTypeId;

	public BlockLanternLight(String blockLightOffName, int lightTypeId) {
		super(Material.REDSTONE_LIGHT);
		this.blockLightOffName = blockLightOffName;
		this.lightTypeId = lightTypeId;
		// A lit block always emits full light.
		this.setLightLevel( 1.f );
		this.setDefaultState(getDefaultState().withProperty(IS_LAMP, false));
	}
	
	
	@Override
	public void onBlockAdded(World worldIn, BlockPos pos, IBlockState state) {

        // Only the lamp state switches off, and a lamp added without power goes to the off block
        // at once.
        if (!worldIn.isRemote && state.getValue(IS_LAMP)) {
            if (!worldIn.isBlockPowered(pos)) {
				worldIn.setBlockState(pos, getBlockLightOff().getDefaultState().withProperty(BlockLanternOff.LAMP_TYPE, lightTypeId), 2 );
            }
        }
    }

	/**
	 * When the block is no longer powered, an update is scheduled 4 ticks later
	 * instead of changing state right away.
	 */
    public void neighborChanged(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos neighborBlockPos) {
        if (!worldIn.isRemote) {

            if (!worldIn.isBlockPowered(pos)) {
                // updateTick checks power again, so if power returns within the 4 ticks the lamp
                // stays lit.
                worldIn.scheduleUpdate(pos, this, 4);
            }
        }
    }

    public void updateTick(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        if (!worldIn.isRemote) {
            // States with IS_LAMP false never switch off.
            if (state.getValue(IS_LAMP) && !worldIn.isBlockPowered(pos)) {
				worldIn.setBlockState(pos, getBlockLightOff().getDefaultState().withProperty(BlockLanternOff.LAMP_TYPE, lightTypeId), 2 );
            }
        }
    }
    
    /**
     * The metadata value that will be used to retrieve the correct tile support
     */
    public int damageDropped(IBlockState state) {
        // States without IS_LAMP drop metadata 1.
        if (state.getProperties().containsKey( IS_LAMP )) {
            return state.getValue(IS_LAMP) ? 1 : 0;
        } else {
        	return 1;
        }
    }
    

	@Nullable
	public Item getItemDropped(IBlockState state, Random rand, int fortune) {
		return Item.getItemFromBlock(this);
	}

	@Override
	protected ItemStack getSilkTouchDrop(IBlockState state) {
		return new ItemStack(this, 1, state.getValue(IS_LAMP) ? 1 : 0);
	}

	/**
	 * Both metadata forms are listed: 0 is not a lamp and 1 is a lamp.
	 */
	public void getSubBlocks(Item itemIn, CreativeTabs tab, NonNullList<ItemStack> list) {
		list.add(new ItemStack(itemIn, 1, 0));
		list.add(new ItemStack(itemIn, 1, 1));
	}
    
	public IBlockState getStateFromMeta(int meta) {
        return getDefaultState().withProperty(IS_LAMP, meta == 1);
    }
	public int getMetaFromState(IBlockState state) {
		return state.getValue(IS_LAMP) ? 1 : 0;
	}
    
    protected BlockStateContainer createBlockState() {
    	return new BlockStateContainer(this, IS_LAMP);
    }

	/**
	 * Get the Block associated to this specific LightOFF block based on its name
	 */
	@Nonnull
	private Block getBlockLightOff() {
		// The name is resolved on each call, so the off block only has to exist by the time a lamp
		// first switches off. A null lookup throws IllegalArgumentException.
		Block blockLightOff = Block.getBlockFromName( blockLightOffName );
		if(blockLightOff == null) {
			throw new IllegalArgumentException("Invalid blockLightOffName: `" + blockLightOffName + "`, block not found");
		}
		return blockLightOff;
	}
}
