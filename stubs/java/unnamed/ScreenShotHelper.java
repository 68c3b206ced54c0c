package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

/** Stand-in for the game's ScreenShotHelper, Minecraft 1.11 client, named only in readable form: only what the project calls; there are no pixels to read, so it saves a blank image of the size asked, as the game does under <directory>/screenshots. */
public class ScreenShotHelper
{
	public static void saveScreenshot(File directory, String name, int width, int height, Framebuffer buffer) {
		File file = new File(new File(directory, "screenshots"), name);
		file.getParentFile().mkdirs();
		try {
			ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
