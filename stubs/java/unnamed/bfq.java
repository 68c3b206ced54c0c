package unnamed;

/** Stand-in for the game's GuiTextField (bfq), Minecraft 1.11 client: only what the project calls. */
public class bfq extends bfi {
	protected final bfg h;
	public int a;
	public int f;
	protected final int i;
	protected final int j;
	protected String k = "";
	protected int l = 32;
	protected int m;
	protected boolean n = true;
	protected boolean p;
	protected boolean q = true;
	protected int r;
	protected int s;
	protected int t;
	protected int u = 14737632;
	protected int v = 7368816;

	public bfq(int id, bfg font, int x, int y, int width, int height) {
		this.h = font;
		this.a = x;
		this.f = y;
		this.i = width;
		this.j = height;
	}

	public void a(String text) {
		k = text.length() > l ? text.substring(0, l) : text;
		s = t = k.length();
	}

	public String b() { return k; }

	/**
	 * The game's also handles copy, paste, cut, delete, arrows, Home and End and overwrites a
	 * selection; this stub only backspaces or inserts one character at the cursor.
	 */
	public boolean a(char typedChar, int keyCode) {
		if (!p)
			return false;
		if (keyCode == 14) {
			if (q && s > 0) {
				k = k.substring(0, s - 1) + k.substring(s);
				t = --s;
			}
			return true;
		}
		if (!g.a(typedChar))
			return false;
		if (q && k.length() < l) {
			k = k.substring(0, s) + typedChar + k.substring(s);
			t = ++s;
		}
		return true;
	}

	public boolean a(int mouseX, int mouseY, int mouseButton) {
		p = mouseX >= a && mouseX < a + i && mouseY >= f && mouseY < f + j;
		return p;
	}

	public void g() {}

	protected void c(int startX, int startY, int endX, int endY) {}

	public void f(int length) {
		l = length;
		if (k.length() > length)
			k = k.substring(0, length);
	}

	public int h() { return l; }

	public void g(int color) { u = color; }

	public void h(int color) { v = color; }

	public void a(boolean background) { n = background; }

	public boolean j() { return n; }

	public boolean m() { return p; }

	public boolean r() { return true; }

	public int p() { return n ? i - 8 : i; }
}
