package unnamed;

/** Stand-in for the game's ItemCameraTransforms (brq), Minecraft 1.11 client: only what the project calls. */
public class brq
{
	public static enum b
	{
		THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIXED
	}
}
