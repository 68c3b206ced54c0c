package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's RenderLivingBase (bvl), Minecraft 1.11 client: only what the project calls; a render pass poses the model (living animations, then rotation angles), renders it unless the entity is invisible, and runs the layers. */
public abstract class bvl<T extends sw> extends bus<T>
{
	protected blv f;
	protected final List<bxp> i = new ArrayList<bxp>();

	public bvl(bur renderManager, blv model, float shadowSize)
	{
		super(renderManager);
		this.f = model;
		this.c = shadowSize;
	}

	public blv b()
	{
		return this.f;
	}

	public boolean a(bxp layer)
	{
		return this.i.add(layer);
	}

	@Override
	public void a(T entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		float ageInTicks = this.b(entity, partialTicks);
		this.a(entity, x, y, z);
		this.a(entity, ageInTicks, entityYaw, partialTicks);
		this.a(entity, partialTicks);
		// Limb swing, its amount, head yaw and head pitch are always passed as 0 here, while the
		// game derives them from the entity's motion and head rotation.
		this.f.a(entity, 0.0F, 0.0F, partialTicks);
		this.f.a(0.0F, 0.0F, ageInTicks, 0.0F, 0.0F, 0.0625F, entity);

		if (!entity.aP() && this.d(entity))
		{
			this.f.a(entity, 0.0F, 0.0F, ageInTicks, 0.0F, 0.0F, 0.0625F);
		}

		for (bxp layer : this.i)
		{
			layer.a(entity, 0.0F, 0.0F, partialTicks, ageInTicks, 0.0F, 0.0F, 0.0625F);
		}

		super.a(entity, x, y, z, entityYaw, partialTicks);
	}

	protected void a(T entity, double x, double y, double z) {}

	protected void a(T entity, float ageInTicks, float rotationYaw, float partialTicks) {}

	protected void a(T entity, float partialTicks) {}

	protected float b(T entity, float partialTicks)
	{
		return entity.T + partialTicks;
	}

	protected float a(float prevYaw, float yaw, float partialTicks)
	{
		float delta = yaw - prevYaw;

		while (delta < -180.0F)
		{
			delta += 360.0F;
		}

		while (delta >= 180.0F)
		{
			delta -= 360.0F;
		}

		return prevYaw + partialTicks * delta;
	}

	protected float b_3(T entity)
	{
		return 90.0F;
	}

	public void M_() {}
}
