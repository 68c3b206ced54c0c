/*
 * Staff that, when worldIn.E is false, ray-traces up to 100 blocks from the player and shows a
 * lightning bolt at the hit point. It also plays a sound there. The bolt goes out as a spawn
 * packet to players within 512 blocks in the same dimension. The stack's a(1, playerIn) runs on
 * every such use, hit or not.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import java.util.List;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.agu;
import unnamed.ajs;
import unnamed.bdu;
import unnamed.co;
import unnamed.SPacketSpawnGlobalEntity;
import unnamed.lw;
import unnamed.nn;
import unnamed.no;
import unnamed.ri;
import unnamed.rk;
import unnamed.rl;
import unnamed.EntityLightningBolt;

@ItemClass(name = "minefield:ItemLightningStaff")
public class ItemLightningStaff extends afh {

	public ItemLightningStaff() {
		d(1);
        e(100);
	}

    public rl<afj> a(ajs worldIn, aay playerIn, ri handIn)
    {
    	afj itemStackIn = playerIn.b(handIn);
        if (worldIn.E)
        {
            // Returns PASS here, where the fire staff returns SUCCESS.
            return new rl(rk.PASS, itemStackIn);
        }
        else
        { 
        	// rayTrace uses a range of 100.0 and partial tick 0.
        	bdu target = playerIn.rayTrace(100.0, 0);
        	if (target != null)
        	{
        		co position = target.a();
        		// Sending needs the server's player list, so the bolt and sound happen only for an
        		// lw world.
        		if (worldIn instanceof lw)
        		{
        			// The bolt is only sent to nearby clients, never spawned in the world
        			EntityLightningBolt lightningBolt = new EntityLightningBolt(worldIn, position.p(), position.q(), position.r(), true);
        			((lw)worldIn).getMinecraftServer().getPlayerList().sendToAllNearExcept(null, position.p(), position.q(), position.r(), 512.0D, ((lw)worldIn).provider.getDimensionType().getId(), new SPacketSpawnGlobalEntity(lightningBolt));
                    
                    // The sound plays at the hit position with volume 10 and pitch 1.
                    co blockPos = new co(position.p(), position.q(), position.r());
                    worldIn.a(null, blockPos, nn.dw, no.NEUTRAL, 10.0F, 1.0F);
        		}
        	}

            // This runs even when the ray trace returns null or the world is not an lw.
            itemStackIn.a(1, playerIn);
    		return new rl(rk.SUCCESS, itemStackIn);
        }
    }

    public int e(afj stack)
    {
        return 72000;
    }

    public agu f(afj stack)
    {
        return agu.BLOCK;
    }

	public void a(afj stack, aay playerIn, List tooltip, boolean advanced) {}
}
