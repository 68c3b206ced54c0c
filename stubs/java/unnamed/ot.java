package unnamed;

/** Stand-in for the game's MathHelper (ot), Minecraft 1.11 client: only what the project calls. */
public class ot {
	/**
	 * The game reads sine and cosine from a lookup table, so its results are slightly coarser.
	 */
	public static float a(float rad) { return (float) Math.sin(rad); }
	public static float b(float rad) { return (float) Math.cos(rad); }
	public static float a(double value) { return (float) Math.sqrt(value); }
	public static int a(java.util.Random random, int min, int max) { return min >= max ? min : random.nextInt(max - min + 1) + min; }
	public static int c(double value) { return (int) Math.floor(value); }
	public static int a(int value, int min, int max) { return value < min ? min : value > max ? max : value; }
	public static float a(float value, float min, float max) { return value < min ? min : value > max ? max : value; }

	public static float g(float deg) {
		float f = deg % 360.0F;
		return f >= 180.0F ? f - 360.0F : f < -180.0F ? f + 360.0F : f;
	}

	public static double g(double deg) {
		double d = deg % 360.0D;
		return d >= 180.0D ? d - 360.0D : d < -180.0D ? d + 360.0D : d;
	}
}
