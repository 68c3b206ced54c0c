package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Stand-in for the game's RegistryNamespaced (Block.REGISTRY, Item.REGISTRY), Minecraft 1.11 client: only what the project calls. */
public class RegistryNamespaced<K, V> implements Iterable<V> {
	private final Map<K, V> byKey = new HashMap<K, V>();
	private final Map<V, K> keys = new HashMap<V, K>();
	private final Map<Integer, V> byId = new HashMap<Integer, V>();
	private final Map<V, Integer> ids = new HashMap<V, Integer>();
	private final List<V> values = new ArrayList<V>();

	public void a(int id, K key, V value) {
		byKey.put(key, value);
		keys.put(value, key);
		byId.put(id, value);
		ids.put(value, id);
		values.add(value);
	}

	public V c(K key) { return byKey.get(key); }
	public K b(V value) { return keys.get(value); }
	public int a(V value) { Integer i = ids.get(value); return i == null ? -1 : i; }
	public V a(int id) { return byId.get(id); }
	public boolean d(K key) { return byKey.containsKey(key); }
	public Iterator<V> iterator() { return values.iterator(); }
}
