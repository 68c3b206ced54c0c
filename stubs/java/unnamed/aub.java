package unnamed;

import com.google.common.base.Optional;
import java.util.Collection;

/** Stand-in for the game's IProperty (aub), Minecraft 1.11 client: only what the project calls. */
public interface aub<T extends Comparable<T>> {
	String a();
	Collection<T> c();
	Class<T> b();
	Optional<T> b(String value);
	String a(T value);
}
