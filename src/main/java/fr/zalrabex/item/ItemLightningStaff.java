package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import java.util.List;

import unnamed.EntityPlayer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.EnumAction;
import unnamed.World;
import unnamed.RayTraceResult;
import unnamed.BlockPos;
import unnamed.SPacketSpawnGlobalEntity;
import unnamed.WorldServer;
import unnamed.SoundEvents;
import unnamed.SoundCategory;
import unnamed.EnumHand;
import unnamed.EnumActionResult;
import unnamed.ActionResult;
import unnamed.EntityLightningBolt;

@ItemClass(name = "minefield:ItemLightningStaff")
public class ItemLightningStaff extends Item {

	public ItemLightningStaff() {
		setMaxStackSize(1);
        setMaxDamage(100);
	}

    public ActionResult<ItemStack> onItemRightClick(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
    	ItemStack itemStackIn = playerIn.getHeldItem(handIn);
        // The client returns PASS. Targeting, the bolt and durability loss all happen on the
        // server.
        if (worldIn.isRemote)
        {
            return new ActionResult(EnumActionResult.PASS, itemStackIn);
        }
        else
        { 
        	// The ray trace reaches 100 blocks. With no hit, nothing strikes.
        	RayTraceResult target = playerIn.rayTrace(100.0, 0);
        	if (target != null)
        	{
        		BlockPos position = target.getBlockPos();
        		// The packet reaches clients within 512 blocks in this dimension. Passing null as
        		// the excluded player skips nobody.
        		if (worldIn instanceof WorldServer)
        		{
        			// The bolt is only sent to nearby clients, never spawned in the world
        			EntityLightningBolt lightningBolt = new EntityLightningBolt(worldIn, position.getX(), position.getY(), position.getZ(), true);
        			((WorldServer)worldIn).getMinecraftServer().getPlayerList().sendToAllNearExcept(null, position.getX(), position.getY(), position.getZ(), 512.0D, ((WorldServer)worldIn).provider.getDimensionType().getId(), new SPacketSpawnGlobalEntity(lightningBolt));
                    
                    // Volume 10 lets the thunder be heard well beyond the usual range.
                    BlockPos blockPos = new BlockPos(position.getX(), position.getY(), position.getZ());
                    worldIn.playSound(null, blockPos, SoundEvents.dw, SoundCategory.NEUTRAL, 10.0F, 1.0F);
        		}
        	}

            // Durability drops on every server-side use, even when the trace hit nothing.
            itemStackIn.damageItem(1, playerIn);
    		return new ActionResult(EnumActionResult.SUCCESS, itemStackIn);
        }
    }

    public int getMaxItemUseDuration(ItemStack stack)
    {
        return 72000;
    }

    public EnumAction getItemUseAction(ItemStack stack)
    {
        return EnumAction.BLOCK;
    }

	public void addInformation(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced) {}
}
