/*
 * Applies incoming parameter packets to players. Each packet body starts with a parameter type id
 * and an entity id. The entity is resolved to a player, and then, depending on the packet type, a
 * Parameter is added or replaced, removed, or given a new timer.
 */
package fr.zalrabex.plugin.parameters;

import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.PluginManager;

import unnamed.aay;
import unnamed.bes;
import unnamed.bps;
import unnamed.et;
import unnamed.sn;

public class MfPluginParameters extends MfPlugin implements INetworkPlugin {

    public MfPluginParameters(String name) {
        super(name);
    }

    @Override
    protected void init(PluginManager pm) {
        pm.registerNetworkEvent(this);
    }
    
    @Override
    public void onRecievePacket(int type, et packet) {
        Parameter.PacketType packetType = Parameter.PacketType.byTypeId(type);
        if (packetType == null)
            return;

        // This read order, parameter type id and then entity id, matches the header written by
        // each of the get*Packet methods in Parameter.
        int parameterTypeId = packet.readInt();
        EnumParameterTypes paramType = EnumParameterTypes.fromNetworkId(parameterTypeId);

        int entityId = packet.readInt();

        // The entity lookup is tried first. thePlayer is used when its O() equals entityId. player
        // stays null when neither matches, and the packet is then ignored.
        aay player = null;
        sn entity = bes.z().f.a(entityId);
        
        if (entity != null && entity instanceof aay) {
            player = (aay) entity;
        }
        else {
            bps thePlayer = bes.z().h_2;
            if (entityId == thePlayer.O()) {
                player = thePlayer;
            }
        }
        if (player == null)
            return;
        
        switch (packetType) {
        // The fields are read as timer, int, boolean, float and string, the same order
        // getAddPacket writes them; reading in any other order would shift every later value.
        case ADD_PARAMETER:
            int timer = packet.readInt();
            int paramInt = packet.readInt();
            boolean paramBool = packet.readBoolean();
            float paramFloat = packet.readFloat();
            String paramString = packet.e(4096);

            Parameter param = new Parameter(paramType, paramInt, paramString, paramBool, paramFloat, timer);

            player.addOrReplaceParameter(param);
            break;
        case REMOVE_PARAMETER:
            player.removeParameter(paramType);
            break;
        // Only the timer is updated, and a parameter the player does not have is skipped silently.
        case UPDATE_TINER_PARAMETER:
            timer = packet.readInt();
            param = player.getParameter(paramType);
            if (param != null)
                param.setTimer(timer);
            break;

        default:
            break;
        }

    }

}
