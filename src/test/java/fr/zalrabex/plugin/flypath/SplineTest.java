package fr.zalrabex.plugin.flypath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import unnamed.bdw;

/** The natural cubic spline a flight path rests on, and how time maps onto its segments. */
public class SplineTest {
	@Test
	public void splinePassesThroughEveryPointSmoothly() {
		float[] x = { 0, 4, 1, 7 };
		Cubic[] c = new Path(1).calcNaturalCubic(3, x);
		float h = 1e-3f;
		for (int i = 0; i < 3; i++) {
			assertEquals(x[i], c[i].eval(0), 1e-4);
			assertEquals(x[i + 1], c[i].eval(1), 1e-4);
		}
		// Same slope where two segments meet, straight at both ends (no curvature).
		assertEquals((c[0].eval(1) - c[0].eval(1 - h)) / h, (c[1].eval(h) - c[1].eval(0)) / h, 0.05);
		assertEquals(0, c[0].eval(0) - 2 * c[0].eval(h) + c[0].eval(2 * h), 1e-4);
	}

	@Test
	public void timeRunsSegmentBySegmentAtTheFasterEndSpeed() {
		Path path = new Path(1);
		path.AddWp(new WayPoint(0, 0, 0, 0, 0, 5, null));
		path.AddWp(new WayPoint(10, 0, 0, 0, 0, 5, null));
		path.AddWp(new WayPoint(20, 0, 0, 0, 0, 2, null));
		path.reCalculateWp();
		assertEquals(4.0, path.getTotalTime(), 1e-3);
		bdw p = path.getPositionAtTime(3000, path.X, path.Y, path.Z);
		assertEquals(15.0, p.b, 1e-3);
		assertNull(path.getPositionAtTime(4001, path.X, path.Y, path.Z));
	}
}
