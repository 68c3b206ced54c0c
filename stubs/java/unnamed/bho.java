/*
 * Keeps its widgets in n, rebuilt through b() whenever a(bes, int, int) sets the size. A left
 * click passes each widget hit to a(bfm) and keeps it until release. Key code 1 clears the screen.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's GuiScreen (bho), Minecraft 1.11 client: only what the project calls. */
public class bho extends bfi {
	public bes j;
	public int l_2;
	public int m;
	protected List<bfm> n = new ArrayList<bfm>();
	public boolean p;
	protected bfg q;
	private bfm selectedButton;

	public void a(int mouseX, int mouseY, float partialTicks) {
		for (int i = 0; i < n.size(); ++i)
			n.get(i).a(j, mouseX, mouseY);
	}

	protected void a(char typedChar, int keyCode) throws IOException {
		if (keyCode == 1) {
			j.a((bho) null);
			if (j.m == null)
				j.o();
		}
	}

	protected void a(bfm button) throws IOException {}

	protected void a(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (mouseButton == 0) {
			for (int i = 0; i < n.size(); ++i) {
				bfm button = n.get(i);
				if (button.c(j, mouseX, mouseY)) {
					selectedButton = button;
					button.a(j.U());
					a(button);
				}
			}
		}
	}

	protected void b(int mouseX, int mouseY, int state) {
		if (selectedButton != null && state == 0) {
			selectedButton.a(mouseX, mouseY);
			selectedButton = null;
		}
	}

	protected void a(int mouseX, int mouseY, int mouseButton, long timeSinceLastClick) {}

	public void a(bes mc, int width, int height) {
		j = mc;
		q = mc.k;
		l_2 = width;
		m = height;
		n.clear();
		b();
	}

	public void b() {}

	public void e() {}

	public void m() {}

	public void c() {}
}
