package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import java.util.HashMap;

import unnamed.EntityPlayer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.World;
import unnamed.Block;
import unnamed.Blocks;
import unnamed.BlockStairs;
import unnamed.IBlockState;
import unnamed.BlockPos;
import unnamed.EnumFacing;
import unnamed.EnumHand;
import unnamed.EnumActionResult;

@ItemClass(name = "minefield:ItemHammer")
public class ItemHammer extends Item {
   public ItemHammer(Item.ToolMaterial material) {
      this.material = material;
      this.setMaxStackSize(1);
      this.setMaxDamage(this.material.getMaxUses());
   }
   
	@Override
	public EnumActionResult onItemUse(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX,
			float hitY, float hitZ) {
		
	// Right-clicking a mapped stairs block swaps it for its flat counterpart.
	IBlockState state = worldIn.getBlockState(pos);

		if (state != null) {
			Block clickedBlock = state.getBlock();
			
			if (clickedBlock != null) {
				Block convertBlock = stairsToFlatStairs.get(clickedBlock);
				
				if (convertBlock != null) {
					// Only the server changes the block. Both sides spend durability and return
					// SUCCESS.
					if (!worldIn.isRemote) {
						
						IBlockState newState = convertBlock.getDefaultState();
						// The target block must accept FACING, HALF and SHAPE from stairs, or
						// withProperty throws.
						newState = newState.withProperty(BlockStairs.FACING, state.getValue(BlockStairs.FACING));
						newState = newState.withProperty(BlockStairs.HALF, state.getValue(BlockStairs.HALF));
						newState = newState.withProperty(BlockStairs.SHAPE, state.getValue(BlockStairs.SHAPE));
						
						worldIn.setBlockState(pos, newState);
					}
					
					ItemStack stack = player.getHeldItem(hand);
					stack.damageItem(1, player);
					return EnumActionResult.SUCCESS;
				}
			}
		}
		
		return EnumActionResult.PASS;
	}
   
   @Override
   public boolean isFull3D() {
  	   return true;
   }

   /**
    * Filled once when the class loads. If a name does not resolve to a block yet, the stored null
    * makes lookups return null, and the click passes.
    */
   private static HashMap<Block, Block> stairsToFlatStairs = new HashMap<Block, Block>();
   
   protected final Item.ToolMaterial material;
   
   static {
	   stairsToFlatStairs.put(Blocks.STONE_STAIRS, Block.getBlockFromName("minefield:cobblestone_flat_stairs"));
	   stairsToFlatStairs.put(Blocks.OAK_STAIRS, Block.getBlockFromName("minefield:oak_planks_flat_stairs"));
	   stairsToFlatStairs.put(Block.getBlockFromName("minefield:paille_stairs"), Block.getBlockFromName("minefield:paille_flat_stairs"));
	   stairsToFlatStairs.put(Block.getBlockFromName("minefield:ardoise_stairs"), Block.getBlockFromName("minefield:ardoise_flat_stairs"));
   }
}
