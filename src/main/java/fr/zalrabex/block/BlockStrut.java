/*
 * Defines a directional block whose selection and collision boxes depend on its neighbours.
 * c(state, world, pos) derives OFFSET from the box of the block behind, and MODEL from worldIn.d
 * checks in front. Both box methods then index a static table of 320 precomputed boxes by D,
 * OFFSET and MODEL. Metadata stores only D (meta & 3) and VARIANT (meta / 4), so OFFSET and MODEL
 * are recomputed on every box query. variantCount sets how many item stacks, at metadata multiples
 * of 4, are listed.
 */
package fr.zalrabex.block;

import javax.annotation.Nullable;

import unnamed.aej;
import unnamed.afh;
import unnamed.afj;
import unnamed.ajs;
import unnamed.ajw;
import unnamed.alu;
import unnamed.aoi;
import unnamed.atl;
import unnamed.atm;
import unnamed.aua;
import unnamed.azs;
import unnamed.bdt;
import unnamed.co;
import unnamed.cv;
import unnamed.dd;
import unnamed.ot;
import unnamed.sw;

@BlockClass(name = "minefield:BlockStrut")
class BlockStrut extends aoi {

	private static final aua OFFSET = aua.a("offset", 0, 15);
	public static final aua VARIANT = aua.a("variant", 0, 3);
	public static final aua MODEL = aua.a("model", 0, 4);

	private int variantCount;

	/**
	 * One box per facing, offset and model: 4 facings x 16 offsets x 5 models =
	 * 320 boxes.
	 */
	private static bdt[] boundingBoxes = new bdt[320];

	static {
		// 4 horizontal facings
		for (int facing = 0; facing < 4; facing++) {
			// 16 offsets in sixteenths of a block
			for (int offset = 0; offset < 16; offset++) {
				// 5 models
				for (int model = 0; model < 5; model++) {
					// 16 offsets * 5 models = 80 entries per facing row; for example, facing 2,
					// offset 3, model 1 gives 160 + 15 + 1 = 176.
					final int index = facing * 80 + offset * 5 + model;

					float heigth = 1.0F;
					// The box spans 0.40625 to 0.59375 across its width. Models 1, 3 and 4 are
					// 0.6875 tall, and models 2 and 3 reach a further half block on one side
					// through frontAdd.
					float borderOffset = 0.40625F;
					float frontAdd = 0F;
					if (model == 3 || model == 4 || model == 1)
						heigth = 0.6875F;
					if (model == 3 || model == 2) {
						frontAdd = 1 / 2.0F;
					}

					switch (facing) {
					case 0:
						// offset * 1 is integer arithmetic and only the division by 16F is float,
						// so offset 3 stretches the far edge to 1.1875.
						BlockStrut.boundingBoxes[index] = new bdt(borderOffset, 0.0, -frontAdd,
								1 - borderOffset, heigth, 1 + offset * 1 / 16F
						);
						break;
					case 1:
						BlockStrut.boundingBoxes[index] = new bdt(borderOffset,
								0.0, -offset * 1 / 16F,
								1 - borderOffset, heigth, 1 + frontAdd
						);
						break;
					case 2:
						BlockStrut.boundingBoxes[index] = new bdt(-frontAdd,
								0.0, borderOffset,
								1 + offset * 1 / 16F, heigth, 1 - borderOffset
						);
						break;
					case 3:
						BlockStrut.boundingBoxes[index] = new bdt(
								-offset * 1 / 16F, 0.0, borderOffset,
								1 + frontAdd, heigth, 1 - borderOffset
						);
						break;
					}
				}
			}
		}
	}

	public BlockStrut(final azs materialIn, final int variantCount) {
		super(materialIn);
		this.variantCount = variantCount;
		this.y(this.t().a(BlockStrut.OFFSET, 0).a(BlockStrut.VARIANT, 0)
				.a(BlockStrut.D, cv.WEST).a(BlockStrut.MODEL, 0));
	}

	/**
	 * Sets OFFSET and MODEL from the blocks behind and in front.
	 */
	@Override
	public atl c(atl state, ajw worldIn, co pos) {
		final cv facing = state.c(BlockStrut.D);

		// Setting offset
		final co backBlockPos = pos.a(facing.d());
		final atl backBlockState = worldIn.o(backBlockPos);
		final alu backBlock = backBlockState.v();
		double boundOffset = 1;
		// Another strut behind gives offset 0. Otherwise the offset is read from one field of the
		// back block's box, chosen by facing, and stays 1 if no case matches.
		if (backBlock instanceof BlockStrut) {
			boundOffset = 0;
		} else {
			final bdt backBlockAABB = backBlockState.d(
					worldIn, backBlockPos);
			switch (facing) {
			case EAST:
				boundOffset = 1 - backBlockAABB.d;
				break;
			case NORTH:
				boundOffset = backBlockAABB.c;
				break;
			case SOUTH:
				boundOffset = 1 - backBlockAABB.f;
				break;
			case WEST:
				boundOffset = backBlockAABB.a;
				break;
			}

		}

		// Setting MODEL
		int model = 0;

		final co frontBlockPos = pos.a(facing);
		final boolean frontAir = worldIn.d(frontBlockPos);
		final boolean frontTopAir = worldIn.d(frontBlockPos
				.a());
		final boolean frontBottomAir = worldIn.d(frontBlockPos
				.b());

		// If d is true at the front or below it: below false gives 3; otherwise front false gives
		// 1; otherwise above false gives 2; otherwise 0. If both are false, the result is 4.
		// Example: d true at front and false below gives model 3.
		if (frontAir || frontBottomAir) {
			if (!frontBottomAir)
				model = 3;
			else if (!frontAir)
				model = 1;
			else if (!frontTopAir)
				model = 2;
		} else
			model = 4;

		state = state.a(BlockStrut.MODEL, model);
		// boundOffset is scaled to sixteenths before ot.a with bounds 0 and 15; for example, a
		// field value of 0.25 gives 4.
		return state.a(BlockStrut.OFFSET,
				ot.a((int) (boundOffset * 16), 0, 15));
	}

	@Override
	public bdt b(atl state, ajw source,
			co pos) {
		state = this.c(state, source, pos);
		// Row = D's a() minus 2, which must land in 0..3 for the index to stay under 320. This row
		// order differs from the metadata order used in a(int).
		final int index = (state.c(BlockStrut.D).a() - 2)
				* 80
				+ state.c(BlockStrut.OFFSET).intValue() * 5
				+ state.c(BlockStrut.MODEL).intValue();
		return BlockStrut.boundingBoxes[index];
	}

	/**
	 * Get the hitbox when the mob collides into the block
	 */
	@Override
	@Nullable
	public bdt a(atl state, ajw worldIn, co pos) {
		// Same recomputation and index as the method above, so both boxes come from the same table
		// entry.
		state = this.c(state, worldIn, pos);
		final int index = (state.c(BlockStrut.D).a() - 2)
				* 80
				+ state.c(BlockStrut.OFFSET).intValue() * 5
				+ state.c(BlockStrut.MODEL).intValue();
		return BlockStrut.boundingBoxes[index];
	}

	@Override
	public boolean b(final ajw worldIn, final co pos) {
		return false;
	}

	@Override
	public int d(final atl state) {
		// Clears the facing bits, matching the i * 4 stacks listed below and the meta / 4 used on
		// placement.
		return state.c(BlockStrut.VARIANT) * 4;
	}

	@Override
	public void a(final afh itemIn, final aej tab, final dd<afj> list) {
		for (int i = 0; i < this.variantCount; i++)
			list.add(new afj(itemIn, 1, i * 4));
	}

	@Override
	public atl a(final ajs worldIn, final co pos,
			final cv facing, final float hitX, final float hitY,
			final float hitZ, final int meta, final sw placer) {
		// Only VARIANT comes from item metadata, for example meta 8 gives VARIANT 2; the facing
		// bits of the item are ignored.
		return this.t()
				.a(BlockStrut.D, placer.bl().d())
				.a(BlockStrut.VARIANT, meta / 4);
	}

	@Override
	public boolean a(final atl blockState, final ajw blockAccess,
			final co pos, final cv side) {
		return true;
	}

	@Override
	public atl a(final int meta) {
		atl state = this.t();
		// Low bits map 0 to WEST, 1 to EAST, 2 to NORTH and 3 to SOUTH; e reverses this. Example:
		// 9 gives EAST and VARIANT 2, and e returns 1 + 8 = 9.
		switch (meta & 3) {
		case 0:
			state = state.a(BlockStrut.D, cv.WEST);
			break;
		case 1:
			state = state.a(BlockStrut.D, cv.EAST);
			break;
		case 2:
			state = state.a(BlockStrut.D, cv.NORTH);
			break;
		case 3:
			state = state.a(BlockStrut.D, cv.SOUTH);
			break;
		}

		return state.a(BlockStrut.VARIANT, meta / 4);
	}

	@Override
	public int e(final atl state) {
		int data = 0;

		switch (state.c(BlockStrut.D)) {
		case EAST:
			data = 1;
			break;
		case NORTH:
			data = 2;
			break;
		case SOUTH:
			data = 3;
			break;
		case WEST:
			data = 0;
			break;
		}

		return data + state.c(BlockStrut.VARIANT) * 4;
	}

	@Override
	protected afj w(final atl state) {
		return new afj(afh.a(this), 1,
				state.c(BlockStrut.VARIANT) * 4);
	}

	@Override
	protected atm b() {
		return new atm(this, BlockStrut.VARIANT,
				BlockStrut.D, BlockStrut.OFFSET, BlockStrut.MODEL);
	}

	@Override
	public boolean b(final atl state) {
		return false;
	}

	@Override
	public boolean c(final atl state) {
		return false;
	}
}
