package fr.zalrabex.block;

import com.google.gson.JsonElement;

import java.util.Random;

import javax.annotation.Nonnull;

import unnamed.AxisAlignedBB;
import unnamed.Block;
import unnamed.BlockPos;
import unnamed.CreativeTabs;
import unnamed.EnumFacing;
import unnamed.EntityLivingBase;
import unnamed.IBlockAccess;
import unnamed.IBlockState;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Material;
import unnamed.World;
import unnamed.aml;

/**
 * A lantern that hands placement to rotatedBlock when the placer faces along X. Both forms drop
 * and pick as baseBlock.
 */
@BlockClass( name = "minefield:BlockLantern" )
public class BlockLantern extends aml {
	

	/**
	 * This is a full-height post 7 pixels wide, from 4.5/16 to 11.5/16, centred in the cell.
	 */
	private static final AxisAlignedBB LANTERN_AABB = new AxisAlignedBB( 0.28125, 0.0, 0.28125, 0.71875, 1.0, 0.71875 );
	
	private Block rotatedBlock;
	private Block baseBlock;
	
	public BlockLantern(Material material) {
		super(material);
		this.setCreativeTab( CreativeTabs.DECORATIONS );
		// baseBlock is this block unless another lantern names it as its rotatedBlock.
		baseBlock = this;
	}
	
	@Override
	public boolean setProperty( @Nonnull String key, Object value )
	{
		if(key.equalsIgnoreCase("rotatedBlock"))
		{
			this.rotatedBlock =  Block.getBlockFromName( ((JsonElement)value).getAsString() );
			// The rotated form's base is set only when it is itself a BlockLantern.
			if(rotatedBlock instanceof BlockLantern){
				((BlockLantern)rotatedBlock).baseBlock = this;
			}
			return true;
		}
		return super.setProperty( key,  value );
	}
	

	@Override
    public IBlockState onBlockPlaced( World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer )
    {
        if(rotatedBlock != null && placer.getHorizontalFacing().getAxis() == EnumFacing.Axis.X)
        {
            // This returns the rotated block's own state, so that block is the one placed.
            return rotatedBlock.onBlockPlaced( worldIn, pos, facing, hitX, hitY, hitZ, meta, placer );
        }
        else
        {
            return super.onBlockPlaced(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);
        }
    }
	
	@Override
	public Item getItemDropped(IBlockState state, Random rand, int fortune) {
		// Dropping the base item means the rotated form never drops itself.
		return Item.getItemFromBlock( baseBlock );
	}
	
	@Override
	public ItemStack getItem( World worldIn, BlockPos pos, IBlockState state )
	{
		return new ItemStack(Item.getItemFromBlock(baseBlock), 1, this.damageDropped(state));
	}
	
	@Override
	public AxisAlignedBB getBoundingBox(IBlockState state, IBlockAccess source, BlockPos pos) {
		return LANTERN_AABB;
	}

	
	@Override
	public boolean isFullCube(IBlockState state) {
		return false;
	}
	
	@Override
	public boolean isOpaqueCube(IBlockState state) {
		return false;
	}
	
}
