package fr.zalrabex.plugin.md2;

import static fr.zalrabex.plugin.Console.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.zalrabex.plugin.Downloads;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

import unnamed.bes;
import unnamed.bqs;

/** MD2 models: asked once, downloaded from the asset server and parsed, animated by the frame updates, forgotten by /npc reload. */
public class Md2JobsTest {
	private static final String CUBE = "c5bb4ceb4fb6d14c6ed5f24f6c964b03df8c4a31";
	private static final String PATH = "packet Minefield|flypath i:0 i:70 i:700 i:0 i:0\n";

	private static Md2Element loaded(int id, String hash) throws Exception {
		ok("join");
		Md2Element e = Md2ElementManager.getInstance().createNewElement(id);
		ok("packet Minefield|md2 i:1 i:" + id + " s:" + hash + " s:cube.png");
		for (int i = 0; i < 100 && !e.isReady(); i++)
			Thread.sleep(20);
		return e;
	}

	/** The height of the model drawn at the element's frame (MD2 is z-up: its z is the game's y). */
	private static String top(Md2Element e, long diff) {
		e.update(diff);
		bqs.a().c().tally();
		e.renderAt(0);
		return bqs.a().c().tally().get(0).replaceAll(".*vertices in \\[\\S+ (\\S+) .*\\.\\. \\S+ (\\S+) .*", "$1..$2");
	}

	@Test
	public void modelIsAskedOnceDownloadedAndForgottenOnReload() throws Exception {
		Downloads.serve();
		String out = ok("join\n" + PATH + PATH + "packet Minefield|md2 i:1 i:700 s:" + CUBE + " s:cube.png\nsleep 500\nchat /npc reload\n" + PATH);
		assertEquals(out, 2, out.split("Minefield\\|md2 type=0 00 00 02 bc").length - 1);
		assertTrue(out, out.contains("[send] chat /npc reload\n[send] Minefield|md2 type=0 00 00 02 bc"));
		assertTrue(Downloads.requests.toString(), Downloads.requests.contains("GET http://assets.host.example/h/c5/" + CUBE + " 200"));
		assertTrue(new File(bes.z().fileCache, "all/c5/" + CUBE).isFile());
	}

	@Test
	public void frameUpdatesBlendTheFrames() throws Exception {
		Downloads.serve();
		Md2Element e = loaded(701, CUBE);
		assertTrue(e.isReady() && e.needUpdate());
		// Frames of 30 ms, each blended from the one before: the big frame (16 high), half way, the small one (8 high).
		assertEquals("0.00..15.94", top(e, 0));
		assertEquals("0.00..11.95", top(e, 15));
		assertEquals("0.00..7.97", top(e, 15));
		assertEquals("0.00..15.94", top(e, 30));
	}

	/** Puts the first length bytes of the MD2 data, gzipped, in the model cache under hash. */
	private static void cache(String hash, byte[] md2, int length) throws Exception {
		File cached = new File(bes.z().fileCache, "all/" + hash.substring(0, 2) + "/" + hash);
		cached.getParentFile().mkdirs();
		ByteArrayOutputStream gz = new ByteArrayOutputStream();
		try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
			out.write(md2, 0, length);
		}
		try (FileOutputStream out = new FileOutputStream(cached)) {
			gz.writeTo(out);
		}
	}

	private static byte[] cube() throws Exception {
		ok("join");
		return IOUtils.toByteArray(new GZIPInputStream(new FileInputStream("stubs/server/files/assets.host.example/h/c5/" + CUBE)));
	}

	@Test
	public void triangleWithABadVertexIndexLeavesTheModelUnloaded() throws Exception {
		byte[] md2 = cube();
		md2[148] = 8; // first triangle's first vertex: 8 of 8 vertices
		cache("bad" + CUBE, md2, md2.length);
		assertFalse(loaded(702, "bad" + CUBE).isReady());
	}

	@Test
	public void truncatedModelEndsItsLoadAndAFailedDownloadIsTriedAgain() throws Exception {
		Downloads.serve();
		byte[] md2 = cube();
		cache("cut" + CUBE, md2, 100);
		assertFalse(loaded(703, "cut" + CUBE).isReady());
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			assertFalse(Arrays.toString(stack), Arrays.toString(stack).contains("BinaryLoader"));
		// Not on the server: the download fails; once the model is there, the next request reads it.
		assertFalse(loaded(704, "new" + CUBE).isReady());
		cache("new" + CUBE, md2, md2.length);
		assertTrue(loaded(705, "new" + CUBE).isReady());
	}
}
