/*
 * Stairs with a two-value COLOR stored in metadata bit 0x8, and optional sitting. Once sitOffset
 * is set, a right-click checks the collision boxes one and two blocks above. It then moves the
 * player to a point shifted from the block centre by the facing and adds a Sit parameter. A
 * refused click goes to the inherited handler and returns false. a(int), e and the placement
 * a(...) all read or write COLOR through that same bit.
 */
package fr.zalrabex.block;

import com.google.gson.JsonElement;

import fr.zalrabex.plugin.parameters.EnumParameterTypes;
import fr.zalrabex.plugin.parameters.Parameter;

import javax.annotation.Nonnull;

import unnamed.aay;
import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.aqy;
import unnamed.atl;
import unnamed.atm;
import unnamed.atz;
import unnamed.azt;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.dd;
import unnamed.ox;
import unnamed.ri;
import unnamed.sw;

@BlockClass(name = "minefield:ClothStairs")
public class BlockClothStairs extends aqy
{
	/** A variable used to determine if the player can sit on this stair block */
	protected boolean canSit = false;
	
	/** A variable used to set where the player sits on the block */
	protected float sitOffset = 0;
	
	/** The color state property */
	public static final atz COLOR = atz.a("color", EnumColor.class);
	
	/** The map color used for COLOR_1 */
	private final azt mapColor1;
	/** The map color used for COLOR_2 */
	private final azt mapColor2;
	
	public BlockClothStairs(atl modelState, azt mapColor1, azt mapColor2)
	{
		super(modelState);
		this.mapColor1 = mapColor1;
		this.mapColor2 = mapColor2;
		
		this.y(this.t().a(COLOR, EnumColor.COLOR_1));
	}
	
	@Override
	public boolean setProperty(@Nonnull String key, Object value)
	{
		if(key.equalsIgnoreCase("sitOffset"))
		{
			// Setting any offset also turns sitting on; without this property canSit stays false
			// and no click seats the player.
			this.canSit = true;
			this.sitOffset = ((JsonElement)value).getAsFloat();
			
			return true;
		}
		
		return super.setProperty(key, value);
	}
	
	@Override
	public boolean a(ajs worldIn, co pos, atl state, aay playerIn, ri hand, cv side, float hitX,
			float hitY, float hitZ)
	{
		// Sitting is refused when canSit is false, when playerIn.aM() is true, when
		// playerIn.b(hand).c() is afh.a(this), or when b_3 is aqy.a.TOP.
		if(!this.canSit || playerIn.aM() || playerIn.b(hand).c() == afh.a(this) || state.c(b_3) == aqy.a.TOP)
		{
			super.a(worldIn, pos, state, playerIn, hand, side, hitX, hitY, hitZ);
			return false;
		}
		
		// Check if the top box can be where stairs must be
		atl blockStateTop = worldIn.o(pos.a());
		bdt collidingBoxTop = blockStateTop.v().a(blockStateTop, worldIn, pos.a());
		
		if(collidingBoxTop != null)
		{
			// We handle only X and Z bounds
			boolean canSitHere = false;
			
			// Size check
			double width = collidingBoxTop.d - collidingBoxTop.a;
			
			// A box passes only if it is thinner than 0.1875 along x or z and touches that axis's
			// 0 or 1 edge. For example, a box from 0 to 0.125 on x passes, while a full cube is 1
			// wide on both axes and refuses the seat.
			if(width < 0.1875)
			{
				// We check only if we can put our character on the block
				if(collidingBoxTop.a == 0)
					canSitHere = true;
				if(collidingBoxTop.d == 1)
					canSitHere = true;
			}
			
			double depth = collidingBoxTop.f - collidingBoxTop.c;
			
			if(depth < 0.1875)
			{
				// We check only if we can put our character on the block
				if(collidingBoxTop.c == 0)
					canSitHere = true;
				if(collidingBoxTop.f == 1)
					canSitHere = true;
			}
			
			if(!canSitHere)
			{
				super.a(worldIn, pos, state, playerIn, hand, side, hitX, hitY, hitZ);
				return false;
			}
		}
		
		// Check upper block
		
		atl blockStateTop2 = worldIn.o(pos.b(2));
		bdt collidingBoxTop2 = blockStateTop2.v().a(blockStateTop2, worldIn, pos.b(2));
		
		if(collidingBoxTop2 != null)
		{
			boolean canSitHere = false;
			
			// Two blocks up, a box whose b bound is above 0.3 also passes: b = 0.5 gives 2.5 >
			// 2.3, while b = 0 does not.
			if(collidingBoxTop2.b + 2 > 2.3)
				canSitHere = true;
			
			double width = collidingBoxTop2.d - collidingBoxTop2.a;
			
			if(width < 0.1875)
			{
				if(collidingBoxTop2.a == 0)
					canSitHere = true;
				if(collidingBoxTop2.d == 1)
					canSitHere = true;
			}
			
			double depth = collidingBoxTop2.f - collidingBoxTop2.c;
			
			if(depth < 0.1875)
			{
				if(collidingBoxTop2.c == 0)
					canSitHere = true;
				if(collidingBoxTop2.f == 1)
					canSitHere = true;
			}
			
			if(!canSitHere)
			{
				super.a(worldIn, pos, state, playerIn, hand, side, hitX, hitY, hitZ);
				return false;
			}
		}
		
		// Set the player on the position.
		
		float yaw = this.getSitRotation(state, playerIn.v);
		// The seat moves sitOffset from the block centre along the yaw. For a SOUTH facing, yaw is
		// 180, sin is about 0 and cos is -1, so with sitOffset 0.25 the player goes to x + 0.5 and
		// z + 0.25.
		double x = pos.p() + 0.5 - Math.sin((yaw * Math.PI) / 180) * this.sitOffset;
		double y = pos.q() + 0.5;
		double z = pos.r() + 0.5 + Math.cos((yaw * Math.PI) / 180) * this.sitOffset;
		
		// The player is moved and given the Sit parameter only when worldIn.E is false, but true
		// is returned either way.
		if(!worldIn.E)
		{
			playerIn.a(x, y, z, yaw, 0F);
			playerIn.a(x, y, z);
			playerIn.addOrReplaceParameter(new Parameter(EnumParameterTypes.Sit, 0, "", false, 0f));
		}
		
		return true;
	}
	
	protected float getSitRotation(atl state, float playerRotationYaw)
	{
		switch(state.c(a_4))
		{
			case NORTH:
			return 0;
			
			case SOUTH:
			return 180;
			
			case WEST:
			return 270;
			
			case EAST:
			return 90;
			
			default:
			// Any other facing value uses the player's yaw turned by 180 degrees.
			return playerRotationYaw + 180;
		}
	}
	
	@Override
	public atl a(int meta)
	{
		atl state = super.a(meta);
		
		// The full meta also goes to the inherited a(int), but only bit 0x8 picks the colour,
		// matching the bit that e sets. For example, meta 11 gives COLOR_2.
		if((meta & 0x8) == 0)
			state = state.a(COLOR, EnumColor.COLOR_1);
		else
			state = state.a(COLOR, EnumColor.COLOR_2);
		
		return state;
	}
	
	@Override
	public int e(atl state)
	{
		int meta = super.e(state);
		
		if(state.c(COLOR) == EnumColor.COLOR_2)
			meta |= 0x8;
		
		return meta;
	}
	
	@Override
	public void a(afh itemIn, aej tab, dd<afj> list)
	{
		// Damage values 0 and 8 equal the metadata of COLOR_1 and COLOR_2, which d returns.
		list.add(new afj(itemIn, 1, 0));
		list.add(new afj(itemIn, 1, 8));
	}
	
	@Override
	public int d(atl state)
	{
		return ((EnumColor)state.c(COLOR)).getMetadata();
	}
	
	@Override
	protected atm b()
	{
		return new atm(this, a_4, b_3, c, COLOR);
	}
	
	@Override
	public atl a(ajs worldIn, co pos, cv facing, float hitX,
			float hitY, float hitZ, int meta, sw placer)
	{
		atl state = super.a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer);
		
		if((meta & 0x8) == 0)
			state = state.a(COLOR, EnumColor.COLOR_1);
		else
			state = state.a(COLOR, EnumColor.COLOR_2);
		
		return state;
	}
	
	@Override
	public azt r(atl state)
	{
		EnumColor color = (EnumColor)state.c(COLOR);
		
		if(color == EnumColor.COLOR_1)
			return this.mapColor1;
		else
			return this.mapColor2;
	}
	
	public enum EnumColor implements ox
	{
		COLOR_1("color_1", 0),
		
		COLOR_2("color_2", 8);
		
		private final String name;
		private final int metadata;
		
		private EnumColor(String name, int metadata)
		{
			this.name = name;
			this.metadata = metadata;
		}
		
		public String toString()
		{
			return this.name;
		}
		
		public String m()
		{
			return this.name;
		}
		
		public int getMetadata()
		{
			return this.metadata;
		}
		
		public static String byMetadata(int meta)
		{
			// Only exactly 8 gives COLOR_2 here, unlike a(int), which tests the bit; 9 gives
			// COLOR_1's name.
			if(meta == 8)
				return COLOR_2.m();
			else
				return COLOR_1.m();
		}
	}
}
