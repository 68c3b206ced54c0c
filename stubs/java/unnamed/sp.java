package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's EntityList (sp), Minecraft 1.11 client: only what the project calls. */
public class sp {
	private static final Map<kq, Class<? extends sn>> CLASSES = new HashMap<kq, Class<? extends sn>>();
	private static final Map<Class<? extends sn>, String> NAMES = new HashMap<Class<? extends sn>, String>();

	static {
		a("squid", xh.class, "Squid");
		a("slime", aae.class, "Slime");
		a("sheep", xf.class, "Sheep");
	}

	/** Registers an entity class under its key (e.g. minefield:npc) and its old-style name. */
	public static void a(String key, Class<? extends sn> entityClass, String name) {
		CLASSES.put(new kq(key), entityClass);
		NAMES.put(entityClass, name);
	}

	public static String b(sn entity) { return NAMES.get(entity.getClass()); }

	public static sn a(kq key, ajs world) {
		Class<? extends sn> entityClass = CLASSES.get(key);
		try {
			return entityClass == null ? null : entityClass.getConstructor(ajs.class).newInstance(world);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
			return null;
		}
	}
}
