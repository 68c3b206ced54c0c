package fr.zalrabex.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import unnamed.Main;

/** Runs a console script on the client stand-in (one game a JVM) and returns what it printed. */
public final class Console {
	public static String run(String script) throws IOException {
		Main.start(Files.createTempDirectory("minefield-test").toFile());
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream shown = Main.out;
		Main.out = new PrintStream(printed, true, "UTF-8");
		try {
			Main.run(new BufferedReader(new StringReader(script)));
		} finally {
			Main.out = shown;
		}
		return printed.toString("UTF-8");
	}

	/** A script that must run without error. */
	public static String ok(String script) throws IOException {
		String out = run(script);
		assertFalse(out, out.contains("[error]"));
		return out;
	}

	/** Each line must be somewhere in what was printed. */
	public static void has(String out, String... lines) {
		for (String line : lines)
			assertTrue(line + " in\n" + out, out.contains(line));
	}
}
