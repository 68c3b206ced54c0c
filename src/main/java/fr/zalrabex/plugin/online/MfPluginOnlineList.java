/*
 * Key-driven plugin that asks for the list of online players and shows the answer. A key press
 * sends a packet holding only the ASK_LIST id. A PLAYERS_LIST reply is read as a count followed by
 * that many strings, and the result opens a GuiMinefieldOnlineList.
 */
package fr.zalrabex.plugin.online;

import fr.zalrabex.plugin.IKeyboardPlugin;
import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.MinefieldKeyBinding;
import fr.zalrabex.plugin.PluginManager;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;

import unnamed.et;

public class MfPluginOnlineList extends MfPlugin implements IKeyboardPlugin, INetworkPlugin {

    /**
     * Set in init and used by both handlers, so init must run before any key or packet event.
     */
    PluginManager pm;
    
    public MfPluginOnlineList(String name) {
        super(name);
    }

    @Override
    public void init(PluginManager pm) {
        this.pm = pm;
        MinefieldKeyBinding keyBinding = new MinefieldKeyBinding("key.minefield.onlinelist", 24, "key.categories.minefield", this);
        pm.registerKeyEvent(keyBinding);

        pm.registerNetworkEvent(this);
    }

    @Override
    public void onPressedKey(MinefieldKeyBinding minefieldKeyBinding) {
        et packet = new et(Unpooled.buffer());
        // The request carries no data beyond its type id, 0.
        packet.writeInt(PacketType.ASK_LIST.getId());
        pm.sendPacket(this, packet);
    }

    @Override
    public void onReleaseKey(MinefieldKeyBinding minefieldKeyBinding) {
    }
    
    @Override
    public void onRecievePacket(int type, et packet) {
        PacketType packetType = PacketType.byTypeId(type);
        // Ids not listed in PacketType are ignored, and ASK_LIST ends up in the default branch.
        if (packetType == null)
            return;

        switch (packetType) {
        case PLAYERS_LIST:
            ArrayList<String> playerList = new ArrayList<String>();
            // A count of zero or less skips the loop, and the screen still opens with an empty
            // list on page 1/1.
            int count = packet.readInt();
            for (int i=0; i<count; i++) {
                String playerName = packet.e(32);
                playerList.add(playerName);
            }
            pm.openGui(new GuiMinefieldOnlineList(playerList));
            break;
            
        default:
            break;
        }
    }

    public enum PacketType {
        ASK_LIST(0),
        PLAYERS_LIST(1)
        ;
        
        private final int id;

        PacketType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Linear search over the constants, returning null when no id matches.
         */
        public static PacketType byTypeId(int id) {
            for (PacketType t : values()) {
                if (t.getId() == id) {
                    return t;
                }
            }
            return null;
        }
    }

}
