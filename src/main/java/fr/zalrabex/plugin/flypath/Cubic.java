package fr.zalrabex.plugin.flypath;

/**
 * One segment of a natural cubic spline: a + b·u + c·u² + d·u³ for u from 0 to 1.
 */
public class Cubic {

	private final float a;
	private final float b;
	private final float c;
	private final float d;

	public Cubic(float a, float b, float c, float d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}

	/**
	 * Horner form of a + b·u + c·u² + d·u³.
	 */
	public float eval(float u) {
		return ((d * u + c) * u + b) * u + a;
	}
}
