package fr.zalrabex.plugin.worldedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import fr.zalrabex.plugin.worldedit.WorldEditCUI.Selection;
import fr.zalrabex.plugin.worldedit.event.listeners.CUIListenerChannel;

import org.junit.Test;

/** How the WECUI channel's messages build the selection the world pass draws. */
public class CuiChannelTest {
	private final WorldEditCUI cui = new WorldEditCUI();
	private final CUIListenerChannel channel = new CUIListenerChannel(cui);

	@Test
	public void messagesFillTheSelectionStartedBySelectionType() {
		channel.onMessage("p|0|1|2|3|-1");
		assertNull(cui.getSelection());
		channel.onMessage("s|cuboid");
		channel.onMessage("p|1|-4|64|9|27\0\0\0");
		channel.onMessage("col|#ff0000|#00ff0080|#0000ff|#ffffff");
		Selection s = cui.getSelection();
		assertEquals("cuboid", s.type);
		assertNull(s.getPoint(0));
		assertArrayEquals(new double[] { -4, 64, 9 }, s.getPoint(1), 0);
		assertEquals(128, s.colours[1].getAlpha());
		assertEquals(255, s.colours[0].getRed());

		channel.onMessage("s|cylinder");
		channel.onMessage("cyl|10|60|10|3|5|113");
		channel.onMessage("mm|60|70");
		s = cui.getSelection();
		assertArrayEquals(new double[] { 3, 0, 5 }, s.radii, 0);
		assertEquals(70, s.maxY);

		channel.onMessage("s|ellipsoid");
		channel.onMessage("e|1|2|3|4");
		assertNull(cui.getSelection().centre);
		assertArrayEquals(new double[] { 2, 3, 4 }, cui.getSelection().radii, 0);

		channel.onMessage("s|polyhedron");
		channel.onMessage("poly|0|1|2");
		assertArrayEquals(new int[] { 0, 1, 2 }, cui.getSelection().faces.get(0));
	}

	@Test(expected = NumberFormatException.class)
	public void malformedNumberThrows() {
		channel.onMessage("s|polygon2d");
		channel.onMessage("p2|0|x|4|1");
	}
}
