/*
 * Item whose variants come from setProperty("decorationsBlocks", ...), where each JSON entry
 * appends a name and a block array at the same index of names and decorationsBlocks. Using it on a
 * block walks a 9 by 3 by 9 box around pos. In each cell that passes worldIn.d it places, with
 * 1-in-2 odds, a random block from the stack's array, with random BlockGroundDecoration VARIANT,
 * FACING and ON_GROUND values. Names and arrays are chosen by stack.i() modulo the list size.
 */
package fr.zalrabex.item;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fr.zalrabex.block.BlockGroundDecoration;
import fr.zalrabex.block.ItemClass;

import java.util.ArrayList;
import java.util.Random;

import javax.annotation.Nonnull;

import unnamed.aay;
import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.atl;
import unnamed.co;
import unnamed.cv;
import unnamed.dd;
import unnamed.ri;
import unnamed.rk;

@ItemClass (name = "minefield:ItemSeedBag")
public class ItemSeedBag extends afh
{

    private ArrayList<alu[]> decorationsBlocks;

    private ArrayList<String> names;

	public ItemSeedBag()
	{
		this.decorationsBlocks = new ArrayList<alu[]>();

		this.names = new ArrayList<String>();

		this.a(true);
        this.e(0);
	}

	@Override
	public boolean setProperty(@Nonnull String key, Object value)
	{
		if (key.equalsIgnoreCase("decorationsBlocks"))
		{
			JsonArray elementArray = ((JsonElement) value).getAsJsonArray();
			for (JsonElement element : elementArray)
			{
				JsonObject object = element.getAsJsonObject();

				// Each element must be an object with a "name" string and a "values" array of
				// block id strings; calls append, so repeated configuration adds entries rather
				// than replacing them.
				this.names.add(object.get("name").getAsString());
				JsonArray blocks = object.get("values").getAsJsonArray();
				alu[] decorationsArray = new alu[blocks.size()];
				for (int i = 0; i < blocks.size(); i++)
				{
					decorationsArray[i] = alu.b(blocks.get(i).getAsString());
				}
				this.decorationsBlocks.add(decorationsArray);
			}

			return true;
		}

		return super.setProperty(key, value);
	}

	@Override
	public void a(afh itemIn, aej tab, dd<afj> subItems)
	{
        for (int i = 0; i < this.names.size(); i++)
        {
            subItems.add(new afj(itemIn, 1, i));
        }
	}

	@Override
	public rk a(aay playerIn, ajs worldIn, co pos, ri hand, cv facing,
    		float hitX, float hitY, float hitZ)
    {
		if (worldIn.E)
		{
			return rk.SUCCESS;
		}

		afj stack = playerIn.b(hand);

		// Negative metadata returns PASS without spreading blocks.
		if (stack.j() < 0)
		{
			return rk.PASS;
		}

		for (int x = -4; x <= 4; x++)
		{
			for (int y = -1; y <= 1; y++)
			{
				for (int z = -4; z <= 4; z++)
				{
					// x and z run from -4 to 4 and y from -1 to 1, giving 243 cells.
					co targetPos = pos.b(y).d(x).g(z);

					if (worldIn.d(targetPos))
					{
						// A block is drawn for every passing cell, even cells the coin flip then
						// skips, so the random sequence advances per cell.
						alu targetBlock = this.getRandomBlock(stack, worldIn.r);

						if (worldIn.r.nextInt(2) == 0)
						{
							boolean onGround = worldIn.r.nextBoolean();
							// The clicked facing is overwritten here, so the face the player hit
							// has no effect on placement.
							facing = cv.c.HORIZONTAL.a(worldIn.r);

							atl state = targetBlock.t()
									.a(BlockGroundDecoration.VARIANT, Integer.valueOf(worldIn.r.nextInt(2)))
									.a(BlockGroundDecoration.FACING, facing.d())
									.a(BlockGroundDecoration.ON_GROUND, Boolean.valueOf(onGround));

							// On-ground pieces are checked against UP and wall pieces against the
							// random facing; a failed check leaves the cell unchanged.
							if (onGround)
							{
								if (targetBlock.b(worldIn, targetPos, cv.UP))
								{
									worldIn.a(targetPos, state);
								}
							}
							else
							{
								if (targetBlock.b(worldIn, targetPos, facing))
								{
									worldIn.a(targetPos, state);
								}
							}
						}
					}
				}
			}
		}

		if (!playerIn.bK.d)
		{
			stack.c--;
		}

        return rk.SUCCESS;
    }

    @Override
	public String a(afj stack)
	{
		// With three names, an i() of 4 picks names.get(1).
		return super.a() + "." + this.names.get(stack.i() % this.names.size());
	}

    private alu getRandomBlock(afj stack, Random rand)
    {
    	alu[] blocks = this.decorationsBlocks.get(stack.i() % this.decorationsBlocks.size());
    	if (blocks == null)
    	{
    		return null;
    	}

    	return blocks[rand.nextInt(blocks.length)];
    }
}
