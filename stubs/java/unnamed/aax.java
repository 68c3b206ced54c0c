package unnamed;

/** Stand-in for the game's InventoryPlayer (aax), Minecraft 1.11 client: slots 0-35 main, 36-39 armour, 40 offhand. */
public class aax implements rc {
	public final dd<afj> a = dd.a(36, afj.a_3), b = dd.a(4, afj.a_3), c = dd.a(1, afj.a_3);
	public int d;
	public aay e;

	public aax(aay player) {
		this.e = player;
	}

	private dd<afj> list(int i) { return i < 36 ? a : i < 40 ? b : c; }
	private int index(int i) { return i < 36 ? i : i < 40 ? i - 36 : i - 40; }

	public int v_() { return 41; }

	public boolean w_() {
		for (int i = 0; i < 41; i++) if (!a(i).b()) return false;
		return true;
	}

	public afj a(int i) { return list(i).get(index(i)); }
	public afj a(int i, int count) { return rd.a(list(i), index(i), count); }
	public afj b(int i) { return rd.a(list(i), index(i)); }
	public void a(int i, afj stack) { list(i).set(index(i), stack); }
	public int y_() { return 64; }
	public void x_() {}
	/**
	 * Always true here; the game's inventory also checks that the player is alive and within eight
	 * blocks.
	 */
	public boolean a(aay player) { return true; }
	public void b(aay player) {}
	public void c(aay player) {}
	public boolean b(int i, afj stack) { return true; }
	public int c_(int id) { return 0; }
	public void b(int id, int value) {}
	public int h() { return 0; }
	public void m() { a.clear(); b.clear(); c.clear(); }
	public String h_() { return "container.inventory"; }
	public boolean n_() { return false; }
	public fb i_() { return new fi(h_()); }

	/** Merges into matching main stacks, then the first empty main slot; the given stack is left empty on success. */
	public boolean c(afj stack) {
		// Only main slots are tried here; the game's version first merges into the held and
		// offhand stacks.
		for (int i = 0; i < 36 && !stack.b(); i++) {
			afj s = a.get(i);
			if (!s.b() && s.a(stack) && s.E() < s.d()) {
				int n = Math.min(stack.E(), s.d() - s.E());
				s.f(n);
				stack.g(n);
			}
		}
		for (int i = 0; i < 36 && !stack.b(); i++) {
			if (a.get(i).b()) {
				a.set(i, stack.l());
				stack.e(0);
			}
		}
		return stack.b();
	}
}
