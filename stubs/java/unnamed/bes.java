package unnamed;

import fr.zalrabex.plugin.ambiantarea.sound.MinefieldSoundCacheManager;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.Proxy;

/** Stand-in for the game's Minecraft (bes), Minecraft 1.11 client: only what the project calls. */
public class bes {
	private static bes instance;
	public final File w;
	public final File fileCache;
	public final beu u = new beu();
	public final bfg k = new bfg();
	public final GuiIngame r = new GuiIngame();
	public final RenderGlobal g = new RenderGlobal();
	public final ParticleManager j = new ParticleManager();
	public bps h_2;
	public bnq f;
	public bho m;
	private final fp connection = new fp();
	private final bza textureManager = new bza();
	private final ccs soundHandler = new ccs();
	private final cag skinManager = new cag();
	private final bzy resourceManager = new bzy();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final bur renderManager = new bur();
	private final bra blockRenderer = new bra();
	private final bvh renderItem = new bvh();
	private final MinefieldSoundCacheManager minefieldSoundManager;

	public bes(File gameDir) {
		instance = this;
		w = gameDir;
		fileCache = new File(gameDir, "cache");
		minefieldSoundManager = new MinefieldSoundCacheManager(new File(fileCache, "musics"));
	}

	public static bes z() { return instance; }

	public static boolean y() { return false; }

	/**
	 * The game's also picks the main menu when given null with no world, or the death screen when
	 * the player is dead, and sizes the screen to the scaled window; this stub uses 427 by 240.
	 */
	public void a(bho screen) {
		if (m != null) {
			m.m();
			Main.screen("close", m);
		}
		m = screen;
		if (screen != null) {
			screen.a(this, 427, 240);
			Main.screen("open", screen);
		}
	}

	public void o() {}

	public boolean E() { return false; }

	public fp v() { return connection; }

	public bza N() { return textureManager; }

	public ccs U() { return soundHandler; }

	public cag Y() { return skinManager; }

	public bzy O() { return resourceManager; }

	public Proxy M() {
		String host = System.getProperty("http.proxyHost");
		return host == null ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, Integer.getInteger("http.proxyPort", 80)));
	}

	public bur ac() { return renderManager; }

	public bra ab() { return blockRenderer; }

	public bvh ad() { return renderItem; }

	public ItemRenderer ae() { return itemRenderer; }

	public MinefieldSoundCacheManager getMinefieldSoundManager() { return minefieldSoundManager; }
}
