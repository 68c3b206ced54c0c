package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the game's NBTTagCompound (du), Minecraft 1.11 client: only what the project calls. Values: Byte (also booleans), Integer, Float, String, int[], du, List of du (tag list); numeric getters read any number. */
public class du {
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public void a(String key, byte value) { map.put(key, value); }
	public void a(String key, int value) { map.put(key, value); }
	public void a(String key, float value) { map.put(key, value); }
	public void a(String key, String value) { map.put(key, value); }
	public void a(String key, boolean value) { a(key, (byte) (value ? 1 : 0)); }
	public void a(String key, int[] value) { map.put(key, value); }
	public void a(String key, du value) { map.put(key, value); }
	public void a(String key, List<du> value) { map.put(key, value); }

	private Number num(String key) { Object o = map.get(key); return o instanceof Number ? (Number) o : 0; }

	public byte f(String key) { return num(key).byteValue(); }
	public int h(String key) { return num(key).intValue(); }
	public float j(String key) { return num(key).floatValue(); }
	public boolean p(String key) { return f(key) != 0; }
	public String l(String key) { Object o = map.get(key); return o instanceof String ? (String) o : ""; }
	public du o(String key) { Object o = map.get(key); return o instanceof du ? (du) o : new du(); }

	@SuppressWarnings("unchecked")
	public List<du> c(String key, int type) { Object o = map.get(key); return o instanceof List ? (List<du>) o : new ArrayList<du>(); }

	public boolean e(String key) { return map.containsKey(key); }

	/** Type ids as the game's: 1 byte, 3 int, 5 float, 8 string, 9 list, 10 compound, 99 any number. */
	public boolean b(String key, int type) {
		Object o = map.get(key);
		int t = o instanceof Byte ? 1 : o instanceof Integer ? 3 : o instanceof Float ? 5
			: o instanceof String ? 8 : o instanceof List ? 9 : o instanceof du ? 10 : 0;
		return t != 0 && (t == type || type == 99 && t <= 6);
	}

	@Override
	public String toString() { return map.toString(); }
}
