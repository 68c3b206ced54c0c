package unnamed;

/** Stand-in for the game's IInventory (rc, with IWorldNameable's h_/n_/i_), Minecraft 1.11 client: only what the project calls. */
public interface rc {
	int v_();
	boolean w_();
	afj a(int index);
	afj a(int index, int count);
	afj b(int index);
	void a(int index, afj stack);
	int y_();
	void x_();
	boolean a(aay player);
	void b(aay player);
	void c(aay player);
	boolean b(int index, afj stack);
	int c_(int id);
	void b(int id, int value);
	int h();
	void m();
	String h_();
	boolean n_();
	fb i_();
}
