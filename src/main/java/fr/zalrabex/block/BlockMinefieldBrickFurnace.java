/*
 * Emits furnace particles: while isBurning, each call adds one smoke and one flame particle with
 * zero velocity, placed according to the block's FACING. Facings other than the four horizontal
 * ones emit nothing.
 */
package fr.zalrabex.block;

import java.util.Random;

import unnamed.ajs;
import unnamed.alu;
import unnamed.atl;
import unnamed.co;
import unnamed.cv;
import unnamed.de;

@BlockClass(name = "minefield:BlockMinefieldBrickFurnace")
public class BlockMinefieldBrickFurnace extends BlockMinefieldFurnace
{
	public BlockMinefieldBrickFurnace(boolean isBurning, String furnaceName, alu baseFurnace) {
		super(isBurning, furnaceName, baseFurnace);
	}

	public BlockMinefieldBrickFurnace(boolean isBurning, String furnaceName) {
		this(isBurning, furnaceName, null);
	}

	@Override
	public void a(atl state, ajs worldIn, co pos, Random rand)
	{
		if(isBurning)
		{
			cv facing = state.c(FACING);
			double x = pos.p() + 0.5D;
			double y = pos.q() + 0.2D + rand.nextDouble() / 16.0D;
			double z = pos.r() + 0.5D;
			// The flame sits 0.4 from the centre on the facing side and is spread up to 0.3 along
			// the face. The smoke is 0.9 higher and 0.3 toward the opposite side. Facing EAST at x
			// 10 puts the flame at x 10.9 and the smoke at x 10.2.
			double offsetFront = 0.4D;
			double offsetTop = -0.3D;
			double offsetSide = rand.nextDouble() * 0.6D - 0.3D;

			switch(facing){
				case WEST:
					worldIn.a(de.SMOKE_NORMAL, x - offsetTop, y + 0.9D, z, 0.0D, 0.0D, 0.0D, new int[0]);
					worldIn.a(de.FLAME, x - offsetFront, y, z + offsetSide, 0.0D, 0.0D, 0.0D, new int[0]);
					break;
				case EAST:
					worldIn.a(de.SMOKE_NORMAL, x + offsetTop, y + 0.9D, z, 0.0D, 0.0D, 0.0D, new int[0]);
					worldIn.a(de.FLAME, x + offsetFront, y, z + offsetSide, 0.0D, 0.0D, 0.0D, new int[0]);
					break;
				case NORTH:
					worldIn.a(de.SMOKE_NORMAL, x, y + 0.9D, z - offsetTop, 0.0D, 0.0D, 0.0D, new int[0]);
					worldIn.a(de.FLAME, x + offsetSide, y, z - offsetFront, 0.0D, 0.0D, 0.0D, new int[0]);
					break;
				case SOUTH:
					worldIn.a(de.SMOKE_NORMAL, x, y + 0.9D, z + offsetTop, 0.0D, 0.0D, 0.0D, new int[0]);
					worldIn.a(de.FLAME, x + offsetSide, y, z + offsetFront, 0.0D, 0.0D, 0.0D, new int[0]);
					break;
				default:
					break;
			}
		}
	}
}
