/*
 * Loads a fixed list of skyrocket definition files from the "minefield" resource domain under
 * "fireworks/", reads each as Properties and builds one Skyrocket per file, then launches a rocket
 * chosen by its index. Loading is lazy: launchRocket calls init on first use, which fills the list
 * and then sets initialized. A file that fails with IOException still gets a default Skyrocket, so
 * each list index stays matched to its position in skyrocketsName.
 */
package fr.zalrabex.block.fireworks;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import unnamed.ajs;
import unnamed.bes;
import unnamed.bzx;
import unnamed.bzy;
import unnamed.co;
import unnamed.kq;

public class SkyrocketManager {
	private static final Logger logger = LogManager.getLogger();
	
	/**
	 * Index i holds the rocket built from skyrocketsName[i].
	 */
	private ArrayList<Skyrocket> skyrockets;
	/**
	 * The names are in text order, not numeric order, so rocket id 2 loads rocket10.skyrocket and
	 * id 8 loads rocket2.skyrocket.
	 */
	public String[] skyrocketsName = {
		"rocket0.skyrocket",
		"rocket1.skyrocket",
		"rocket10.skyrocket",
		"rocket11.skyrocket",
		"rocket12.skyrocket",
		"rocket13.skyrocket",
		"rocket14.skyrocket",
		"rocket15.skyrocket",
		"rocket2.skyrocket",
		"rocket3.skyrocket",
		"rocket4.skyrocket",
		"rocket5.skyrocket",
		"rocket6.skyrocket",
		"rocket7.skyrocket",
		"rocket8.skyrocket",
		"rocket9.skyrocket"
	};
	/**
	 * Becomes true only after loading finishes, so launchRocket loads at most once through this
	 * check.
	 */
	private boolean initialized;
	
	public SkyrocketManager()
	{
		skyrockets = new ArrayList<>();
		initialized = false;
	}
	
	public void init()
	{
		loadSkyrockets();
		
		initialized = true;
	}
	
	private void loadSkyrockets() {
		bzy resourceManager = bes.z().O();
		for (int i = 0; i < skyrocketsName.length; i++) {
			String filename = skyrocketsName[i];
			kq ressourceLocation = new kq("minefield", "fireworks/" + filename);
			InputStream is = null;
			try {
				bzx ressource = resourceManager.a(ressourceLocation);
				is = ressource.b();
				Properties property = new Properties();
				property.load(is);
				skyrockets.add(new Skyrocket(property));
			} catch (IOException e) {
				// the file could not be read, a default rocket keeps the ids aligned
				logger.error("Missing skyrocket file: " + filename);
				skyrockets.add(new Skyrocket());
			} finally {
				// Closing happens in finally, so the stream is released whether the load succeeded
				// or not; a failed close is only printed and the rocket already added stays.
				try {
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public void launchRocket(ajs worldIn, co pos, int rocketId)
	{
		if (!initialized)
		{
			init();
		}
		
		// With the 16 names, ids 16 and above are logged and ignored.
		if (rocketId >= skyrockets.size())
		{
			logger.error("Invalid rocket id: " + rocketId);
			return;
		}
		
		Skyrocket rocket = skyrockets.get(rocketId);
		if (rocket != null)
			rocket.launch(worldIn, pos);
	}
}
