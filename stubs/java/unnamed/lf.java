package unnamed;

/** Stand-in for the game's ITickable (lf), Minecraft 1.11 client: only what the project calls. */
public interface lf {
	void F_();
}
