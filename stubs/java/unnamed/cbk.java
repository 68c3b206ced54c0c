package unnamed;

/** Stand-in for the game's ModelBakery (cbk), Minecraft 1.11 client: only what the project calls; keeps the item variant names. */
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class cbk
{
	public final Map<afh, List<String>> variantNames = new IdentityHashMap<afh, List<String>>();
}
