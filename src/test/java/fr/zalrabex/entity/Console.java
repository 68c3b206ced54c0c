package fr.zalrabex.entity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import unnamed.Main;

/** Runs console lines through the client's start and console; returns what they printed. */
public class Console
{
	public static String run(String... lines) throws Exception
	{
		Main.start(Files.createTempDirectory("game").toFile());
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream shown = Main.out;
		Main.out = new PrintStream(printed, true, "UTF-8");
		try
		{
			Main.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		}
		finally
		{
			Main.out = shown;
		}
		return printed.toString("UTF-8");
	}
}
