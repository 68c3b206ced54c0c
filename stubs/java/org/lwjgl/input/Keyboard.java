package org.lwjgl.input;

/** Stand-in for LWJGL's Keyboard (there is no keyboard device here): only what the project calls. */
public class Keyboard {
	public static final int KEY_C = 46;
	public static final int KEY_X = 45;
	public static final int KEY_LSHIFT = 42;
	public static final int KEY_RSHIFT = 54;

	public static boolean isKeyDown(int key) { return false; }

	public static void enableRepeatEvents(boolean enable) {}
}
