package unnamed;

/** Stand-in for the game's ModelPlayer (bly), Minecraft 1.11 client: the project ships this model as TabardModel (player model plus the tabard); this only joins the two. */
public class bly extends TabardModel
{
	public bly(float modelSize, boolean smallArms)
	{
		super(modelSize, smallArms);
	}

	public void b(float scale)
	{
		this.renderCape(scale);
	}
}
