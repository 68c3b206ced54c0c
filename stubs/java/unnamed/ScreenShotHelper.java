package unnamed;

import java.io.File;

/** Stand-in for the game's ScreenShotHelper, Minecraft 1.11 client, named only in readable form: only what the project calls; there are no pixels to save. */
public class ScreenShotHelper
{
	public static void saveScreenshot(File directory, String name, int width, int height, Framebuffer buffer) {}
}
