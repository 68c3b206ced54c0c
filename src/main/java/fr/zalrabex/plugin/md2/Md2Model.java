/*
 * Holds one MD2 model and its texture, loading the model data on a background thread and rendering
 * interpolated frames once both are present. startLoading records the texture hash and requests
 * the texture through a callback that stores it when it arrives. It then starts a thread running
 * load, which either reuses parsed data from a static cache keyed by the model hash or creates,
 * caches and fills a new entry. renderFrame draws only when loading succeeded, the data reports
 * loaded and the texture has arrived; preRender and postRender bracket that draw as a pair.
 */
package fr.zalrabex.plugin.md2;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Hashtable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import unnamed.bes;
import unnamed.bqg;
import unnamed.byp;
import unnamed.cag;
import unnamed.kq;

class Md2Model {

	private static Hashtable<String, Md2Data> md2DataCache = new Hashtable<String, Md2Data>();
	private static Hashtable<String, BufferedImage> imageCache = new Hashtable<String, BufferedImage>();
	private static Hashtable<String, byp> textureCache = new Hashtable<String, byp>();
	private static final Logger logger = LogManager.getLogger();

	private boolean loaded = false;
	private int backupCullMode;

	protected Md2Data data;
	protected BufferedImage image;
	protected kq texture;
	protected String textureHash;
	protected bes mc;

	protected Md2Model() {
		mc = bes.z();
	}

	protected void startLoading(final String md2FileHash, final String textureFileHash) {
		textureHash = textureFileHash;
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				load(md2FileHash, textureFileHash);
			}
		});

		bes.z().Y().loadMinefieldImageOrGetFromCache(textureFileHash, new cag.ImageAvailableCallback() {

			@Override
			public void imageAvailable(kq resource) {
				texture = resource;
			}
		});
		thread.start();

	}

	private void load(String md2FileHash, String textureFileHash) {
		boolean success = true;
		boolean fromCache;
		// The entry is inserted before the file is read, so a second model with the same hash
		// takes the same object, and its renderFrame holds off until that object's loaded flag is
		// set.
		synchronized (Md2Model.class) {
			if (md2DataCache.containsKey(md2FileHash)) {
				data = md2DataCache.get(md2FileHash);
				fromCache = true;
			} else {
				data = new Md2Data();
				md2DataCache.put(md2FileHash, data);
				fromCache = false;
			}
		}
		if (!fromCache) {
			try {
				data.load(md2FileHash);
			} catch (MalformedURLException e) {
				e.printStackTrace();
				logger.error("Failed to load model");
				success = false;
			} catch (IOException e) {
				e.printStackTrace();
				logger.error("Failed to load model");
				success = false;
			}
		}

		// The two-argument remove drops the entry only if it still maps to this data object, so a
		// later model with the same hash reads the file again.
		if (!success) {
			logger.error("Failed to load 3d object");
			synchronized (Md2Model.class) {
				md2DataCache.remove(md2FileHash, data);
			}
		}

		loaded = success;
	}

	void preRender(boolean invert) {
		bqg.r();
		bqg.m();
		bqg.b(770, 771);

		// on bind la texture en mémoire
		mc.N().a(texture);
		// For header versions above 8, backupCullMode keeps the value from bqg.cullMode() for
		// postRender, and invert picks FRONT instead of BACK.
		if (data.header.version > 8) {
			bqg.q();
			this.backupCullMode = bqg.cullMode();
			if (invert) {
				bqg.a(bqg.i.FRONT);
			} else {
				bqg.a(bqg.i.BACK);
			}
		} else {
			bqg.r();
		}
	}

	void postRender() {
		if (data.header.version > 8) {
			bqg.q();
			// The saved value is matched against each constant's d field; if none matches, nothing
			// is restored.
			for (bqg.i cullFace : bqg.i.values()) {
				if (cullFace.d == this.backupCullMode) {
					bqg.a(cullFace);
					break;
				}
			}
		}
		bqg.l();
	}

	public boolean renderFrame(int frame, float framePercentage, boolean invert) {
		if (data == null) {
			return false;
		}
		if (!loaded || !data.loaded) {
			return false;
		}
		if (texture != null) {
			preRender(invert);
			data.render(frame, framePercentage);
			postRender();
			return true;
		}
		return false;
	}

	public boolean isLoaded() {
		return this.loaded;
	}

	public int getFrameCount() {
		if (data != null && data.loaded) {
			return data.header.frameCount;
		}
		return 0;
	}
}
