/*
 * Staff that, when worldIn.E is false, launches an EntityMinefieldFireball along the player's look
 * vector. It then calls a(1, playerIn) on the held stack and plays a sound at the player. When
 * worldIn.E is true it returns SUCCESS and does nothing else.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;
import fr.zalrabex.entity.EntityMinefieldFireball;

import java.util.List;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.agu;
import unnamed.ajs;
import unnamed.bdw;
import unnamed.co;
import unnamed.nn;
import unnamed.no;
import unnamed.ri;
import unnamed.rk;
import unnamed.rl;

@ItemClass(name = "minefield:ItemFireStaff")
public class ItemFireStaff extends afh
{
    public ItemFireStaff()
    {
    	d(1);
        e(100);
    }

    public rl<afj> a(ajs worldIn, aay playerIn, ri handIn)
    {
    	afj itemStackIn = playerIn.b(handIn);
        if (worldIn.E)
        {
            return new rl(rk.SUCCESS, itemStackIn);
        }
        else
        { 

            bdw lookVec = playerIn.getLookVec();
        	EntityMinefieldFireball fireball = new EntityMinefieldFireball(worldIn, playerIn, lookVec.b, lookVec.c, lookVec.d);
            // The start is one look-vector length ahead of the player and one unit higher; looking
            // straight along b gives an offset of (1, 1, 0).
            fireball.p = playerIn.p + lookVec.b;
            fireball.q = playerIn.q + lookVec.c + 1;
            fireball.r = playerIn.r + lookVec.d;
            worldIn.a(fireball);
            itemStackIn.a(1, playerIn);

            co blockPos = new co(playerIn.p, playerIn.q, playerIn.r);
            // Pitch is 1.0 plus 0.2 times the difference of two random floats, so it falls between
            // 0.8 and 1.2.
            worldIn.a(null, blockPos, nn.bx, no.BLOCKS, 1.0F, (j.nextFloat() - j.nextFloat()) * 0.2F + 1.0F);
            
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
