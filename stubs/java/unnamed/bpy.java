package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the game's VertexBuffer (bpy), Minecraft 1.11 client: only what the project calls;
 * draws nothing. It counts the vertices of a draw (for the tessellator's trace) and, by the
 * outermost project class that drew (below the host's caller; "host" when none did, up to the
 * console), what is sent to it (draws, those with the depth test or the lighting off, vertices and
 * the box around their positions, moved by the translation c sets) until tally() reads and
 * clears that count.
 */
public class bpy
{
	public int vertices;
	private final Map<String, double[]> counts = new LinkedHashMap<String, double[]>();
	private double[] current;
	private double x, y, z, dx, dy, dz;

	public void a(int glMode, bzh format)
	{
		this.vertices = 0;
		String by = "host";
		for (StackTraceElement e : new Throwable().getStackTrace())
			if (e.getClassName().startsWith("fr.zalrabex.") && !e.getClassName().endsWith(".PluginManager"))
				by = e.getClassName().replaceAll(".*\\.|\\$.*", "");
			else if (e.getClassName().startsWith("unnamed.") && (!by.equals("host") || e.getClassName().equals("unnamed.Main")))
				break;
		current = counts.get(by);
		if (current == null)
			counts.put(by, current = new double[10]);
		current[0]++;
		if (GL11.disabled.contains(GL11.GL_DEPTH_TEST))
			current[8]++;
		if (GL11.disabled.contains(GL11.GL_LIGHTING))
			current[9]++;
	}

	public bpy b(double x, double y, double z)
	{
		this.x = x + this.dx;
		this.y = y + this.dy;
		this.z = z + this.dz;
		return this;
	}

	public bpy a(double u, double v)
	{
		return this;
	}

	public bpy b(int red, int green, int blue, int alpha)
	{
		return this;
	}

	public bpy c(float x, float y, float z)
	{
		return this;
	}

	public void c(double x, double y, double z)
	{
		this.dx = x;
		this.dy = y;
		this.dz = z;
	}

	public void d()
	{
		double[] v = { x, y, z };
		for (int i = 0; i < 3; i++)
		{
			current[2 + i] = current[1] == 0 ? v[i] : Math.min(current[2 + i], v[i]);
			current[5 + i] = current[1] == 0 ? v[i] : Math.max(current[5 + i], v[i]);
		}
		current[1]++;
		this.vertices++;
	}

	/** One line a drawer since the last call: "Drawer: N draws (K through terrain) (L unlit), M vertices in [x y z .. x y z]"; through terrain: with the depth test off. */
	public List<String> tally()
	{
		List<String> lines = new ArrayList<String>();
		for (Map.Entry<String, double[]> e : counts.entrySet())
		{
			double[] c = e.getValue();
			lines.add(String.format(java.util.Locale.ROOT, "%s: %d draws%s%s, %d vertices in [%.2f %.2f %.2f .. %.2f %.2f %.2f]", e.getKey(), (int) c[0], c[8] > 0 ? " (" + (int) c[8] + " through terrain)" : "", c[9] > 0 ? " (" + (int) c[9] + " unlit)" : "", (int) c[1], c[2], c[3], c[4], c[5], c[6], c[7]));
		}
		counts.clear();
		return lines;
	}
}
