/*
 * Keeps the client's flight paths in a map keyed by integer id, together with editing state: a
 * selected id, a show-all flag, and a default speed and camera mode for new paths. Most editing
 * calls look up the selected path and do nothing when it is absent; addWaypoint is the exception
 * and creates it. renderPaths shifts the view by the negated interpolated player position so that
 * paths stored in world coordinates draw around the viewer. startPath hands a path and a start
 * time in milliseconds to the player object.
 */
package fr.zalrabex.plugin.flypath;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

import unnamed.aay;
import unnamed.bes;
import unnamed.bqg;

public class FlypathManager {
	private HashMap<Integer, Path> paths ;
	/**
	 * -1 until setSelectedPath is called; addWaypoint still works then and stores its new path
	 * under key -1.
	 */
	private int selectedPath = -1 ;
	private boolean viewAll ;
	private float currentSpeed = 5f ;
	private int cameraMode ;

	public FlypathManager(){
		this.paths = new HashMap<Integer, Path>() ;
	}

	public void setSelectedPath(int pathId){
		this.selectedPath = pathId ;
	}

	public void addPath(int id, Path path){
		this.paths.put(id, path);
	}

	public void renderPaths(float partialTicks){

		bqg.G();
		bqg.z();


		aay plr= bes.z().h_2 ;
		// Blends m toward p by partialTicks, e.g. m=10, p=12, partialTicks=0.25 gives 10.5; the
		// same holds for the other two axes.
		double playerX = plr.m + (plr.p-plr.m) * partialTicks;
		double playerY = plr.n + (plr.q-plr.n) * partialTicks;
		double playerZ = plr.o + (plr.r-plr.o) * partialTicks;

		GL11.glTranslated(-playerX, -playerY, -playerZ) ;

		for (Map.Entry<Integer, Path> path : paths.entrySet()) {
			path.getValue().render(partialTicks) ;
		}
		bqg.y();
		bqg.H();
	}

	/**
	 * Setting viewAll here also makes paths created later by addWaypoint start visible.
	 */
	public void showAll(){
		this.viewAll = true ;
		for (Map.Entry<Integer, Path> path : paths.entrySet()) {
			path.getValue().setVisible(viewAll);
		}
	}

	public void hideAll(){
		this.viewAll = false ;
		for (Map.Entry<Integer, Path> path : paths.entrySet()) {
			path.getValue().setVisible(viewAll);
		}
	}

	public void showPath(int id){
		Path path = paths.get(id) ;
		if(path != null)
			path.setVisible(true);
	}

	public void hidePath(int id){
		Path path = paths.get(id) ;
		if(path != null)
			path.setVisible(false);
	}

	public void setCurrentSpeed(float speed){
		this.currentSpeed = speed ;
	}

	/**
	 * Unlike setCurrentSpeed, this also rewrites the speeds of the selected path, while future
	 * waypoints still get the new default.
	 */
	public void changeSelectedPathSpeed(float speed){
		this.currentSpeed = speed ;
		Path path = paths.get(selectedPath);
		if(path != null)
			path.setAllSpeed(speed);
	}

	public void setCameraMode(int mode){
		this.cameraMode = mode ;
		Path path = paths.get(selectedPath);
		if(path != null)
			path.setCameraMode(mode);
	}

	public void addWaypoint() {
		Path path = paths.get(selectedPath);
		if(path == null){
			// Id -1 makes the MfPluginFlypath send methods skip this path. The show-all flag is
			// forced on, so every path becomes visible the next time showAll state is applied.
			path = new Path(-1) ;
			paths.put(selectedPath, path) ;
			if(!viewAll)
				viewAll = true;
			path.setVisible(viewAll);
			path.setAllSpeed(currentSpeed);
			path.setCameraMode(cameraMode);


		}
		// The waypoint takes currentSpeed at the moment of the click, not the path's speed.
		path.AddWp(currentSpeed);

	}

	public void selectTargetedWaypoint(){
		Path path = paths.get(selectedPath);
		if(path != null)
			path.selectTargetedWaypoint();
	}

	public void deleteSelectedWaypoint(){
		Path path = paths.get(selectedPath);
		if(path != null)
			path.removeSelectedWp();
	}

	public void editSelectedWaypoint()
	{
		Path path = paths.get(selectedPath);
		if(path != null)
			path.moveSelectedWp();
	}

	public void gotoTargetedWaypoint()
	{
		Path path = paths.get(selectedPath);
		if(path != null)
			path.gotoTargetedWaypoint();
	}

	/**
	 * An unknown id leaves any running path untouched.
	 */
	public void startPath(int pathId)
	{
		Path path = paths.get(pathId);
		if(path != null){
			bes.z().h_2.flypath = path;
			bes.z().h_2.startPathTime = System.currentTimeMillis();
		}
	}

	public void startPath()
	{
		this.startPath(selectedPath);
	}

	public void stopPath()
	{
		bes.z().h_2.flypath = null;
	}

	public boolean saveCurrentPath(String filename)
	{
		Path path = paths.get(selectedPath);
		if(path != null)
			return path.save(filename) ;
		return false ;
	}

	/**
	 * The id comes from the file. A loaded path replaces any path already stored under that id,
	 * and Integer.MIN_VALUE is the failure sentinel checked by wpload.
	 */
	public int loadPath(String filename){
		Path path = new Path(-1);
		if(path.load(filename)){
			paths.put(path.getId(), path) ;
			return path.getId() ;
		}
		return Integer.MIN_VALUE;
	}

	public void editFocusSelectedWaypoint()
	{
		Path path = paths.get(selectedPath);
		if(path != null)
			path.editSelectedWpFocus();
	}

	/**
	 * Creates an empty placeholder marked as not loaded. MfPluginFlypath.getPathOrLoad uses that
	 * flag to decide whether to ask the server, and RECEIVE_PATH later fills this same object.
	 */
	public Path getPathOrLoad(int pathId)
	{
		Path path = paths.get(pathId) ;
		if(path == null){
			path = new Path(pathId);
			path.setLoaded(false);// mark as not loaded yet
			paths.put(pathId, path) ;
		}
		return path ;
	}
}
