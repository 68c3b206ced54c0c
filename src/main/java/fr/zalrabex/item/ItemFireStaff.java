package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;
import fr.zalrabex.entity.EntityMinefieldFireball;

import java.util.List;

import unnamed.EntityPlayer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.EnumAction;
import unnamed.World;
import unnamed.Vec3d;
import unnamed.BlockPos;
import unnamed.SoundEvents;
import unnamed.SoundCategory;
import unnamed.EnumHand;
import unnamed.EnumActionResult;
import unnamed.ActionResult;

@ItemClass(name = "minefield:ItemFireStaff")
public class ItemFireStaff extends Item
{
    public ItemFireStaff()
    {
    	setMaxStackSize(1);
        setMaxDamage(100);
    }

    public ActionResult<ItemStack> onItemRightClick(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
    	ItemStack itemStackIn = playerIn.getHeldItem(handIn);
        // The client only reports success. The fireball is spawned on the server so that only one
        // exists.
        if (worldIn.isRemote)
        {
            return new ActionResult(EnumActionResult.SUCCESS, itemStackIn);
        }
        else
        { 

            Vec3d lookVec = playerIn.getLookVec();
        	EntityMinefieldFireball fireball = new EntityMinefieldFireball(worldIn, playerIn, lookVec.xCoord, lookVec.yCoord, lookVec.zCoord);
            // The fireball starts one unit along the look direction and one block above the
            // player's feet, which keeps it clear of the player.
            fireball.posX = playerIn.posX + lookVec.xCoord;
            fireball.posY = playerIn.posY + lookVec.yCoord + 1;
            fireball.posZ = playerIn.posZ + lookVec.zCoord;
            worldIn.spawnEntity(fireball);
            // Each shot costs one of the 100 durability points.
            itemStackIn.damageItem(1, playerIn);

            BlockPos blockPos = new BlockPos(playerIn.posX, playerIn.posY, playerIn.posZ);
            worldIn.playSound(null, blockPos, SoundEvents.bx, SoundCategory.BLOCKS, 1.0F, (itemRand.nextFloat() - itemRand.nextFloat()) * 0.2F + 1.0F);
            
    		return new ActionResult(EnumActionResult.SUCCESS, itemStackIn);
        }
    }

    public int getMaxItemUseDuration(ItemStack stack)
    {
        // 72000 ticks is one hour, so holding use practically never times out.
        return 72000;
    }

    public EnumAction getItemUseAction(ItemStack stack)
    {
        return EnumAction.BLOCK;
    }

	public void addInformation(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced) {}
}
