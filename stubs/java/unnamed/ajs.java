package unnamed;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the game's World (ajs), Minecraft 1.11 client: only what the project calls. One world plays both sides
 * of the single-player game: tick() runs the server's passes with E false (scheduled ticks, random ticks, block events)
 * and the client's with E true (the block events the server accepted, as its block-action packet delivers them, and
 * the tile entities' F_()).
 */
public class ajs implements ajw {
	public boolean E;
	public final Random r = new Random();
	public final Set<co> powered = new HashSet<co>();
	private final Map<co, atl> states = new HashMap<co, atl>();
	private final Map<co, asc> tileEntities = new LinkedHashMap<co, asc>();
	public final List<sn> entities = new ArrayList<sn>();
	private final GameRules gameRules = new GameRules();
	public final WorldProvider provider = new WorldProvider();
	public long time;
	private final Map<SimpleEntry<co, alu>, Long> scheduled = new LinkedHashMap<SimpleEntry<co, alu>, Long>();
	private final Set<List<Object>> blockEvents = new LinkedHashSet<List<Object>>();

	public atl o(co pos) {
		atl state = states.get(pos);
		return state == null ? alv.a.t() : state;
	}

	public boolean a(co pos, atl state) { return a(pos, state, 3); }

	public boolean a(co pos, atl state, int flags) {
		atl old = o(pos);
		if (old == state) return false;
		if (state.v() == alv.a) states.remove(pos); else states.put(pos, state);
		if (bes.z() != null && bes.z().f == this) Main.print("world", pos.p() + " " + pos.q() + " " + pos.r() + " " + state);
		alu oldBlock = old.v(), block = state.v();
		if (oldBlock != block) {
			if (!E) oldBlock.b(this, pos, old);
			else if (oldBlock instanceof ani) s(pos);
			if (!E) block.c(this, pos, state);
		}
		if (block instanceof ani && r(pos) == null && o(pos) == state) a(pos, ((ani)block).a(this, block.e(state)));
		if ((flags & 1) != 0) notifyNeighbors(pos, block);
		return true;
	}

	public void notifyNeighbors(co pos, alu block) {
		for (cv f : cv.values()) {
			co n = pos.a(f);
			atl ns = o(n);
			ns.v().a(ns, this, n, block, pos);
		}
	}

	/** Power as a lever or redstone block would give it: the block at pos and its neighbours are told. */
	public void setPowered(co pos, boolean on) {
		if (!(on ? powered.add(pos) : powered.remove(pos))) return;
		atl state = o(pos);
		state.v().a(state, this, pos, state.v(), pos);
		notifyNeighbors(pos, state.v());
	}

	/** One game tick: scheduled ticks due, three random ticks in each 16-cube section holding a block that ticks randomly, block events, tile entities. */
	public void tick() {
		boolean remote = E;
		E = false;
		time++;
		List<SimpleEntry<co, alu>> due = new ArrayList<SimpleEntry<co, alu>>();
		// Due ticks run in the order they were scheduled, whereas the game orders them by due
		// time, then by priority.
		for (Map.Entry<SimpleEntry<co, alu>, Long> e : scheduled.entrySet()) if (e.getValue() <= time) due.add(e.getKey());
		for (SimpleEntry<co, alu> t : due) {
			scheduled.remove(t);
			atl state = o(t.getKey());
			if (state.v() == t.getValue()) state.v().b(this, t.getKey(), state, r);
		}
		Set<co> sections = new LinkedHashSet<co>();
		for (Map.Entry<co, atl> e : states.entrySet()) if (e.getValue().v().getTickRandomly()) sections.add(new co(e.getKey().p() >> 4, e.getKey().q() >> 4, e.getKey().r() >> 4));
		// There are always three tries per section; the game takes the count from the
		// randomTickSpeed game rule, whose default is three.
		for (co s : sections) for (int i = 0; i < 3; i++) {
			co pos = new co((s.p() << 4) + r.nextInt(16), (s.q() << 4) + r.nextInt(16), (s.r() << 4) + r.nextInt(16));
			atl state = o(pos);
			if (state.v().getTickRandomly()) state.v().b(this, pos, state, r);
		}
		while (!blockEvents.isEmpty()) {
			List<List<Object>> events = new ArrayList<List<Object>>(blockEvents);
			blockEvents.clear();
			for (List<Object> e : events) {
				co pos = (co) e.get(0);
				atl state = o(pos);
				if (state.v() != e.get(1) || !state.v().a(state, this, pos, (Integer) e.get(2), (Integer) e.get(3))) continue;
				E = true;
				state = o(pos);
				state.v().a(state, this, pos, (Integer) e.get(2), (Integer) e.get(3));
				E = false;
			}
		}
		E = true;
		for (asc te : new ArrayList<asc>(tileEntities.values())) if (te instanceof lf && tileEntities.get(te.c_2) == te) ((lf) te).F_();
		E = remote;
	}

	public boolean g(co pos) { return a(pos, alv.a.t(), 3); }
	public boolean d(co pos) { return o(pos).a() == azs.a; }
	public asc r(co pos) { return tileEntities.get(pos); }
	public java.util.Collection<asc> tileEntities() { return new ArrayList<asc>(tileEntities.values()); }

	public void a(co pos, asc te) {
		if (te == null) return;
		te.b_2 = this;
		te.c_2 = pos;
		te.A();
		asc old = tileEntities.put(pos, te);
		if (old != null && old != te) old.z();
	}

	public void s(co pos) {
		asc te = tileEntities.remove(pos);
		if (te != null) te.z();
	}

	public boolean y(co pos) {
		if (powered.contains(pos)) return true;
		for (cv f : cv.values()) if (powered.contains(pos.a(f))) return true;
		return false;
	}

	public void a(co pos, alu block, int delay) {
		SimpleEntry<co, alu> t = new SimpleEntry<co, alu>(pos, block);
		if (!scheduled.containsKey(t)) scheduled.put(t, time + delay);
	}

	public void c(co pos, alu block, int id, int param) { blockEvents.add(Arrays.<Object>asList(pos, block, id, param)); }

	public void d(co pos, alu block) {}
	public void a(co pos, atl oldState, atl newState, int flags) {}
	/**
	 * Light is fixed at full here, unlike the game's computed light, so the crops' light checks
	 * always pass.
	 */
	public int j(co pos) { return 15; }
	public int k(co pos) { return 15; }
	/**
	 * Every position sees the sky here; the game checks for blocks above.
	 */
	public boolean h(co pos) { return true; }
	public float c(float partialTicks) { return 1.0F; }

	public boolean a(alu block, co pos, boolean skipCollisionCheck, cv side, sn placer) {
		// The collision flag and the placer are ignored; the game also refuses a spot where an
		// entity's box is in the way.
		return o(pos).a().j() && block.b(this, pos, side);
	}

	public void a(de particle, double x, double y, double z, double dx, double dy, double dz, int... params) {}
	public void a(double x, double y, double z, double dx, double dy, double dz, du fireworks) {
		if (bes.z() != null && bes.z().f == this) Main.print("world", "fireworks at " + x + " " + y + " " + z + " " + fireworks);
	}
	public void a(aay player, co pos, SoundEvent sound, no category, float volume, float pitch) {}
	public int b(co pos, int minLight) { return 15 << 20 | 15 << 4; }
	public GameRules U() { return gameRules; }

	public boolean a(sn entity) {
		entity.a(this);
		entities.add(entity);
		return true;
	}

	public void e(sn entity) {
		entity.T();
		entities.remove(entity);
	}

	public boolean a(double x, double y, double z, double range) {
		for (sn e : entities) if (e instanceof aay && e.d(x, y, z) < range * range) return true;
		return false;
	}
}
