package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's WorldClient (bnq), Minecraft 1.11 client: only what the project calls; keeps entities by id. The console has one world, so it also plays the integrated server's WorldServer (lw). */
public class bnq extends lw
{
	private final Map<Integer, sn> byId = new HashMap<Integer, sn>();

	public sn a(int id)
	{
		return this.byId.get(id);
	}

	public void a(int id, sn entity)
	{
		this.byId.put(id, entity);
		super.a(entity);
	}

	public long Q()
	{
		return 0L;
	}
}
