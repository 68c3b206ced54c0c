package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's Container (acl), Minecraft 1.11 client: only what the project calls. */
public abstract class acl {
	public List<adl> c_2 = new ArrayList<adl>();

	protected adl a(adl slot) {
		c_2.add(slot);
		return slot;
	}

	public adl a(int index) { return c_2.get(index); }

	public abstract boolean a(aay player);

	public afj b(aay player, int index) { return afj.a_3; }

	public void b(aay player) {}

	public void b() {}

	/** Merges into matching stacks of slots [from, to), then into the first empty one (from the end when reverse). */
	protected boolean a(afj stack, int from, int to, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int k = 0; k < to - from && !stack.b(); k++) {
				adl slot = c_2.get(reverse ? to - 1 - k : from + k);
				afj s = slot.d();
				if (pass == 0 && !s.b() && s.a(stack) && s.E() < s.d()) {
					int n = Math.min(stack.E(), s.d() - s.E());
					s.f(n);
					stack.g(n);
					slot.f();
					moved = true;
				} else if (pass == 1 && s.b()) {
					slot.d(stack.l());
					stack.e(0);
					slot.f();
					moved = true;
				}
			}
		}
		return moved;
	}

	public static int a(asc tileEntity) {
		if (!(tileEntity instanceof rc)) return 0;
		rc inv = (rc) tileEntity;
		float fill = 0.0F;
		int used = 0;
		for (int i = 0; i < inv.v_(); i++) {
			afj s = inv.a(i);
			if (s.b()) continue;
			fill += s.E() / (float) Math.min(inv.y_(), s.d());
			used++;
		}
		return (int) Math.floor(fill / inv.v_() * 14.0F) + (used > 0 ? 1 : 0);
	}
}
