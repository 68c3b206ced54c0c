package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for LWJGL's GL11 (OpenGL 1.1): there is no GL context here, every call does nothing but keep the capabilities switched off (for the vertex buffer's count). */
public final class GL11
{
	public static final Set<Integer> disabled = new HashSet<Integer>();

	public static final int GL_DEPTH_BUFFER_BIT = 0x100, GL_LESS = 0x201, GL_LEQUAL = 0x203, GL_GEQUAL = 0x206, GL_LIGHTING = 0xB50, GL_DEPTH_TEST = 0xB71, GL_MODELVIEW = 0x1700, GL_PROJECTION = 0x1701;

	public static void glColor4f(float r, float g, float b, float a) {}
	public static void glDepthFunc(int func) {}
	public static void glDisable(int cap) { disabled.add(cap); }
	public static void glEnable(int cap) { disabled.remove(cap); }
	public static void glLineWidth(float width) {}
	public static void glPushMatrix() {}
	public static void glPopMatrix() {}
	public static void glRotatef(float angle, float x, float y, float z) {}
	public static void glTranslated(double x, double y, double z) {}
	public static void glTranslatef(float x, float y, float z) {}
}
