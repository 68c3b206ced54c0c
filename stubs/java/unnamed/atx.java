package unnamed;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;
import java.util.Collection;

/** Stand-in for the game's PropertyBool (atx), Minecraft 1.11 client: only what the project calls. */
public class atx extends atw<Boolean> {
	private final ImmutableSet<Boolean> values = ImmutableSet.of(true, false);

	protected atx(String name) { super(name, Boolean.class); }

	public static atx a(String name) { return new atx(name); }

	public Collection<Boolean> c() { return values; }
	public Optional<Boolean> b(String value) { return "true".equals(value) || "false".equals(value) ? Optional.of(Boolean.valueOf(value)) : Optional.<Boolean>absent(); }
	public String a(Boolean value) { return value.toString(); }
}
