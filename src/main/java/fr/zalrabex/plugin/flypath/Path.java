package fr.zalrabex.plugin.flypath;

import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.PluginManager;
import fr.zalrabex.plugin.md2.Md2Element;
import fr.zalrabex.plugin.md2.Md2ElementManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import unnamed.aay;
import unnamed.bdw;
import unnamed.bes;
import unnamed.et;
import unnamed.iz;
import unnamed.sn;
import unnamed.sw;
import unnamed.tc;

/**
 * Holds the ordered waypoints and six spline arrays built from them: X, Y, Z for positions and
 * focusX/Y/Z for look-at points. Spline i joins waypoint i to waypoint i+1.
 */
public class Path {
	
	/**
	 * Filled by getFlypathMountYaw. Angles are in degrees, and roll is clamped to -20..20.
	 */
	public class MountInfo {
		public float yaw;
		public float pitch;
		public float roll;
	}
	
	private int id; // id of this path
	
    private ArrayList<WayPoint> path;
    private int selectedWaypoint;
    public Cubic X[]; 
    public Cubic Y[];
    public Cubic Z[];
    
    public Cubic focusX[]; 
    public Cubic focusY[];
    public Cubic focusZ[];
    
	private bes mc;
	
	private boolean isVisible;
	
	private int cameraMode;
	
	private int mountModelId;
	private Md2Element mountModel;
	
	private boolean loaded;
	private boolean loading;
	
	public Path(int id) {
		this(id, 0, 0);
	}
	
	/**
	 * loaded starts true. mountModel stays null until setMountModelId is called, and the splines
	 * stay null until reCalculateWp runs with two or more points.
	 */
	public Path(int id, int cameraMode, int mountModelId) {
		this.id = id;
		selectedWaypoint=-1;
		mc = bes.z();
		path = new ArrayList<WayPoint>();
		Z = null;
		Y = null;
		X = null;
		isVisible = false;
		this.mountModelId = mountModelId;
		this.cameraMode = cameraMode;
		loaded = true;
	}
	
	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
	
	public boolean isLoaded() {
		return loaded;
	}
	
	public void setLoading(boolean loading) {
		this.loading = loading;
	}
	
	public boolean isLoading() {
		return loading;
	}
	
	public int getId() {
		return id;
	}
	
	public int getSelectedWaypoint() {
		return selectedWaypoint;
	}
	
	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}
	
	public boolean isVisible() {
		return isVisible;
	}
	
	public void setCameraMode(int cameraMode) {
		this.cameraMode = cameraMode;
	}
	
	public void setMountModelId(int mountModelId) {
		this.mountModelId = mountModelId;
		// Each call builds a fresh element from the manager and replaces the previous one.
		mountModel = Md2ElementManager.getInstance().createNewElement(this.mountModelId);
	}
	
	public int getMountModelId() {
		return mountModelId;
	}
	
	/**
	 * Gets the nb of second needed for completing the trajectory.
	 */
	public double getTotalTime() {
		// Reads the current splines, so reCalculateWp must have run since the last change. With
		// fewer than two waypoints no segment is timed and the result is 0.
		WayPoint prev = null;
		// id trails the loop by one, so inside the branch it is the index of prev, which is also
		// the spline joining prev to p.
		int id = -1;
		double totalTime = 0;
	    for(WayPoint p : path) {
	    	if(prev != null) {
	    		double distance = p.getDistance(id, this);
		    	// A segment runs at the faster of its two end speeds.
		    	double speed = Math.max(p.speed, prev.speed);
		    	double time = distance / speed;
	    		totalTime += time;
	    	}
	    	id++;
	    	prev = p;
	    }
	    return totalTime;
	}
	
	/**
	 * Save the path to a file.
	 * @param filename : name of the file.
	 * @return true if save succeded.
	 */
	public boolean save(String filename) {
		try {
			PrintWriter out = new PrintWriter(new FileWriter(filename));
			// File layout: waypoint count, one line per waypoint (see WayPoint.save), camera mode,
			// then total time in seconds. load reads the time line but does not use it.
			out.println(path.size());
			for(WayPoint wp : path) {
				wp.save(out);
			}
			out.println(cameraMode);
			out.println(getTotalTime());
			
			out.flush();
			out.close();
			if(out.checkError()) {
				return false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Loads the path from a file.
	 * @param filename : name of the file.
	 * @return true if load succeded.
	 */
	public boolean load(String filename) {
		// The list is cleared before reading. A failed load keeps the waypoints read before the
		// error, and the splines are not rebuilt.
		path.clear();
		selectedWaypoint = -1;
		int lineNumber = 1;
		String line = null;
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(filename));
			line = br.readLine();
			int count = Integer.parseInt(line);
			lineNumber++;
			
			// With count 2, lines 2 and 3 are waypoints. When line 4 is read, lineNumber is 4 > 3,
			// so the loop stops holding line 4, the camera mode. With count 0 the first line after
			// the count is the camera mode.
			while((line = br.readLine()) != null) {
				// waypoints are on lines 2 to count + 1
				if(lineNumber > count + 1) {
					break; //done reading
				}
				
				String[] split = line.split(";");
				if(split.length < 6) {
					System.err.println("Error at line: " + lineNumber);
					return false;
				}
				
				// Mandatory values
				double posX = Double.valueOf(split[0]);
				double posY = Double.valueOf(split[1]);
				double posZ = Double.valueOf(split[2]);
				double speed = Double.valueOf(split[3]);
				float yaw = Float.valueOf(split[4]);
				float pitch = Float.valueOf(split[5]);
				
				bdw focus = null;
				// Six fields let the WayPoint constructor derive the focus from yaw and pitch.
				// Nine or more give an explicit focus, and fields past the ninth are ignored.
				if(split.length >= 9) {
					double focusX = Double.valueOf(split[6]);
					double focusY = Double.valueOf(split[7]);
					double focusZ = Double.valueOf(split[8]);
					focus = new bdw(focusX, focusY, focusZ);
				}
				
				WayPoint wp = new WayPoint(posX, posY, posZ, yaw, pitch, speed, focus);
				AddWp(wp);
				lineNumber++;
			}
			// line still holds the camera-mode text that ended the loop. If the file ended first
			// it is null, parseInt throws, and load returns false.
			cameraMode = Integer.parseInt(line);
			line = br.readLine(); // time 
		} catch (Exception e) {
			System.err.println("At line: " + lineNumber + " :`" + line + "'");
			e.printStackTrace();
			return false;
		} finally {
			if(br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		reCalculateWp();
		return true;
	}
	
	/**
	 * Add a Waypoint using the current player position, yaw & pitch. Waypoint data are sent to the server.
	 * @param speed : speed to use to go to that Waypoint.
	 */
	public void AddWp(double speed) {
		AddWp(speed, null);
	}
	
	/**
	 * Add a Waypoint using the current player position, yaw & pitch, but also uses another point. Waypoint data are sent to the server.
	 * @param speed : speed to use to go to that Waypoint.
	 * @param wpfocus : focus to set for that Waypoint.
	 */
	public void AddWp(double speed, bdw wpfocus) {
		// Stored Y includes the bq() offset; gotoTargetedWaypoint and moveOnPath subtract it
		// again.
		WayPoint wp = new WayPoint(mc.h_2.p, mc.h_2.q + mc.h_2.bq(), mc.h_2.r, mc.h_2.v, mc.h_2.w);
		wp.setSpeed(speed);
		if(wpfocus != null) {
			wp.setFocus(wpfocus);
		}
		// The new point goes right after the selected one and becomes selected. With no selection
		// it is appended and index 0 is selected, which is the new point only when the list was
		// empty.
		if(selectedWaypoint >= 0) {
	    	selectedWaypoint++;
	    	path.add(selectedWaypoint, wp);
	    } else {
	    	path.add(wp);
	    	selectedWaypoint=0;
	    }
		reCalculateWp();
		
		MfPlugin plugin = PluginManager.getInstance().getPlugin("flypath");
		if(plugin != null && plugin instanceof MfPluginFlypath) {
			MfPluginFlypath flypathPlugin = (MfPluginFlypath)plugin;
			flypathPlugin.sendAddWaypoint(this, wp);
		}
	}
	
	/**
	 * Sends the whole path rather than per-waypoint edits.
	 */
	public void setAllSpeed(double speed) {
		for(WayPoint wp : path) {
			wp.setSpeed(speed);
		}
		reCalculateWp();
		
		MfPlugin plugin = PluginManager.getInstance().getPlugin("flypath");
		if(plugin != null && plugin instanceof MfPluginFlypath) {
			MfPluginFlypath flypathPlugin = (MfPluginFlypath)plugin;
			flypathPlugin.updateFullPath(this);
		}
	}
	
	/**
	 * Add the given wayPoint to the path.
	 * @param wp
	 */
	public void AddWp(WayPoint wp) {
		// Appends without rebuilding splines or notifying the plugin, so reCalculateWp must run
		// before render, getTotalTime or moving on the path. Selection moves only from -1 to 0.
		if(selectedWaypoint == -1) {
			selectedWaypoint=0;
		}
		path.add(wp);
	}
	
	/**
	 * Remove the currently selected Way Point. Send data to the server.
	 */
	public void removeSelectedWp() {
		if(path.size() > 0) {
			// The old index is kept because the message below names the removed position, not the
			// new selection.
			int removedPoint = selectedWaypoint;
			path.remove(selectedWaypoint);
			// Selection steps back one, stays at 0 when the first point was removed, and becomes
			// -1 once the list is empty. With fewer than two points left, reCalculateWp returns
			// early and the spline arrays keep their previous contents.
			selectedWaypoint--;
			if(selectedWaypoint < 0) {
				selectedWaypoint = 0;
			}
			if(path.size()==0) {
				selectedWaypoint = -1;
			}
			reCalculateWp();
			MfPlugin plugin = PluginManager.getInstance().getPlugin("flypath");
			if(plugin != null && plugin instanceof MfPluginFlypath) {
				MfPluginFlypath flypathPlugin = (MfPluginFlypath)plugin;
				flypathPlugin.sendDeleteWaypoint(this, removedPoint);
			}
		}
	}
	
	/**
	 * Edit the currently selected waypoint. (position, yaw and pitch) Send data to the server.
	 */
	public void moveSelectedWp() {
		if(selectedWaypoint >= 0) {
			WayPoint old = path.get(selectedWaypoint);
			sn plr = mc.h_2;
			// Only speed carries over. The focus is rebuilt from the new yaw and pitch, so an
			// explicit focus on the old point is dropped.
			WayPoint wp = new WayPoint(plr.p, plr.q + mc.h_2.bq(), plr.r, plr.v, plr.w);
			wp.setSpeed(old.speed);
	    	path.set(selectedWaypoint, wp);
			reCalculateWp();
			MfPlugin plugin = PluginManager.getInstance().getPlugin("flypath");
			if(plugin != null && plugin instanceof MfPluginFlypath) {
				MfPluginFlypath flypathPlugin = (MfPluginFlypath)plugin;
				flypathPlugin.sendEditWaypoint(this, wp);
			}
		}
	}
	
	/**
	 * Edit the focus of selected waypoint. (position only) Send data to the server.
	 */
	public void editSelectedWpFocus() {
		if(selectedWaypoint >= 0) {
			WayPoint wp = path.get(selectedWaypoint);
			sn plr = mc.h_2;
			// Only the focus changes, on the same object in place; position, angles and speed are
			// kept.
			bdw focus = new bdw(plr.p, plr.q + mc.h_2.bq(), plr.r);
			wp.setFocus(focus);
			reCalculateWp();
			MfPlugin plugin = PluginManager.getInstance().getPlugin("flypath");
			if(plugin != null && plugin instanceof MfPluginFlypath) {
				MfPluginFlypath flypathPlugin = (MfPluginFlypath)plugin;
				flypathPlugin.sendEditWaypoint(this, wp);
			}
		}
	}
	
	/**
	 * Render the path.
	 * @param partialTicks : renderer partialTicks.
	 */
	public void render(float partialTicks) {
		if(!isVisible) {
			return;
		}
		
		for (int i = 0; i < path.size(); i++) {
			WayPoint wp = path.get(i);
			// A segment is drawn by the waypoint it ends at, so the segment leaving the selected
			// point belongs to the next index and is highlighted through nextSelected.
			wp.render(this, i, i == selectedWaypoint, i == selectedWaypoint+1);
		}
	}
	
	/**
	 * Gets the id of the nearest waypoint.
	 * @return
	 */
	public int getNearestWP() {
		// -1 marks "no distance yet": the first point only seeds mindist, and index 0 is already
		// the default answer. An empty path returns 0. Distances stay squared because only their
		// order matters.
		double mindist=-1;
		int index=0;
		int cur_find_wp = 0;
	    for(WayPoint p : path) {
	    	double dx = mc.h_2.p - p.posX;
	    	double dy = mc.h_2.q - p.posY;
	    	double dz = mc.h_2.r - p.posZ;
	    	double distance = dx*dx + dy*dy + dz*dz;
	    	if(distance < mindist) {
	    		mindist = distance;
	    		cur_find_wp = index;
	    	} else if(mindist == -1) {
	    		mindist = distance;
	    	}
	    	index++;
	    }
	    return cur_find_wp;
	}
	
	/**
	 * Edit the focus on the selected waypoint.
	 * @param focus : the new focus coordinates.
	 */
	public void editWpFocus(bdw focus) {
		// Neither rebuilds splines nor notifies the plugin.
		if(selectedWaypoint < path.size()) {
			WayPoint wp = path.get(selectedWaypoint);
			wp.setFocus(focus);
		}
	}
	
	/**
	 * Try to select targeted WayPoint. Closest one to player's crosshair will be selected.
	 */
	public void selectTargetedWaypoint() {
		aay plr = mc.h_2;
		/* Crosshair vector */
		double sx = Math.sin(-plr.v * Math.PI / 180.0D) * Math.cos(plr.w * Math.PI / 180.0D);
		double sy = Math.sin(-plr.w * Math.PI / 180.0D);
		double sz = Math.cos(plr.v * Math.PI / 180.0D) * Math.cos(plr.w * Math.PI / 180.0D);
		/* Player's eye */
		double m0x = plr.p;
		double m0y = plr.q + plr.bq();
		double m0z = plr.r;
		
		double minDistance = Double.MAX_VALUE;
		int selected = -1;
		
		for (int id = 0; id < path.size(); id++) {
			WayPoint wp = path.get(id);
			double m1x = wp.posX;
			double m1y = wp.posY;
			double m1z = wp.posZ;
			/* (M0 - M1) x s */
			double ax = m0x - m1x;
			double ay = m0y - m1y;
			double az = m0z - m1z;
			// |(M0 - M1) x s| / |s| is the distance to the infinite line through the eye along s,
			// so points behind the eye compete too. j has the opposite sign of the usual cross
			// product, but only its square is used. |s| is 1 up to rounding.
			double i = ay * sz - az * sy;
			double j = ax * sz - az * sx;
			double k = ax * sy - ay * sx;
			/* Distance is now : sqrt(i*i + j*j + k*k) / sqrt(sx*sx + sy*sy + sz*sz)*/
			double distance = Math.sqrt(i*i + j*j + k*k) / Math.sqrt(sx*sx + sy*sy + sz*sz);
			if(distance < minDistance) {
				minDistance = distance; 
				selected = id;
			}
		}
		// An empty path leaves the selection unchanged.
		if(selected >= 0) {
			selectedWaypoint = selected;
		}
	}
	
	private void moveplayerto(sw plr, double x_dest, double y_dest, double z_dest) {
	    //Breaks the move into smaller steps, one step per 100 of squared distance
		double dx = x_dest - plr.p;
		double dy = y_dest - plr.q;
		double dz = z_dest - plr.r;
		double distance = dx * dx + dy * dy + dz * dz;
			
	    double count = Math.ceil(distance / 100D);
	    for (int c = 0; c < count; c++) {
	        plr.a(tc.SELF, dx / count, dy / count, dz / count);
			// One packet per step, built from the position and angles after that step.
			iz.b movePacket = new iz.b(plr.p, plr.q, plr.r, plr.v, plr.w, true);
			bes.z().v().a(movePacket);
	    }
	}
	
	/**
	 * Goto the targeted WayPoint, sending move packets on the way.
	 */
	public void gotoTargetedWaypoint() {
		selectTargetedWaypoint();
		if(selectedWaypoint >= 0) {
			WayPoint wp = path.get(selectedWaypoint);
			// posY carries the bq() offset added when the point was recorded, so it is removed
			// here.
			moveplayerto(mc.h_2, wp.posX, wp.posY - mc.h_2.bq(), wp.posZ);
			mc.h_2.v = wp.yaw;
			mc.h_2.w = wp.pitch;
			mc.h_2.s = 0;
			mc.h_2.t = 0;
			mc.h_2.u = 0;
		}
	}
	
	/**
	 * Recalculates X, Y, Z, focusX, focusY and focusZ
	 */
	public void reCalculateWp() {
		// Under two points there is no segment, and the arrays are left as they were, not cleared.
		if(path.size() <=1) {
			return;
		}
		// real path points
		float xPoints[] = new float[path.size()];
		float yPoints[] = new float[path.size()];
		float zPoints[] = new float[path.size()];
		// focus path points (where the camera look)
		float focusXPoints[] = new float[path.size()];
		float focusYPoints[] = new float[path.size()];
		float focusZPoints[] = new float[path.size()];
		
		int index=0;
		for(WayPoint p : path) {
			xPoints[index] = (float)p.posX;
			yPoints[index] = (float)p.posY;
			zPoints[index] = (float)p.posZ;
			// Every waypoint needs a non-null focus here; the seven-argument constructor always
			// sets one.
			focusXPoints[index] = (float)p.focus.b;
			focusYPoints[index] = (float)p.focus.c;
			focusZPoints[index] = (float)p.focus.d;
			index++;
		}
		// size - 1 segments, with one Cubic per segment from each call.
		X = calcNaturalCubic(path.size() - 1, xPoints);
		Y = calcNaturalCubic(path.size() - 1, yPoints);
		Z = calcNaturalCubic(path.size() - 1, zPoints);
		focusX = calcNaturalCubic(path.size() - 1, focusXPoints);
		focusY = calcNaturalCubic(path.size() - 1, focusYPoints);
		focusZ = calcNaturalCubic(path.size() - 1, focusZPoints);
	}
	
	/** 
	 * Get the position at current time of animation.
	 * @param time : time of animation
	 * @param cubicX : cubic for position X
	 * @param cubicY : cubic for position Y
	 * @param cubicZ : cubic for position Z
	 * @return
	 */
	public bdw getPositionAtTime(long time, Cubic[] cubicX, Cubic[] cubicY, Cubic[] cubicZ) {
		// diff is consumed segment by segment. With segment times of 2 s and 3 s, 3500 ms leaves
		// 1.5 s after the first, giving segment 1 at parameter 0.5. A time equal to a segment's
		// duration moves to the next segment at parameter 0. Past the total the result is null.
		double diff = (double)(time) / 1000d; /* Convert time in millisecond to time in second */
		
		
	    if(path.size() <=1) {
	    	return null;
	    }

		WayPoint prev = null;
		int id = -1;
	    for(WayPoint p : path) {
	    	if(prev != null) {
	    		double dx = p.posX - prev.posX;
		    	double dy = p.posY - prev.posY;
		    	double dz = p.posZ - prev.posZ;
		    	// Timing always comes from the position splines, so a focus lookup with the same
		    	// time lands in the same segment.
		    	double distance = p.getDistance(id, this);
		    	double vitesse = Math.max(p.speed, prev.speed);
		    	
		    	double tpstotal = distance/vitesse;
		    	//distance = vitesse * t  => t = distance / vitesse
		    	if(tpstotal > diff)
		    	{
		    		// The parameter grows linearly with time, not arc length, so speed along the
		    		// curve varies within a segment.
		    		float diffmove = (float)(diff/tpstotal);
		    		return new bdw(cubicX[id].eval(diffmove), cubicY[id].eval(diffmove), cubicZ[id].eval(diffmove));
		    	} else {
		    		diff = diff - tpstotal;		    		
		    	}
	    	}
	    	id++;
	    	prev = p;
	    }
	    return null;
	}
	
	public void clear() {
		path.clear();
		selectedWaypoint = -1;
		reCalculateWp();
	}
	
	/**
	Computes a natural cubic spline curve among a set of data points.  A cubic
	spline is a set of cubic polynomials joined end-to-end at the data points,
	with the following conditions satisfied:
		* successive polynomials must agree in position and first and second
		  derivatives at the data points
		* the curve should be linear beyond the first and last data points

	This implementation works as follows:
		* First, calculate the derivatives at each data point.
		* Using this, calculate the cubic between each consecutive pair of data
		  points.

	@param n Number of segments (number of data points minus one)
	@param x Each element of this array specifies x coordinate of a data point
	@return Array of Cubics, specifying the cubic between each pair of points
	*/
	public Cubic[] calcNaturalCubic(int n, float[] x) {
		// Solves for the slopes D: 2·D0 + D1 = 3(x1-x0), then D[i-1] + 4·D[i] + D[i+1] =
		// 3(x[i+1]-x[i-1]), then D[n-1] + 2·D[n] = 3(x[n]-x[n-1]). It does this by forward
		// elimination into gamma/delta and back substitution. Needs n ≥ 1 and at least n+1 values
		// in x.
		float[] gamma = new float[n+1];
		float[] delta = new float[n+1];
		float[] D = new float[n+1];
		
		int i;
		
		gamma[0] = 1/2F;
		for ( i = 1; i < n; i++ ) {
			gamma[i] = 1/(4-gamma[i-1]);
		}
		gamma[n] = 1/(2-gamma[n-1]);
		
		delta[0] = 3 * (x[1]-x[0]) * gamma[0];
		for ( i = 1; i < n; i++ ) {
			delta[i] = (3*(x[i+1]-x[i-1]) - delta[i-1]) * gamma[i];
		}
		delta[n] = (3*(x[n]-x[n-1]) - delta[n-1]) * gamma[n];
		
		D[n] = delta[n];
		for ( i = n-1; i >= 0; i-- ) {
			D[i] = delta[i] - gamma[i]*D[i+1];
		}
		
		/* now compute the coefficients of the cubics */
		Cubic[] C = new Cubic[n];
		// For x = {0, 3}: gamma = {1/2, 2/3}, delta = {4.5, 3} and D = {3, 3}. The last two
		// coefficients come out 0, so the single segment is a straight line.
		for ( i = 0; i < n; i++ ) {
			C[i] = new Cubic(x[i], D[i], 3*(x[i+1] - x[i]) - 2*D[i] - D[i+1],
				2*(x[i] - x[i+1]) + D[i] + D[i+1]);
		}
		return C;
	}
	
	public float GetYaw(double x, double z, double targetX, double targetZ) {
	    double dx = targetX - x;
	    double dz = targetZ - z;
	    
	    // Inverse of the direction WayPoint uses for a default focus: a target at +Z gives 0, and
	    // a target at -X gives 90.
	    return (float)( Math.atan2( -dx, dz)*180d/Math.PI );
	}
	
	public float GetPitch(double x1, double y1, double z1, double x2, double y2, double z2) {
	    double dx = x2 - x1;
	    double dy = y2 - y1;
	    double dz = z2 - z1;

	    double hyp = Math.sqrt((dx*dx) + (dy*dy) + (dz*dz));
	    double adj = Math.sqrt((dx*dx) + (dz*dz));

	    double ang = 0;
	    try
	    {
	        // 0 to 90 degrees before the sign below. A higher target gives a negative pitch,
	        // matching WayPoint, where negative pitch raises the focus.
	        if(hyp > 0) {
	            ang = Math.acos(adj/hyp);
	        }
	    }
	    catch(Exception ex)
	    {
	    }

	    if (y2 > y1) ang *= -1;

	    return (float)(ang*180d/Math.PI);
	}
	
	/**
	 * Moves the given entity on the path, according to the parameters.
	 * @param entity
	 * @param startPathTime
	 * @return true if finished movement
	 */
	public boolean moveOnPath(sw entity, long startPathTime) {
		// false means "not finished", so a caller keeps polling while the path is not loaded.
		if(!loaded) {
			return false;
		}
		entity.z = true;
        // Position and focus each read the clock separately.
        bdw dest = getPositionAtTime(System.currentTimeMillis() - startPathTime, X, Y, Z);
        bdw focus = getPositionAtTime(System.currentTimeMillis() - startPathTime, focusX, focusY, focusZ);
        if (dest != null && focus != null) {
        	// Mode 1 aims from the current spot at the destination before moving. Modes 2 and 3
        	// aim from the destination at the focus spline after moving. Other modes leave the
        	// angles untouched.
        	if(cameraMode == 1) { // look in the direction of travel
	        	
	 			entity.w = GetPitch(entity.p, entity.q+entity.bq(), entity.r, dest.b , dest.c, dest.d);
	 			entity.v = GetYaw(entity.p, entity.r, dest.b, dest.d);
 			
	        }
			moveplayerto(entity, dest.b, dest.c - entity.bq(), dest.d);
	        
	        // look at the focus path
	        if(cameraMode == 3 || cameraMode == 2) {
		        entity.w = GetPitch(dest.b, dest.c, dest.d, focus.b, focus.c, focus.d);
				entity.v = GetYaw(dest.b, dest.d, focus.b, focus.d);
	        }
	        
	        entity.t = 0;
	        return false;
        }
		// Reached once either lookup runs past the end of the path.
		return true;
	}
	
	public boolean getFlypathMountYaw(long startPathTime, MountInfo info) {
		if(!loaded) {
			return false;
		}
        long ellapsedTime = System.currentTimeMillis() - startPathTime;
        
        bdw dest = getPositionAtTime(ellapsedTime, X, Y, Z);
        // delta is the time to cover one unit at the first waypoint's speed; speed 5 gives 200 ms.
        // Roll is twice the yaw change over the next delta, clamped to ±20. info is left unchanged
        // once a sample passes the end, and the method returns false in every case.
        long delta = (long)((1d / (double)path.get(0).speed) * 1000d);
        bdw dest2 = getPositionAtTime(ellapsedTime + delta, X, Y, Z);
        bdw dest3 = getPositionAtTime(ellapsedTime + delta + delta, X, Y, Z);
        if(dest != null && dest2 != null && dest3 != null) {
        	info.pitch = GetPitch(dest.b, dest.c, dest.d, dest2.b, dest2.c, dest2.d);
 			info.yaw = GetYaw(dest.b, dest.d, dest2.b, dest2.d);
 			float yaw2 = GetYaw(dest2.b, dest2.d, dest3.b, dest3.d);
 			info.roll = (yaw2 - info.yaw) * 2f; 
 			info.roll = Math.max(Math.min(info.roll, 20f), -20f);
        }
		return false;
	}
	
	public void writeData(et packet) {
		// Field order is the wire layout: id, total time, waypoint count, then each waypoint's
		// fields.
		packet.writeInt(getId());
		packet.writeDouble(getTotalTime());
		packet.writeInt(path.size());
		for(WayPoint wp : path) {
			wp.writeData(packet);
		}
	}

	public Md2Element getMountModel() {
		return mountModel;
	}
}
