package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's GlStateManager (bqg), Minecraft 1.11 client: only what the project calls; no GL context, so it only records the cull face and, in drawn, what the renderers drew (textures bound, draws and their vertex counts), a repeat folded into "xN". */
public class bqg
{
	private static int cullFace = 1029;
	public static final List<String> drawn = new ArrayList<String>();
	private static String lastTrace;
	private static int lastCount;

	public static void trace(String what)
	{
		if (!drawn.isEmpty() && what.equals(lastTrace))
			drawn.set(drawn.size() - 1, what + " x" + ++lastCount);
		else
		{
			drawn.add(what);
			lastTrace = what;
			lastCount = 1;
		}
	}

	public static enum i
	{
		FRONT(1028), BACK(1029), FRONT_AND_BACK(1032);

		public final int d;

		private i(int mode)
		{
			this.d = mode;
		}
	}

	public static enum l { ZERO }
	public static enum q { PLAYER_SKIN }
	public static enum r { ONE }

	public static int cullMode()
	{
		return cullFace;
	}

	public static void a(i face)
	{
		cullFace = face.d;
	}

	/**
	 * These do nothing, so unlike the game's methods they neither change GL state nor update its
	 * cached state, and matrix pushes and translations leave drawn vertex positions unaffected.
	 */
	public static void a() {}
	public static void c() {}
	public static void f() {}
	public static void g() {}
	public static void h() {}
	public static void i() {}
	public static void l() {}
	public static void m() {}
	public static void n() {}
	public static void q() {}
	public static void r() {}
	public static void y() {}
	public static void z() {}
	public static void B() {}
	public static void C() {}
	public static void D() {}
	public static void E() {}
	public static void F() {}
	public static void G() {}
	public static void H() {}
	public static void I() {}
	public static void a(boolean depthMask) {}
	public static void a(double x, double y, double z) {}
	public static void a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {}
	public static void a(q profile) {}
	public static void b(q profile) {}
	public static void a(r src, l dst) {}
	public static void b(double x, double y, double z) {}
	public static void b(float x, float y, float z) {}
	public static void b(float angle, float x, float y, float z) {}
	public static void b(int src, int dst) {}
	public static void c(float x, float y, float z) {}
	public static void c(float r, float g, float b, float a) {}
	public static void c(int depthFunc) {}
	public static void d(float r, float g, float b) {}
	public static void e(int color) {}
	public static void g(int texture) {}
	public static void j(int mode) {}
	public static void n(int mode) {}
	public static void viewport(int x, int y, int width, int height) {}
	public static void clear(int mask) {}
	public static void ortho(double left, double right, double bottom, double top, double zNear, double zFar) {}
}
