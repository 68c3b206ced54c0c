/*
 * Block item whose metadata indexes BlockMobEater.EnumMonster for naming and listing. Take a stack
 * at metadata 0 used on a target whose entity id maps to a monster other than NONE. It spawns 200
 * flame particles and passes a stack carrying that monster's metadata to playerIn. It then
 * decrements the used stack's c and calls target.T(). Any other case defers to the superclass.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.BlockMobEater;
import fr.zalrabex.block.ItemClass;

import unnamed.aay;
import unnamed.adv;
import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.alu;
import unnamed.dd;
import unnamed.de;
import unnamed.ri;
import unnamed.sp;
import unnamed.sw;

@ItemClass (name = "minefield:ItemMobEater")
public class ItemMobEater extends adv
{

	public ItemMobEater(alu block)
	{
		super(block);

		this.a(true);
        this.e(0);

        this.a(block.q());
	}
	
	@Override
    public int a(int damage)
    {
        // Any value equal to or above values().length maps to 0.
        if (damage < BlockMobEater.EnumMonster.values().length)
        	return damage;

        return 0;
    }

	@Override
	public void a(afh itemIn, aej tab, dd<afj> subItems)
	{
        // Lists every constant, NONE included, in declaration order.
        for (BlockMobEater.EnumMonster monster : BlockMobEater.EnumMonster.values())
        {
            subItems.add(new afj(itemIn, 1, monster.getMetadata()));
        }
	}

	@Override
    public String a(afj stack)
    {
        return super.a(stack) + "." + BlockMobEater.EnumMonster.byMetadata(stack.j()).m().toLowerCase();
    }

	@Override
    public boolean a(afj stack, aay playerIn, sw target, ri hand)
    {
		if (stack.j() == 0 && playerIn instanceof aay)
		{
			String entityId = sp.b(target);

			// NONE marks an entity id with no matching monster, and such targets fall through to
			// the superclass.
			BlockMobEater.EnumMonster monster = BlockMobEater.EnumMonster.byEntityId(entityId);
			if (monster != BlockMobEater.EnumMonster.NONE )
			{
				// Flames drawn inward from a random face of a cube around the target
				for(int i = 0; i < 200; i++)
				{
					double offsetX = this.j.nextDouble() - 0.5;
					double offsetY = this.j.nextDouble() - 0.5;
					double offsetZ = this.j.nextDouble() - 0.5;

					int face = this.j.nextInt(6);
					switch (face)
					{
						case 0: offsetX = 0.5; break;
						case 1: offsetX = -0.5; break;
						case 2: offsetY = 0.5; break;
						case 3: offsetY = -0.5; break;
						case 4: offsetZ = -0.5; break;
						case 5: offsetZ = 0.5; break;
					}

					// Each velocity is the negated offset times 0.05, so a particle on the +0.5 X
					// face moves at -0.025 along X, toward the target; the 0.8 added to target.q
					// raises the cube's centre.
					float f = 0.05F;
					playerIn.e().a(de.FLAME, target.p + offsetX, target.q + 0.800000011920929D + offsetY, target.r + offsetZ, -offsetX * f, -offsetY * f, -offsetZ * f, new int[0]);
				}

				afj result = stack.l();
				result.b(monster.getMetadata());
				result.c = 1;

				if (!playerIn.bs.c(result) && !playerIn.l.E)
				{
					playerIn.a(result, 1.0F);
				}

				stack.c--;

				target.T();

				return true;
			}
		}

        return super.a(stack, playerIn, target, hand);
    }
}
