package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;
import fr.zalrabex.plugin.parameters.Parameter;

import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.World;
import unnamed.IBlockAccess;
import unnamed.Block;
import unnamed.Blocks;
import unnamed.BlockSnow;
import unnamed.IBlockState;
import unnamed.BlockPos;
import unnamed.EnumFacing;
import unnamed.SoundEvents;
import unnamed.SoundCategory;
import unnamed.EnumHand;
import unnamed.EnumActionResult;

@ItemClass(name = "minefield:ItemBeer")
public class ItemBeer extends ItemPotion {

	private Block block;

	public ItemBeer(Block entity, Parameter applyedParameter) {
		super(applyedParameter);
		block = entity;
	}

	@Override
	public EnumActionResult onItemUse(EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX,
			float hitY, float hitZ) {
		ItemStack stack = playerIn.getHeldItem(hand);

		// When aM() is false, the parent's use applies. Otherwise the item places this.block the
		// way a block item would.
		if (!playerIn.aM())
		{
			return super.onItemUse(playerIn, worldIn, pos, hand, facing, hitX, hitY, hitZ);
		}
		else
		{
			IBlockState state = worldIn.getBlockState(pos);
			Block stateBlock = state.getBlock();



			if (stateBlock == Blocks.SNOW_LAYER && ((Integer)state.getValue(BlockSnow.LAYERS)).intValue() < 1)
			{
				facing = EnumFacing.UP;
			}
			else if (!stateBlock.isReplaceable((IBlockAccess)worldIn, pos))
			{
				pos = pos.offset(facing);
			}

			if (stack.stackSize == 0)
			{
				return EnumActionResult.PASS;
			} else if (!playerIn.canPlayerEdit(pos, facing, stack)) {
				return EnumActionResult.PASS;
            } else if (pos.getY() == 255 && this.block.getMaterial(block.getDefaultState()).isSolid()) {
            	return EnumActionResult.PASS;
            } else if (worldIn.mayPlace(this.block, pos, false, facing, null)) {
            	int i = this.getMetadata(stack.getMetadata());
            	IBlockState iblockstate1 = block.onBlockPlaced(worldIn, pos, facing, hitX, hitY, hitZ, i, playerIn, hand);

				// The stack only shrinks and the sound only plays if the state was actually set.
				// Once mayPlace passes, SUCCESS is returned either way.
				if (worldIn.setBlockState(pos, iblockstate1, 3))
				{
					// The state is read again after placement. onBlockPlacedBy only runs if
					// this.block is still the block there.
					iblockstate1 = worldIn.getBlockState(pos);

					if (iblockstate1.getBlock() == this.block)
					{
						block.onBlockPlacedBy(worldIn, pos, iblockstate1, playerIn, stack);
					}

					worldIn.playSound(null, pos, SoundEvents.gP, SoundCategory.BLOCKS, 0.5F, worldIn.rand.nextFloat() * 0.25F + 0.6F);
					--stack.stackSize;
				}

            	return EnumActionResult.SUCCESS;
            } else {
            	return EnumActionResult.PASS;
            }
		}
	}
}
