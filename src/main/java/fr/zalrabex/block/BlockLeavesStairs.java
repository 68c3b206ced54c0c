package fr.zalrabex.block;

import javax.annotation.Nullable;

import unnamed.BlockPlanks;
import unnamed.BlockPos;
import unnamed.BlockRenderLayer;
import unnamed.BlockStairs;
import unnamed.CreativeTabs;
import unnamed.EnumFacing;
import unnamed.EntityPlayer;
import unnamed.IBlockAccess;
import unnamed.IBlockState;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Items;
import unnamed.SoundType;
import unnamed.TileEntity;
import unnamed.World;

/**
 * Stairs made of leaves, with a wood planks type.
 */
@BlockClass( name="minefield:BlockLeavesStairs" )
public class BlockLeavesStairs extends BlockStairs implements IModifiableGraphicLevel, IBlockHasWoodType
{
	
	/**
	 * Set by mfSetGraphicsLevel. True selects the cutout render layer and false selects solid.
	 */
	private boolean isTransparent;
	protected BlockPlanks.EnumType type;


	public BlockLeavesStairs(IBlockState state, BlockPlanks.EnumType type) {
		super(state);
		
		// Random ticks are off, so these stairs never tick randomly.
		this.setTickRandomly(false);
		this.setCreativeTab(CreativeTabs.DECORATIONS);
		this.setHardness(0.2F);
		// Light is reduced by only 1 when passing through, rather than fully blocked.
		this.setLightOpacity(1);
		this.setSoundType( SoundType.PLANT );
		this.type = type;
	}
	

	/**
	 * Switches between the fancy (transparent) and the fast rendering
	 */
	public void mfSetGraphicsLevel(boolean fancy) {
		isTransparent = fancy;
	}

	public BlockRenderLayer getRenderLayer() {
		return isTransparent?BlockRenderLayer.CUTOUT_MIPPED:BlockRenderLayer.SOLID;
	}

	@Override
	public boolean u(IBlockState state) {
		return false;
	}


	//If shear we produce a default leave otherwise we don't change anything as default block behavior
	@Override
	public void harvestBlock(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, @Nullable ItemStack stack)
	{
		// Shears on the server drop one item of this block and skip the normal harvest. A null
		// stack takes the normal harvest.
		if ( !worldIn.isRemote && stack != null && stack.getItem() == Items.SHEARS) {
			spawnAsEntity( worldIn, pos, new ItemStack( Item.getItemFromBlock(this), 1 ) );
		} else {
			super.harvestBlock( worldIn, player, pos, state, te, stack );
		}
	}

	@Override
	public BlockPlanks.EnumType getWoodType() {
		return this.type;
	}


	@Override
	public boolean isFaceSolid(IBlockState state, IBlockAccess blockAccess, BlockPos pos, EnumFacing facing) {
		// No face ever reports solid, whatever the stair shape.
		return false;
	}
}
