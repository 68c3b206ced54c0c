/*
 * Tool that turns certain stair blocks into matching flat-stair blocks. A static map from clicked
 * block to replacement is filled once at class load. On use, a hit copies three aqy properties
 * onto the replacement's default state and sets it. It then calls a(1, player) on the stack and
 * returns SUCCESS; blocks not in the map give PASS.
 */
package fr.zalrabex.item;

import fr.zalrabex.block.ItemClass;

import java.util.HashMap;

import unnamed.aay;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.alu;
import unnamed.alv;
import unnamed.aqy;
import unnamed.atl;
import unnamed.co;
import unnamed.cv;
import unnamed.ri;
import unnamed.rk;

@ItemClass(name = "minefield:ItemHammer")
public class ItemHammer extends afh {
   public ItemHammer(afh.a material) {
      this.material = material;
      this.d(1);
      this.e(this.material.a());
   }
   
	@Override
	public rk a(aay player, ajs worldIn, co pos, ri hand, cv facing, float hitX,
			float hitY, float hitZ) {
		
	atl state = worldIn.o(pos);

		if (state != null) {
			alu clickedBlock = state.v();
			
			if (clickedBlock != null) {
				// A block missing from stairsToFlatStairs gives null and falls through to PASS.
				alu convertBlock = stairsToFlatStairs.get(clickedBlock);
				
				if (convertBlock != null) {
					// The world changes only when worldIn.E is false, but the stack call and
					// SUCCESS happen either way.
					if (!worldIn.E) {
						
						atl newState = convertBlock.t();
						// aqy.a_4, b_3 and c are carried over, so the replacement block must have
						// all three properties.
						newState = newState.a(aqy.a_4, state.c(aqy.a_4));
						newState = newState.a(aqy.b_3, state.c(aqy.b_3));
						newState = newState.a(aqy.c, state.c(aqy.c));
						
						worldIn.a(pos, newState);
					}
					
					afj stack = player.b(hand);
					stack.a(1, player);
					return rk.SUCCESS;
				}
			}
		}
		
		return rk.PASS;
	}
   
   @Override
   public boolean C_() {
  	   return true;
   }

   private static HashMap<alu, alu> stairsToFlatStairs = new HashMap<alu, alu>();
   
   protected final afh.a material;
   
   static {
	   // Filled once when the class loads, so every named minefield block must already resolve
	   // through alu.b at that moment.
	   stairsToFlatStairs.put(alv.aw, alu.b("minefield:cobblestone_flat_stairs"));
	   stairsToFlatStairs.put(alv.ad, alu.b("minefield:oak_planks_flat_stairs"));
	   stairsToFlatStairs.put(alu.b("minefield:paille_stairs"), alu.b("minefield:paille_flat_stairs"));
	   stairsToFlatStairs.put(alu.b("minefield:ardoise_stairs"), alu.b("minefield:ardoise_flat_stairs"));
   }
}
