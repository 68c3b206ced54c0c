package unnamed;

import com.google.common.base.Predicate;

/** Stand-in for the game's BlockOldLog, Minecraft 1.11 client: only what the project calls. */
public class BlockOldLog extends alu {
	public static final atz<apn.a> VARIANT = atz.a("variant", apn.a.class, new Predicate<apn.a>() {
		public boolean apply(apn.a type) { return type.a() < 4; }
	});

	public BlockOldLog() { super(azs.d, VARIANT); }
}
