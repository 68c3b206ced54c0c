package unnamed;

import java.util.*;

/** Stand-in for the game's RegistryNamespaced (Block.REGISTRY alu.h, Item.REGISTRY afh.g), Minecraft 1.11 client: only what the project calls. */
public class RegistryNamespaced<K, V> implements Iterable<V> {
	private final Map<K, V> byKey = new HashMap<>();
	private final Map<V, K> keys = new IdentityHashMap<>();
	private final Map<Integer, V> byId = new HashMap<>();
	private final Map<V, Integer> ids = new IdentityHashMap<>();
	private final List<V> values = new ArrayList<>();

	/**
	 * Null keys and values are accepted here; the game's registry rejects them with
	 * Validate.notNull.
	 */
	public void a(int id, K key, V value) {
		V old = byKey.put(key, value);
		if (old != null) { values.remove(old); keys.remove(old); ids.remove(old); }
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
	@Override
	public Iterator<V> iterator() { return values.iterator(); }
}
