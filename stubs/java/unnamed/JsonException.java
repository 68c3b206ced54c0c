/*
 * An IOException whose message is prefixed with the file name that setFilenameAndFlush stores.
 */
package unnamed;

import java.io.IOException;

/** Stand-in for the game's JsonException, Minecraft 1.11 client: only what the project calls. */
public class JsonException extends IOException {
	private String filename;

	public JsonException(String message, Throwable cause) { super(message, cause); }

	public static JsonException forException(Exception e) {
		if (e instanceof JsonException) return (JsonException)e;
		String message = e.getMessage();
		if (e instanceof java.io.FileNotFoundException) message = "File not found";
		return new JsonException(message, e);
	}

	public void setFilenameAndFlush(String name) { filename = name; }

	@Override
	public String getMessage() { return "Invalid " + filename + ": " + super.getMessage(); }
}
