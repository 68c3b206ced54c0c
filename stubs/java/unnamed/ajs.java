package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** Stand-in for the game's World (ajs), Minecraft 1.11 client: only what the project calls. */
public class ajs implements ajw {
	public boolean E;
	public final Random r = new Random();
	public final Set<co> powered = new HashSet<co>();
	private final Map<co, atl> states = new HashMap<co, atl>();
	private final Map<co, asc> tileEntities = new HashMap<co, asc>();
	public final List<sn> entities = new ArrayList<sn>();
	private final GameRules gameRules = new GameRules();
	public final WorldProvider provider = new WorldProvider();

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
		if ((flags & 2) != 0) a(pos, old, state, flags);
		if ((flags & 1) != 0) {
			for (cv f : cv.values()) {
				co n = pos.a(f);
				atl ns = o(n);
				ns.v().a(ns, this, n, block, pos);
			}
			if (state.v().x(state)) d(pos, block);
		}
		return true;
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

	public void a(co pos, alu block, int delay) {}

	public void c(co pos, alu block, int id, int param) {
		atl state = o(pos);
		if (state.v() == block) block.a(state, this, pos, id, param);
	}

	public void d(co pos, alu block) {}
	public void a(co pos, atl oldState, atl newState, int flags) {}
	public int j(co pos) { return 15; }
	public int k(co pos) { return 15; }
	public boolean h(co pos) { return true; }
	public float c(float partialTicks) { return 1.0F; }

	public boolean a(alu block, co pos, boolean skipCollisionCheck, cv side, sn placer) {
		return o(pos).a().j() && block.b(this, pos, side);
	}

	public void a(de particle, double x, double y, double z, double dx, double dy, double dz, int... params) {}
	public void a(double x, double y, double z, double dx, double dy, double dz, du fireworks) {}
	public void a(aay player, co pos, SoundEvent sound, no category, float volume, float pitch) {}
	public int b(co pos, int minLight) { return 15 << 20 | 15 << 4; }
	public GameRules U() { return gameRules; }

	public boolean a(sn entity) {
		entity.a(this);
		entities.add(entity);
		return true;
	}

	public boolean spawnEntity(sn entity) { return a(entity); }
	public void e(sn entity) {
		entity.T();
		entities.remove(entity);
	}

	public boolean a(double x, double y, double z, double range) {
		for (sn e : entities) if (e instanceof aay && e.d(x, y, z) < range * range) return true;
		return false;
	}
}
