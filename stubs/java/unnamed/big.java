package unnamed;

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

	public void m() {
		h.b(j.h_2);
		j.h_2.bu = j.h_2.bt;
	}

	protected abstract void a(float partialTicks, int mouseX, int mouseY);
}
