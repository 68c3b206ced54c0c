package unnamed;

import org.lwjgl.opengl.GL11;

/** Stand-in for the game's RenderHelper (beq), Minecraft 1.11 client: only what the project calls; the standard item lighting is GL11's lighting switched off (a) or on (b). */
public class beq {
	public static void a() { GL11.glDisable(GL11.GL_LIGHTING); }

	public static void b() { GL11.glEnable(GL11.GL_LIGHTING); }

	public static void c() {}
}
