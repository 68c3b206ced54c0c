/*
 * Adds an effect for burning furnaces: when isBurning is set, a(state, worldIn, pos, rand) passes
 * SMOKE_NORMAL and then FLAME to worldIn.a, at the same point and with zero motion, and places
 * that point on the face named by FACING. Idle furnaces do nothing in this method.
 */
package fr.zalrabex.block;

import java.util.Random;

import unnamed.ajs;
import unnamed.alu;
import unnamed.atl;
import unnamed.co;
import unnamed.cv;
import unnamed.de;

@BlockClass(name = "minefield:BlockMinefieldGlassFurnace")
public class BlockMinefieldGlassFurnace extends BlockMinefieldFurnace {
	public BlockMinefieldGlassFurnace(boolean isBurning, String furnaceName, alu baseFurnace) {
		super(isBurning, furnaceName, baseFurnace);
	}
	
	
	public BlockMinefieldGlassFurnace(boolean isBurning, String furnaceName) {
		this(isBurning, furnaceName, null);
	}
	
	
	@Override
	public void a(atl state, ajs worldIn, co pos, Random rand) {
		if (this.isBurning) {
			cv facing = state.c(FACING);
			double x = (double) pos.p() + 0.5D;
			double y = (double) pos.q() + 0.5D + rand.nextDouble() / 16.0D;
			double z = (double) pos.r() + 0.5D;
			// 0.48 moves the point from the block centre to just short of the front face. For
			// example, facing WEST at x=10 gives 10.5-0.48=10.02. offsetSide spreads the point
			// from -0.3 to 0.3 along the face, and y rises up to 1/16 above the centre.
			double offsetFront = 0.48D;
			double offsetSide = rand.nextDouble() * 0.6D - 0.3D;
			switch (facing) {
				case WEST:
					worldIn.a(de.SMOKE_NORMAL, x - offsetFront, y, z + offsetSide, 0, 0, 0);
					worldIn.a(de.FLAME, x - offsetFront, y, z + offsetSide, 0, 0, 0);
					break;
				case EAST:
					worldIn.a(de.SMOKE_NORMAL, x + offsetFront, y, z + offsetSide, 0, 0, 0);
					worldIn.a(de.FLAME, x + offsetFront, y, z + offsetSide, 0, 0, 0);
					break;
				case NORTH:
					worldIn.a(de.SMOKE_NORMAL, x + offsetSide, y, z - offsetFront, 0, 0, 0);
					worldIn.a(de.FLAME, x + offsetSide, y, z - offsetFront, 0, 0, 0);
					break;
				case SOUTH:
					worldIn.a(de.SMOKE_NORMAL, x + offsetSide, y, z + offsetFront, 0, 0, 0);
					worldIn.a(de.FLAME, x + offsetSide, y, z + offsetFront, 0, 0, 0);
					break;
				default:
					break;
			}
		}
	}
	
}
