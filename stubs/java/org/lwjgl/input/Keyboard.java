package org.lwjgl.input;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for LWJGL's Keyboard (there is no keyboard device here): only what the project and the console call; `down` holds the keys the console holds down. */
public class Keyboard {
	public static final int KEY_C = 46;
	public static final int KEY_X = 45;
	public static final int KEY_LSHIFT = 42;
	public static final int KEY_RSHIFT = 54;
	public static final Set<Integer> down = new HashSet<Integer>();
	private static final List<String> NAMES = Arrays.asList(("NONE ESCAPE 1 2 3 4 5 6 7 8 9 0 MINUS EQUALS BACK TAB Q W E R T Y U I O P LBRACKET RBRACKET RETURN LCONTROL"
			+ " A S D F G H J K L SEMICOLON APOSTROPHE GRAVE LSHIFT BACKSLASH Z X C V B N M COMMA PERIOD SLASH RSHIFT MULTIPLY LMENU SPACE CAPITAL F1 F2 F3 F4 F5 F6 F7 F8 F9 F10").split(" "));
	private static final List<String> FAR = Arrays.asList("HOME UP PRIOR . LEFT . RIGHT . END DOWN NEXT INSERT DELETE".split(" "));

	public static boolean isKeyDown(int key) { return down.contains(key); }

	public static void enableRepeatEvents(boolean enable) {}

	public static int getKeyIndex(String name) {
		return NAMES.contains(name) ? NAMES.indexOf(name) : FAR.contains(name) && !name.equals(".") ? 199 + FAR.indexOf(name) : 0;
	}
}
