/*
 * Links a key press and network packets to the arena screen. init registers the key binding and
 * this plugin with PluginManager. Pressing the key sends an OPEN_INTERFACE request, and an
 * OPEN_INTERFACE reply opens a new GuiMinefieldArena and hands it the rest of the packet. That
 * screen calls sendJoinQueue and sendLeaveQueue back. Every outgoing packet begins with its
 * PacketType id as an int.
 */
package fr.zalrabex.plugin.arena;

import fr.zalrabex.plugin.IKeyboardPlugin;
import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.MinefieldKeyBinding;
import fr.zalrabex.plugin.PluginManager;

import io.netty.buffer.Unpooled;

import unnamed.et;

public class MfPluginArena extends MfPlugin implements INetworkPlugin, IKeyboardPlugin {

	PluginManager pm;
	
	MinefieldKeyBinding openGuiKeyBinding;
	
	private GuiMinefieldArena gui;
	
	
	public MfPluginArena(String name) {
		super(name);
	}

	@Override
	protected void init(PluginManager pm) {
		this.pm = pm;
		
		openGuiKeyBinding = new MinefieldKeyBinding("key.minefield.arena", 25, "key.categories.minefield", this);
		
        pm.registerKeyEvent(openGuiKeyBinding);
        pm.registerNetworkEvent(this);
	}
	
	@Override
	public void onPressedKey(MinefieldKeyBinding mkb) {
		if (mkb == openGuiKeyBinding) {
            sendPacket(PacketType.OPEN_INTERFACE);
		}
	}

	@Override
	public void onReleaseKey(MinefieldKeyBinding mkb) {
	}

	@Override
	public void onRecievePacket(int packetType, et packet) {
		// Unknown ids map to null and are dropped here.
		PacketType 	type = PacketType.byTypeId(packetType);
		if (type == null) {
			return;
		}
		
		switch (type) {
		case OPEN_INTERFACE:
			gui = new GuiMinefieldArena(this);
			pm.openGui(gui);
			// The screen is opened before its data is read; receiveData raises needUpdate, so the
			// buttons are rebuilt on its next draw.
			gui.receiveData(packet);
			break;
			
		default:
			break;
		}
		
	}
	
    public enum PacketType {
        OPEN_INTERFACE(0),
        JOIN_QUEUE(1),
        LEAVE_QUEUE(2);
        
        private final int id;
        
        PacketType(int id) {
            this.id = id;
        }
        
        public int getId() {
            return id;
        }
        
        /**
         * Returns null for unknown ids, unlike ButtonAction, which falls back to CLOSE.
         */
        public static PacketType byTypeId(int id) {
            for (PacketType t : PacketType.values()) {
                if (t.getId() == id) {
                    return t;
                }
            }
            return null;
        }
    }
	
    public void sendPacket(PacketType packetType) {
		et packet = new et(Unpooled.buffer());
		packet.writeInt(packetType.getId());
		pm.sendPacket(this, packet);
	}
    
    /**
     * Payload is the JOIN_QUEUE id followed by the queue type int.
     */
    public void sendJoinQueue(int queueType) {
    	et packet = new et(Unpooled.buffer());
    	packet.writeInt(PacketType.JOIN_QUEUE.getId());
    	packet.writeInt(queueType);
    	pm.sendPacket(this, packet);
    }
    
    public void sendLeaveQueue() {
    	sendPacket(PacketType.LEAVE_QUEUE);
    }

}
