package unnamed;

import java.util.*;

/** Stand-in for the game's TileEntityBanner (arz), Minecraft 1.11 client: only what the project calls. */
public class arz extends asc {
	private aem baseColor = aem.BLACK;

	public void a(afj stack, boolean shield) { baseColor = aem.a(stack.j()); }

	public String k() { return "b" + baseColor.b(); }
	public List<String> h() { return Collections.singletonList("b"); }
	public List<aem> j() { return Collections.singletonList(baseColor); }
}
