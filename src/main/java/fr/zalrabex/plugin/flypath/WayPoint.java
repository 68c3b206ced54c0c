package fr.zalrabex.plugin.flypath;

import fr.zalrabex.plugin.cubodisplay.CuboRenderHelper;

import java.io.PrintWriter;
import java.util.ArrayList;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Color;

import unnamed.bdw;
import unnamed.et;

/**
 * A path point with the speed used to reach it and a focus point feeding the camera splines.
 */
public class WayPoint
{
	/** Position X */
	public double posX;
	
	/** Position Y */
	public double posY;
	
	/** Position Z */
	public double posZ;
	
	/** Yaw angle */
	public float yaw;
	
	/** Pitch angle */
	public float pitch;
	
	/** Speed to go to that waypoint */
	public double speed;
	
	/** Position the player is looking at (where the camera is looking at during camera travel) */
	public bdw focus = null;

	public WayPoint(double x, double y, double z, float yaw, float pitch)
	{
		// Default speed is 5.
		this(x, y, z, yaw, pitch, 5d, null);
	}
	
	public WayPoint(double x, double y, double z, float yaw, float pitch, double speed, bdw focus)
	{
		this.posX = x;
		this.posY = y;
		this.posZ = z; 
		this.yaw = yaw;
		this.pitch = pitch;
		this.speed = speed;
		if(focus == null) {
			// The default focus lies 2 units along the look direction. Yaw 0 and pitch 0 give (x,
			// y, z + 2), yaw 90 gives (x - 2, y, z), and pitch -90 gives (x, y + 2, z).
			this.focus = new bdw(posX - Math.sin(yaw * Math.PI / 180.0D) * Math.cos(pitch * Math.PI / 180.0D) * 2d,
				posY - Math.sin(pitch * Math.PI / 180.0D) * 2d,
				posZ + Math.cos(yaw * Math.PI / 180.0D) * Math.cos(pitch * Math.PI / 180.0D) * 2d);
		} else {
			this.focus = focus;
		}
	}
	
	/**
	 * Leaves focus null. writeData and Path.reCalculateWp both read focus fields, so one must be
	 * set first.
	 */
	public WayPoint() {
		
	}
	
	public void setSpeed(double speed) {
		this.speed = speed;
	}
	
	public void setFocus(bdw focus) {
		this.focus = focus;
	}
	
	/**
	 * Render the way point on the screen.
	 * @param currentWaypointIndex: index of the waypoint
	 * @param selected: is the waypoint selected
	 * @param nextSelected : is the next waypoint selected
	 */
	public void render(Path path, int currentWaypointIndex, boolean selected, boolean nextSelected) {
		GL11.glLineWidth(2);
		
		ArrayList<bdw> waypointRender = new ArrayList<bdw>();
		waypointRender.add(new bdw(posX - 0.5d, posY - 0.5d, posZ - 0.5d));
		waypointRender.add(new bdw(posX + 0.5d, posY + 0.5d, posZ + 0.5d));
		waypointRender.add(new bdw(posX + 0.5d, posY - 0.5d, posZ - 0.5d));
		waypointRender.add(new bdw(posX - 0.5d, posY + 0.5d, posZ + 0.5d));
		waypointRender.add(new bdw(posX - 0.5d, posY - 0.5d, posZ + 0.5d));
		waypointRender.add(new bdw(posX + 0.5d, posY + 0.5d, posZ - 0.5d));
		waypointRender.add(new bdw(posX + 0.5d, posY - 0.5d, posZ + 0.5d));
		waypointRender.add(new bdw(posX - 0.5d, posY + 0.5d, posZ - 0.5d));
		if(selected) {
			CuboRenderHelper.drawLines(Color.GREEN, waypointRender);
		} else  if(nextSelected) {
			CuboRenderHelper.drawLines(Color.ORANGE, waypointRender);
		} else {
			CuboRenderHelper.drawLines(Color.YELLOW, waypointRender);
		}
		
		if(focus != null) {
			CuboRenderHelper.drawLine(Color.BLUE, new bdw(posX, posY, posZ), focus);
		}
		// Index i draws spline i-1, the segment arriving here. It takes 21 samples from t = 0 to 1
		// inclusive, so the ends meet the waypoints.
		if(currentWaypointIndex > 0) {
			ArrayList<bdw> points = new ArrayList<bdw>();
			for (float i = 0; i <= 20; i++) { /* render 1 point by 1/20 of the line */
				points.add(new bdw(
					path.X[currentWaypointIndex - 1].eval(i / 20f),
					path.Y[currentWaypointIndex - 1].eval(i / 20f),
					path.Z[currentWaypointIndex - 1].eval(i / 20f)));
			}
			CuboRenderHelper.drawLine(Color.RED, points);
		}

		if(currentWaypointIndex > 0) {
			ArrayList<bdw> points = new ArrayList<bdw>();
			for (float i = 0; i <= 20; i++) { /* render 1 point by 1/20 of the line */
				points.add(new bdw(
					path.focusX[currentWaypointIndex - 1].eval(i / 20f),
					path.focusY[currentWaypointIndex - 1].eval(i / 20f),
					path.focusZ[currentWaypointIndex - 1].eval(i / 20f)));
			}
			CuboRenderHelper.drawLine(Color.CYAN, points);
		}
	}

	/**
	 * Get the estimated length of the given path's spline segment at currentWaypointIndex.
	 * @param currentWaypointIndex
	 * @param path
	 * @return
	 */
	public float getDistance(int currentWaypointIndex, Path path) {	
		// The index picks a spline of the given path and does not depend on this waypoint. The sum
		// of 20 chords never exceeds the true arc length, and a straight segment is measured
		// exactly.
		float distance = 0;
		for (float i = 0; i < 20; i++) /* sum the lengths of 20 steps along the curve */
		{
			float dx = path.X[currentWaypointIndex].eval((i / 20f)) - path.X[currentWaypointIndex].eval((i + 1) / 20f);
			float dy = path.Y[currentWaypointIndex].eval((i / 20f)) - path.Y[currentWaypointIndex].eval((i + 1) / 20f);
			float dz = path.Z[currentWaypointIndex].eval((i / 20f)) - path.Z[currentWaypointIndex].eval((i + 1) / 20f);
			distance += Math.sqrt(dx * dx + dy * dy + dz * dz);
		}
		return distance;
	}
	
	/**
	 * Use the print writer to append the WP to a file.
	 * @param out
	 */
	public void save(PrintWriter out) {
		// Order is x;y;z;speed;yaw;pitch, as Path.load parses it. This differs from writeData,
		// where speed follows pitch.
		out.print(String.valueOf(posX) + ";" + String.valueOf(posY) + ";" + String.valueOf(posZ) + ";" +
		String.valueOf(speed) + ";" + String.valueOf(yaw) + ";" + String.valueOf(pitch));
		// Without a focus only six fields are written, and load rebuilds the focus from yaw and
		// pitch.
		if(focus != null) {
			out.print(";" + String.valueOf(focus.b) + ";" + String.valueOf(focus.c) + ";" + String.valueOf(focus.d));
		}
		out.println();
	}

	/**
	 * Write way point data into a packet
	 * @param packet
	 */
	public void writeData(et packet) {
		// Packet order is x, y, z, yaw, pitch, speed, focus; focus must not be null.
		packet.writeDouble(posX);
		packet.writeDouble(posY);
		packet.writeDouble(posZ);
		packet.writeFloat(yaw);
		packet.writeFloat(pitch);
		packet.writeDouble(speed);
		packet.writeDouble(focus.b);
		packet.writeDouble(focus.c);
		packet.writeDouble(focus.d);
	}
}
