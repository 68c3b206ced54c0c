package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's LayerBipedArmor (bxk, with its LayerArmorBase part), Minecraft 1.11 client: only what the project calls; poses the armour models, draws nothing. */
public class bxk implements bxp
{
	protected static final Map<String, kq> j = new HashMap<String, kq>();
	protected final bvl<?> a_3;
	private final bln leggings = new bln(0.5F);
	private final bln armour = new bln(1.0F);
	protected float e = 1.0F;
	protected float f = 1.0F;
	protected float g = 1.0F;
	protected float h = 1.0F;
	protected boolean i;

	public bxk(bvl<?> renderer)
	{
		this.a_3 = renderer;
	}

	/**
	 * Empty here, so no armour is drawn; the game renders each worn armour piece.
	 */
	@Override
	public void a(sw entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}

	@Override
	public boolean a()
	{
		return false;
	}

	public bln a(ss slot)
	{
		return this.b(slot) ? this.leggings : this.armour;
	}

	protected boolean b(ss slot)
	{
		return slot == ss.LEGS;
	}

	protected void a(bln model, ss slot)
	{
		model.a(false);

		if (slot == ss.HEAD)
		{
			model.e.j = model.f.j = true;
		}
		else if (slot == ss.CHEST)
		{
			model.g.j = model.h.j = model.i.j = true;
		}
		else if (slot == ss.LEGS)
		{
			model.g.j = model.j.j = model.k.j = true;
		}
		else if (slot == ss.FEET)
		{
			model.j.j = model.k.j = true;
		}
	}

	/**
	 * Empty here; the game draws the enchantment glint.
	 */
	public static void a(bvl<?> renderer, sw entity, blv model, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}
}
