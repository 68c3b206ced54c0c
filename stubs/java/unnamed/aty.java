package unnamed;

import com.google.common.base.Predicate;
import java.util.Collection;

/** Stand-in for the game's PropertyDirection (aty), Minecraft 1.11 client: only what the project calls. */
public class aty extends atz<cv> {
	protected aty(String name, Collection<cv> values) { super(name, cv.class, values); }

	public static aty a(String name, Predicate<cv> filter) {
		return new aty(name, com.google.common.collect.Collections2.filter(java.util.Arrays.asList(cv.values()), filter));
	}
}
