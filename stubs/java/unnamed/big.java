package unnamed;

import java.io.IOException;

/** Stand-in for the game's GuiContainer (big), Minecraft 1.11 client: only what the project calls. */
public abstract class big extends bho {
	protected int f = 176;
	protected int g = 166;
	protected int i;
	protected int r;
	public acl h;

	public big(acl container) { this.h = container; }

	public void b() {
		super.b();
		j.h_2.bu = h;
		i = (l_2 - f) / 2;
		r = (m - g) / 2;
	}

	protected void b(int mouseX, int mouseY) {}

	/** The stack under the mouse (the game keeps it on the player's inventory). */
	public afj cursor = afj.a_3;

	/** Buttons, then the game's pick-up click on the slot under the mouse: left takes, puts, merges or swaps the whole stack; right takes half or puts one. */
	protected void a(int mouseX, int mouseY, int mouseButton) throws IOException {
		super.a(mouseX, mouseY, mouseButton);
		for (adl slot : h.c_2) {
			if (mouseX < i + slot.x || mouseY < r + slot.y || mouseX >= i + slot.x + 16 || mouseY >= r + slot.y + 16) continue;
			afj in = slot.d();
			if (cursor.b()) {
				if (in.b()) return;
				int n = mouseButton == 1 ? (in.E() + 1) / 2 : in.E();
				cursor = in.l();
				cursor.e(n);
				in.g(n);
				slot.d(in.b() ? afj.a_3 : in);
			} else if (in.b() || in.c() == cursor.c() && in.j() == cursor.j()) {
				int n = Math.min(mouseButton == 1 ? 1 : cursor.E(), cursor.d() - in.E());
				afj put = in.b() ? cursor.l() : in;
				put.e(in.E() + n);
				cursor.g(n);
				slot.d(put);
				if (cursor.b()) cursor = afj.a_3;
			} else {
				slot.d(cursor);
				cursor = in;
			}
			return;
		}
	}

	public void m() {
		h.b(j.h_2);
		j.h_2.bu = j.h_2.bt;
		if (!cursor.b()) j.h_2.bs.c(cursor);
	}

	protected abstract void a(float partialTicks, int mouseX, int mouseY);
}
