/*
 * Connects a FlypathManager to network packets, chat commands, world rendering and mouse clicks.
 * RECEIVE_PATH packets fill paths with waypoints, and SELECT_PATH packets change the selected path
 * and reset the tool items. Chat commands drive the manager directly. Clicks made while holding
 * one of three bound tool items add, select, delete or move waypoints. The send methods each write
 * a packet type id first and skip paths whose id is -1; init registers only for network events.
 */
package fr.zalrabex.plugin.flypath;

import fr.zalrabex.plugin.IChatCommandPlugin;
import fr.zalrabex.plugin.IMouseClickPlugin;
import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.IRenderPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.PluginManager;

import io.netty.buffer.Unpooled;

import unnamed.afh;
import unnamed.afj;
import unnamed.bdw;
import unnamed.bes;
import unnamed.et;
import unnamed.fb;
import unnamed.fh;
import unnamed.ri;

public class MfPluginFlypath extends MfPlugin implements INetworkPlugin, IChatCommandPlugin, IRenderPlugin, IMouseClickPlugin
{
	public static enum PacketType
	{
		RECEIVE_PATH (0) ,
		ASK_PATH (1),
		EDIT_WAYPOINT (2),
		ADD_WAYPOINT (3),
		DELETE_WAYPOINT (4),
		SELECT_PATH(5),
		UPDATE_FULL_PATH(6)
		;

		private final int id ;

		PacketType(int id) {
			this.id = id ;
		}

		public int getId() {
			return id ;
		}

		/**
		 * Returns null for unknown ids, so onRecievePacket ignores them.
		 */
		public static PacketType byTypeId(int id)
		{
			for(PacketType type : PacketType.values()) {
				if(type.getId() == id)
					return type ;
			}
			return null ;
		}
	}

	/**
	 * Created once in the constructor; all commands, packets and clicks act on this one instance.
	 */
	private FlypathManager flypathMgr ;

	// item to use as add/remove wp tool
	private afh itemAddRemove ;
	// item to use as edit wp tool
	private afh itemEditor ;
	// item to use as edit focus wp tool
	private afh itemFocusEditor ;

	private PluginManager pm ;

	public MfPluginFlypath(String name) {
		super(name);
		flypathMgr = new FlypathManager();
	}

	public FlypathManager getFlypathMgr() {
		return flypathMgr;
	}

	@Override
	protected void init(PluginManager pm) {
		this.pm = pm ;
		pm.registerNetworkEvent(this);
	}
	/**
	 * Setting the loading flag before asking means repeated calls made while a reply is pending
	 * send no second ASK_PATH. The returned path stays empty until RECEIVE_PATH fills it.
	 */
	public Path getPathOrLoad(int pathId){
		Path path = flypathMgr.getPathOrLoad(pathId) ;
		if(!path.isLoaded() && !path.isLoading()){
			path.setLoading(true);
			this.sendAskFlypath(pathId);
		}
		return path ;
	}

	/**
	 * Layout: packet type id, then path id, both as ints.
	 */
	public void sendAskFlypath(int pathId) {
		et buffer = new et(Unpooled.buffer());
		buffer.writeInt(PacketType.ASK_PATH.getId());
		buffer.writeInt(pathId);
		pm.sendPacket(this, buffer);
	}

	/**
	 * Paths with id -1 exist only locally and are never sent. Layout: type id, path id, total time
	 * as a double, selected waypoint index, then the waypoint's own data.
	 */
	public void sendAddWaypoint(Path path, WayPoint wp) {
		if(path.getId() == -1 )
			return ;
		et buffer = new et(Unpooled.buffer());
		buffer.writeInt(PacketType.ADD_WAYPOINT.getId());
		buffer.writeInt(path.getId());

		buffer.writeDouble(path.getTotalTime());
		buffer.writeInt(path.getSelectedWaypoint());
		wp.writeData(buffer);

		pm.sendPacket(this, buffer);
	}

	public void sendEditWaypoint(Path path, WayPoint wp) {
		if(path.getId() == -1 )
			return ;
		et buffer = new et(Unpooled.buffer());
		buffer.writeInt(PacketType.EDIT_WAYPOINT.getId());
		buffer.writeInt(path.getId());

		buffer.writeDouble(path.getTotalTime());
		buffer.writeInt(path.getSelectedWaypoint());
		wp.writeData(buffer);

		pm.sendPacket(this, buffer);
	}

	/**
	 * Same header as the add and edit packets, but the index of the removed waypoint ends the
	 * packet instead of waypoint data.
	 */
	public void sendDeleteWaypoint(Path path, int removedPoint) {
		if(path.getId() == -1 )
			return ;
		et buffer = new et(Unpooled.buffer());
		buffer.writeInt(PacketType.DELETE_WAYPOINT.getId());
		buffer.writeInt(path.getId());

		buffer.writeDouble(path.getTotalTime());
		buffer.writeInt(removedPoint);

		pm.sendPacket(this, buffer);
	}

	/**
	 * Only the type id is written here; path.writeData supplies everything else, including
	 * whatever identifies the path.
	 */
	public void updateFullPath(Path path) {
		if(path.getId() == -1 )
			return ;
		et buffer = new et(Unpooled.buffer());
		buffer.writeInt(PacketType.UPDATE_FULL_PATH.getId());
		path.writeData(buffer);

		pm.sendPacket(this, buffer);
	}

	@Override
	public void onRecievePacket(int packetTypeId, et packetBuffer) {
		final PacketType packetType = PacketType.byTypeId(packetTypeId) ;
		if(packetType == null)
			return ;
		switch (packetType) {
		// Layout: path id, mount mode, camera mode and waypoint count as ints, then per waypoint
		// x, y, z doubles, yaw and pitch floats, a time double, a focus flag and three optional
		// focus doubles. For example, a waypoint without focus takes 24+8+8+1 = 41 bytes and one
		// with focus takes 65, so two such waypoints after the 16-byte header make 122 bytes.
		case RECEIVE_PATH:
		{
			int pathId = packetBuffer.readInt() ;
			int mountMode = packetBuffer.readInt();
			int cameraMode = packetBuffer.readInt() ;
			int lenght = packetBuffer.readInt() ;
			// Reuses any placeholder already requested through getPathOrLoad, so code holding that
			// object sees the update; clear drops any old waypoints first.
			Path path = this.flypathMgr.getPathOrLoad(pathId);

			path.setCameraMode(cameraMode);
			path.setMountModelId(mountMode);

			path.clear();
			for (int i = 0 ; i < lenght ; i++) {
				double px = packetBuffer.readDouble();
				double py = packetBuffer.readDouble();
				double pz = packetBuffer.readDouble();
				float pyaw = packetBuffer.readFloat();
				float ppitch = packetBuffer.readFloat();
				double  time = packetBuffer.readDouble();
				boolean hasFocus = packetBuffer.readBoolean();
				bdw mfocus = null ;
				if(hasFocus){
					double fx = packetBuffer.readDouble();
					double fy = packetBuffer.readDouble();
					double fz = packetBuffer.readDouble();

					mfocus = new bdw(fx, fy, fz);
				}
				WayPoint wp = new WayPoint(px, py, pz, pyaw, ppitch, time, mfocus) ;
				path.AddWp(wp) ;
			}
			// Recalculation runs once after all waypoints are added, and the path is marked loaded
			// only afterwards. addPath re-puts the same object under the same id.
			path.reCalculateWp();
			path.setLoaded(true); // path loaded
			this.flypathMgr.addPath(pathId, path);

		}
		break;
		// hideAll also turns the show-all flag off, so only the selected path stays visible.
		case SELECT_PATH:
		{
			int pathId = packetBuffer.readInt() ;
			this.flypathMgr.setSelectedPath(pathId);
			this.flypathMgr.hideAll();
			this.flypathMgr.showPath(pathId);


			// The same three items as bindwpdefaults, so receiving this packet undoes any custom
			// tool binding.
			itemAddRemove = afh.b("minefield:jade");
			itemEditor = afh.b("minefield:ruby");
			itemFocusEditor = afh.b("minefield:sapphire");

		}
		break;
		default:
			break;
		}
	}


	@Override
	public boolean handleChatMessage(final String message) {
		// A message made only of spaces splits into an empty array, because trailing empty strings
		// are dropped; the length check returns false for it.
		final String[] splitedMessage = message.split(" ");
		if(splitedMessage.length < 1)
			return false ;

		final String commnad = splitedMessage[0] ;
		// Commands match case-insensitively, and arguments beyond the second word are ignored.
		if(commnad.equalsIgnoreCase("pathshow")){
			if(splitedMessage.length < 2){
				this.flypathMgr.showAll();
				success("Showing all flypath") ;
			}
			else
			{
				try {
					final int id = Integer.parseInt(splitedMessage[1]) ;
					this.flypathMgr.showPath(id);
					success("Showing flypath "+id) ;
				}catch (NumberFormatException e) {
					error("Invalid argument: `"+splitedMessage[1]+"' is not a number") ;
				}
			}
		}
		else if(commnad.equalsIgnoreCase("pathhide")){
			if(splitedMessage.length < 2){
				this.flypathMgr.hideAll();
				success("Hiding all flypath") ;
			}
			else
			{
				try {
					final int id = Integer.parseInt(splitedMessage[1]) ;
					this.flypathMgr.hidePath(id);
					success("Hiding flypath "+id) ;
				}catch (NumberFormatException e) {
					error("Invalid argument: `"+splitedMessage[1]+"' is not a number") ;
				}
			}
		}
		else if(commnad.equalsIgnoreCase("startpath")){
			// Without an id, the currently selected path is started.
			if(splitedMessage.length < 2){
				this.flypathMgr.startPath();
			}
			else
			{
				try {
					final int id = Integer.parseInt(splitedMessage[1]) ;
					this.flypathMgr.startPath(id);
				}catch (NumberFormatException e) {
					error("Invalid argument: `"+splitedMessage[1]+"' is not a number") ;
				}
			}
		}
		else if(commnad.equalsIgnoreCase("stoppath")){

			this.flypathMgr.stopPath();
		}
		else if(commnad.equalsIgnoreCase("wpcamera")){
			if(splitedMessage.length < 2)
				error("Missing arguments") ;
			else
			{
				try {
					final int cameraMode = Integer.parseInt(splitedMessage[1]) ;
					this.flypathMgr.setCameraMode(cameraMode);

					success("Camera mode set to: \u00a77"+cameraMode) ;
				}catch (NumberFormatException e) {
					error("Invalid argument: `"+splitedMessage[1]+"' is not a number") ;
				}
			}
		}
		else if(commnad.equalsIgnoreCase("wpspeed")){
			if(splitedMessage.length < 2)
				error("Missing arguments") ;
			else
			{
				try {
					final float speed = Float.parseFloat(splitedMessage[1]) ;
					// Zero and negative speeds are rejected before reaching the manager.
					if(speed <= 0f){
						error("Speed must be positive") ;
					}else{
						this.flypathMgr.setCurrentSpeed(speed);
						success("Speed for new created waypoint set to: \u00a77"+speed) ;
					}
				}catch (NumberFormatException e) {
					error("Invalid argument: `"+splitedMessage[1]+"' is not a number") ;
				}
			}
		}
		else if(commnad.equalsIgnoreCase("pathspeed")){
			if(splitedMessage.length < 2)
				error("Missing arguments") ;
			else
			{
				try {
					final float speed = Float.parseFloat(splitedMessage[1]) ;
					if(speed <= 0f){
						error("Speed must be positive") ;
					}else{
						this.flypathMgr.changeSelectedPathSpeed(speed);
						success("Speed of path changed to: \u00a77"+speed) ;
					}
				}catch (NumberFormatException e) {
					error("Invalid argument: `"+splitedMessage[1]+"' is not a number") ;
				}
			}
		}
		else if(commnad.equalsIgnoreCase("wpfocus")){
			// accepted, but does nothing
		}
		else if(commnad.equalsIgnoreCase("wpsave")){
			if(splitedMessage.length < 2)
				error("Missing arguments") ;
			else {
				if(this.flypathMgr.saveCurrentPath(splitedMessage[1]))
					success("Flypath saved") ;
				else
					error("Failed to save flypath") ;
			}
		}
		else if(commnad.equalsIgnoreCase("wpload")){
			if(splitedMessage.length < 2)
				error("Missing arguments") ;
			else {
				// Integer.MIN_VALUE is the failure value from loadPath, so no real path id can
				// equal it.
				final int id = this.flypathMgr.loadPath(splitedMessage[1]);
				if(id != Integer.MIN_VALUE)
					success("Flypath loaded with id: \u00a77"+id) ;
				else
					error("Failed to load flypath") ;
			}
		}
		else if(commnad.equalsIgnoreCase("pathselect")){
			if(splitedMessage.length < 2)
				error("Missing arguments") ;
			else {
				try {
					// Unlike a SELECT_PATH packet, this changes only the selection; visibility and
					// tool bindings stay as they are.
					int pathId = Integer.parseInt(splitedMessage[1]);
					this.flypathMgr.setSelectedPath(pathId);

				}catch (NumberFormatException e) {
					error("Invalid argument: `"+splitedMessage[1]+"' is not a number") ;
				}
			}
		}
		else if(commnad.equalsIgnoreCase("bindwpdefaults")){
			itemAddRemove = afh.b("minefield:jade");
			itemEditor = afh.b("minefield:ruby");
			itemFocusEditor = afh.b("minefield:sapphire");
		}
		else if(commnad.equalsIgnoreCase("bindwp")){
			// When the main-hand stack passes this test its item becomes the editor tool;
			// otherwise the binding is cleared to null.
			if(!bes.z().h_2.b(ri.MAIN_HAND).b()){
				itemEditor = bes.z().h_2.b(ri.MAIN_HAND).c();
				success("Item binded: Editor") ;
			}else{
				itemEditor = null ;
				success("Unbinded");
			}
		}
		else if(commnad.equalsIgnoreCase("bindwpf")){
			if(!bes.z().h_2.b(ri.MAIN_HAND).b()){
				itemFocusEditor = bes.z().h_2.b(ri.MAIN_HAND).c();
				success("Item binded: Focus") ;
			}else{
				itemFocusEditor = null ;
				success("Unbinded");
			}
		}
		else if(commnad.equalsIgnoreCase("bindwpa")){
			if(!bes.z().h_2.b(ri.MAIN_HAND).b()){
				itemAddRemove = bes.z().h_2.b(ri.MAIN_HAND).c();
				success("Item binded: Add/Remove") ;
			}else{
				itemAddRemove = null ;
				success("Unbinded");
			}
		}
		else if(commnad.equalsIgnoreCase("wphelp")){
			writeMessage("\u00a7eFlypath editor") ;
			writeMessage("- \u00a73PathShow \u00a77[pathid]\u00a7r: \u00a7bdisplay path") ;
			writeMessage("- \u00a73PathHide \u00a77[pathid]\u00a7r: \u00a7bhide path") ;
			writeMessage("- \u00a73BindWpA\u00a7r: \u00a7bChoose iten in hand as tool to add and remove wp") ;
			writeMessage("- \u00a73BindWp\u00a7r: \u00a7bChoose iten in hand as tool to move waypoint") ;
			writeMessage("- \u00a73BindWpF\u00a7r: \u00a7bChoose iten in hand as tool to change focus") ;
			writeMessage("- \u00a73BindWpN\u00a7r: \u00a7bChoose iten in hand as tool to move on server") ;

			// The help line is assembled from four child components appended in order after the
			// leading text.
			fb chatText = new fh("- \u00a73BindWpDefaults\u00a77: \u00a7bBind all item with default items: ") ;
			fb item1 = new fh("wpa "); item1.b().a(new afj(afh.b("minefield:jade")).C().b().i());
			fb item2 = new fh("wp "); item2.b().a(new afj(afh.b("minefield:ruby")).C().b().i());
			fb item3 = new fh("wpf "); item3.b().a(new afj(afh.b("minefield:sapphire")).C().b().i());
			fb item4 = new fh("wpn"); item4.b().a(new afj(afh.b("minefield:citrine")).C().b().i());
			chatText.a(item1); chatText.a(item2); chatText.a(item3); chatText.a(item4);
			writeMessage(chatText) ;

			writeMessage("- \u00a73WpSave \u00a77filename\u00a7r: \u00a7bSave path to file") ;
			writeMessage("- \u00a73WpLoad \u00a77filename\u00a7r: \u00a7bLoad path from file") ;
			writeMessage("- \u00a73WpCamera \u00a77mode\u00a7r: \u00a7bDefine camera mode") ;
			writeMessage("- \u00a73WpSpeed \u00a77speed\u00a7r: \u00a7bChange speed for future wp") ;

			writeMessage("- \u00a73PathSpeed \u00a77speed\u00a7r: \u00a7bChange speed of path") ;
			writeMessage("- \u00a73PathSelect \u00a77id\u00a7r: \u00a7bChange selected path") ;

			writeMessage("- \u00a73StartPath \u00a77[id]\u00a7r: \u00a7bStart move on path") ;
			writeMessage("- \u00a73StopPath\u00a7r: \u00a7bStop current path") ;

		}else{
			// Unknown commands return false. Every recognised command returns true, even when it
			// only reported an argument error.
			return false ;
		}
		return true ;
	}

	@Override
	public void renderWorldPass(int pass, float partialTicks)
	{
		flypathMgr.renderPaths(partialTicks);
	}

	/**
	 * Returns false when the held stack test fails, when the item matches no tool, or for other
	 * buttons. The tools are checked in the order add/remove, editor, focus, so an item bound to
	 * two tools acts only as the first.
	 */
	@Override
	public boolean handleClick(final Button button) {
		final afj heldItemStack = bes.z().h_2.b(ri.MAIN_HAND) ;
		if(heldItemStack.b()  )
			return false ;

		final afh heldItem = heldItemStack.c();
		// Items are compared by identity, so a tool matches only the exact item instance that was
		// bound.
		if(heldItem == itemAddRemove){
			switch (button) {
			case LEFT:
				this.flypathMgr.addWaypoint() ;
				return true  ;
			case MIDLE:
				this.flypathMgr.selectTargetedWaypoint();
				return true  ;

			case RIGHT:
				this.flypathMgr.deleteSelectedWaypoint() ;
				return true ;

			default:
				break;
			}
		} else if(heldItem == itemEditor) {
			switch (button) {
			case LEFT:
				this.flypathMgr.gotoTargetedWaypoint();
				return true ;
			case MIDLE:
				this.flypathMgr.selectTargetedWaypoint();
				return true ;
			case RIGHT:
				this.flypathMgr.editSelectedWaypoint();
				return true ;

			default:
				break;
			}

		}else if(heldItem == itemFocusEditor){
			switch (button) {
			case LEFT:
				this.flypathMgr.editFocusSelectedWaypoint() ;

				return true ;
			case MIDLE:
				this.flypathMgr.selectTargetedWaypoint() ;
				return true ;
			case RIGHT:
				// The right button with the focus tool consumes the click without acting.
				return true ;

			default:
				break;
			}
		}
		return false;
	}

	/**
	 * Left empty; all drawing happens in renderWorldPass.
	 */
	@Override
	public void renderScreenPass() {

	}
}
