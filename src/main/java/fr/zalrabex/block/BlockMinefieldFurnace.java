package fr.zalrabex.block;

import com.google.gson.JsonElement;

import fr.zalrabex.block.tileentity.TileEntityMinefieldFurnace;
import fr.zalrabex.craft.FurnaceRecipesManager;

import java.util.Random;

import javax.annotation.Nullable;

import unnamed.aay;
import unnamed.acl;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajk;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alo;
import unnamed.alu;
import unnamed.aqf;
import unnamed.asc;
import unnamed.asn;
import unnamed.atl;
import unnamed.atm;
import unnamed.aty;
import unnamed.azs;
import unnamed.co;
import unnamed.cv;
import unnamed.rc;
import unnamed.rf;
import unnamed.ri;
import unnamed.sw;

/**
 * One instance per furnace state. The idle block registers recipes, is dropped and is picked.
 * setState swaps to litFurnace while burning and back to baseFurnace when burning stops.
 */
@BlockClass(name = "minefield:BlockMinefieldFurnace")
public class BlockMinefieldFurnace extends alo {
	public static final aty FACING = aty.a("facing", cv.c.HORIZONTAL);
	
	/** True if this is an active furnace, false if idle */
	protected final boolean isBurning;
	
	/** This keeps the furnace from dropping items when the model changes in setState() */
	private static boolean keepInventory;
	
	/**
	 * This is the name that is used when the furnace registers recipes.
	 */
	private final String furnaceName;
	
	/**
	 * This is the block that is dropped and picked for this furnace, and that is used when it stops burning.
	 */
	private alu baseFurnace;
	
	/**
	 * This is the block used when the furnace is burning.
	 */
	private alu litFurnace;
	
	
	/**
	 * A null baseFurnace makes this block its own base. Only the idle block registers recipes
	 * under furnaceName, so a lit twin with the same name does not register them again. A
	 * registration failure is printed and the block is still built.
	 */
	public BlockMinefieldFurnace(boolean isBurning, String furnaceName, alu baseFurnace) {
		super(azs.e);
		this.y(this.A.b().a(FACING, cv.NORTH));
		this.isBurning = isBurning;
		this.furnaceName = furnaceName;
		this.baseFurnace = baseFurnace == null ? this : baseFurnace;
		
		if (!isBurning) {
			try {
				FurnaceRecipesManager.instance().registerRecipes(furnaceName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public BlockMinefieldFurnace(boolean isBurning, String furnaceName) {
		this(isBurning, furnaceName, null);
	}
	
	@Override
	public boolean setProperty(String key, Object value) {
		if (key.equalsIgnoreCase("litFurnace")) {
			// setState(true, ...) reads litFurnace, and it is set only through this JSON string
			// property.
			this.litFurnace = alu.b(((JsonElement) value).getAsString());
			return true;
		}
		
		return super.setProperty(key, value);
	}
	
	
	@Override
	public afh a(atl state, Random rand, int fortune) {
		// Dropping baseFurnace means a lit furnace yields the idle item.
		return afh.a(this.baseFurnace);
	}
	
	
	@Override
	public boolean a(ajs worldIn, co pos, atl state, aay playerIn, ri hand, cv side, float hitX, float hitY, float hitZ) {
		// When worldIn.E is set, the click counts as handled without looking at the tile entity.
		if (worldIn.E) {
			return true;
		}
		
		asc tileEntity = worldIn.r(pos);
		if (tileEntity instanceof asn) {
			playerIn.a((rc) (asn) tileEntity);
		}
		return true;
	}
	
	
	@Override
	public ajk f() {
		return ajk.CUTOUT;
	}
	
	
	/**
	 * Called by ItemBlocks just before a block is actually set in the world, to allow for adjustments to the IBlockstate
	 * @param worldIn			The world
	 * @param pos			The position
	 * @param facing		The facing that was hit
	 * @param hitX			Hit x
	 * @param hitY			Hit y
	 * @param hitZ			Hit z
	 * @param meta			Meta value
	 * @param placer		The placer
	 */
	@Override
	public atl a(ajs worldIn, co pos, cv facing, float hitX, float hitY, float hitZ, int meta, sw placer) {
		return this.t().a(FACING, placer.bl().d());
	}
	
	
	/**
	 * Called by ItemBlocks after a block is set in the world, to allow post-place logic
	 * @param worldIn			World
	 * @param pos			Position
	 * @param state			State
	 * @param placer		Placer
	 * @param stack			The stack
	 */
	@Override
	public void a(ajs worldIn, co pos, atl state, sw placer, afj stack) {
		worldIn.a(pos, state.a(FACING, placer.bl().d()), 2);
		
		if (stack.t()) {
			asc tileEntity = worldIn.r(pos);
			if (tileEntity instanceof asn) {
				((asn) tileEntity).a(stack.r());
			}
		}
	}
	
	/**
	 * Called when a block is destroyed
	 * @param worldIn		The world
	 * @param pos			The pos
	 * @param state			The state
	 */
	@Override
	public void b(ajs worldIn, co pos, atl state) {
		// keepInventory is raised only while setState swaps idle and lit blocks, so the swap does
		// not spill the contents. On any other removal the tile entity is passed to rf.a.
		if (!keepInventory) {
			asc tileEntity = worldIn.r(pos);
			if (tileEntity instanceof asn) {
				rf.a(worldIn, pos, (asn) tileEntity);
				worldIn.d(pos, this);
			}
		}
		
		super.b(worldIn, pos, state);
	}
	
	
	@Override
	public boolean x(atl state) {
		return true;
	}
	
	
	@Override
	public int c(atl blockState, ajs worldIn, co pos) {
		return acl.a(worldIn.r(pos));
	}
	
	
	/**
	 * Get the itemstack corresponding to the specified coordinates
	 * @param worldIn		The world
	 * @param pos			The pos
	 * @param state			The state
	 */
	@Nullable
	@Override
	public afj a(ajs worldIn, co pos, atl state) {
		return new afj(afh.a(this.baseFurnace));
	}
	
	
	/**
	 * Override BlockRender type here
	 * @param state			The state
	 */
	@Override
	public aqf a(atl state) {
		return aqf.MODEL;
	}
	
	
	@Override
	public boolean b(atl state) {
		return false;
	}
	
	@Override
	public boolean c(atl state) {
		return false;
	}
	
	@Override
	public boolean a(atl blockState, ajw blockAccess, co pos, cv side) {
		return true;
	}
	
	
	@Override
	public atl a(int meta) {
		cv facing = cv.a(meta);
		// FACING takes only horizontal values, so a vertical facing decoded from metadata falls
		// back to NORTH.
		if (facing.k() == cv.a.Y) {
			facing = cv.NORTH;
		}
		
		return this.t().a(FACING, facing);
	}
	
	
	@Override
	public int e(atl state) {
		return state.c(FACING).a();
	}
	
	
	@Override
	protected atm b() {
		return new atm(this, FACING);
	}
	
	
	/**
	 * Swaps the block at pos to the lit or base furnace and keeps its facing. State and tile
	 * entity are read first, because the set calls replace both. If the block is not a furnace,
	 * nothing is swapped, but the tile entity is still put back.
	 */
	public static void setState(boolean active, ajs worldIn, co pos) {
		atl state = worldIn.o(pos);
		asc tileEntity = worldIn.r(pos);
		
		keepInventory = true;
		
		alu block = worldIn.o(pos).v();
		if (block instanceof BlockMinefieldFurnace) {
			BlockMinefieldFurnace furnace = (BlockMinefieldFurnace) block;
			
			if (active) {
				worldIn.a(pos, furnace.litFurnace.t().a(FACING, state.c(FACING)), 3);
				worldIn.a(pos, furnace.litFurnace.t().a(FACING, state.c(FACING)), 3);
			}
			else {
				worldIn.a(pos, furnace.baseFurnace.t().a(FACING, state.c(FACING)), 3);
				worldIn.a(pos, furnace.baseFurnace.t().a(FACING, state.c(FACING)), 3);
			}
			
		}
		
		keepInventory = false;
		
		//Put the previous tile entity back after the block swap.
		if (tileEntity != null) {
			tileEntity.A();
			worldIn.a(pos, tileEntity);
		}
	}
	
	
	@Override
	public asc a(ajs worldIn, int meta) {
		// The tile entity gets the same furnaceName that the idle block registered its recipes
		// under.
		return new TileEntityMinefieldFurnace(this.furnaceName);
	}
	
}
