package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the game's NonNullList (dd), Minecraft 1.11 client: only what the project calls. */
public class dd<E> extends AbstractList<E> {
	private final List<E> list;
	private final E fill;

	protected dd(List<E> list, E fill) {
		this.list = list; this.fill = fill;
	}

	public static <E> dd<E> a() { return new dd<E>(new ArrayList<E>(), null); }

	/**
	 * Unlike the game's NonNullList, which rejects a null fill, this stub accepts one and fills
	 * every slot with null.
	 */
	@SuppressWarnings("unchecked")
	public static <E> dd<E> a(int size, E fill) {
		Object[] array = new Object[size];
		Arrays.fill(array, fill);
		return new dd<E>((List<E>) Arrays.asList(array), fill);
	}

	public E get(int index) { return list.get(index); }
	public E set(int index, E e) { return list.set(index, nonNull(e)); }
	public void add(int index, E e) { list.add(index, nonNull(e)); }
	public E remove(int index) { return list.remove(index); }
	public int size() { return list.size(); }

	public void clear() {
		if (fill == null) list.clear();
		else for (int i = 0; i < list.size(); i++) list.set(i, fill);
	}

	private static <E> E nonNull(E e) {
		if (e == null) throw new NullPointerException("NonNullList element");
		return e;
	}
}
