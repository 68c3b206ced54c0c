/*
 * Tile entity that holds a BlockMobEater.EnumMonster and a MobEaterLogic whose world and position
 * callbacks return this tile entity's b_2 and c_2. The monster comes from the constructor or, when
 * it is null, from the state's MONSTER property on the first F_ call that passes the D().E check.
 * After that, logic.updateTick runs on each such call unless the monster is NONE. The NBT methods
 * only delegate to super, so the monster is not written to NBT.
 */
package fr.zalrabex.block.tileentity;

import fr.zalrabex.block.BlockMobEater;
import fr.zalrabex.client.render.tileentity.MobEaterLogic;

import unnamed.ajs;
import unnamed.asc;
import unnamed.atl;
import unnamed.co;
import unnamed.du;
import unnamed.lf;

public class TileEntityMobEater extends asc implements lf {
	
	/**
	 * The monster that has been eaten
	 */
	protected BlockMobEater.EnumMonster monster;
	/**
	 * The anonymous subclass reads b_2 and c_2 at each call, so it follows the tile entity's
	 * current world and position.
	 */
	private final MobEaterLogic logic = new MobEaterLogic() {
		@Override
		public ajs getSpawnerWorld() {
			return TileEntityMobEater.this.b_2;
		}

		@Override
		public co getSpawnerPosition() {
			return TileEntityMobEater.this.c_2;
		}
	};
	
	public TileEntityMobEater(BlockMobEater.EnumMonster monster)
	{
		super();
		this.monster = monster;
		this.logic.setEntityName(monster.getEntityName());
	}
	
	/**
	 * monster stays null here and is filled in by F_.
	 */
	public TileEntityMobEater()
	{
		super();
	}

	/**
	 * Reads a tile entity from NBT.
	 */
	@Override
	public void a(du compound) {
		super.a(compound);
	}

	@Override
	public void A() {
		super.A();
	}

	/**
	 * Writes a tile entity to NBT.
	 */
	@Override
	public du b(du compound) {
		return super.b(compound);
	}

	/**
	 * Allows the entity to update its state.
	 */
	@Override
	public void F_() {
		// When D().E is false, no monster is read and no logic runs.
		if (!this.D().E) {
			return;
		}
		
		if (this.monster == null)
		{
			final atl state = this.b_2.o(c_2);
			this.monster = state.c(BlockMobEater.MONSTER);
			this.logic.setEntityName(this.monster.m());
		}
		
		if (this.monster != BlockMobEater.EnumMonster.NONE)
			this.logic.updateTick();
	}

	public MobEaterLogic getLogic() {
		return this.logic;
	}
}
