package unnamed;

/** Stand-in for the game's GuiButton (bfm), Minecraft 1.11 client: only what the project calls. */
public class bfm extends bfi {
	protected static final kq a_3 = new kq("textures/gui/widgets.png");
	public int f;
	public int g;
	public int h;
	public int i;
	public String j;
	public int k;
	public boolean l_2 = true;
	public boolean m = true;
	protected boolean n;

	public bfm(int id, int x, int y, int width, int height, String label) {
		this.k = id;
		this.h = x;
		this.i = y;
		this.f = width;
		this.g = height;
		this.j = label;
	}

	protected int a(boolean mouseOver) { return !l_2 ? 0 : mouseOver ? 2 : 1; }

	/**
	 * The game's also draws the button and its label; this stub only sets the hover flag.
	 */
	public void a(bes mc, int mouseX, int mouseY) {
		if (m) {
			n = mouseX >= h && mouseY >= i && mouseX < h + f && mouseY < i + g;
			b(mc, mouseX, mouseY);
		}
	}

	protected void b(bes mc, int mouseX, int mouseY) {}

	public void a(int mouseX, int mouseY) {}

	public boolean c(bes mc, int mouseX, int mouseY) {
		return l_2 && m && mouseX >= h && mouseY >= i && mouseX < h + f && mouseY < i + g;
	}

	public void a(ccs soundHandler) {}
}
