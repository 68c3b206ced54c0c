package unnamed;

/** Stand-in for the game's ISound (ccc), Minecraft 1.11 client: only what the project calls. */
public interface ccc {
	kq a();

	ccu a(ccs handler);

	cbz b();

	no c();

	boolean d();

	int e();

	float f();

	float g();

	float h();

	float i();

	float j();

	ccc.a k();

	/** ISound.AttenuationType. */
	enum a {
		NONE, LINEAR
	}
}
