/*
 * Decodes incoming plugin packets by their leading type id into one of four actions: building and
 * registering an AmbiantArea with its typed parameters and extension boxes, changing one parameter
 * of an area already held by AmbiantAreaManager, opening the configuration GUI, or removing an
 * area by id. init must run before any packet arrives or any edit is sent, because it stores the
 * PluginManager used by OPEN_GUI and sendEditArea and registers this plugin for network events.
 * sendEditArea writes the EDIT_PARAM id and lets the area write the body.
 */
package fr.zalrabex.plugin.ambiantarea;

import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.PluginManager;

import io.netty.buffer.Unpooled;

import unnamed.et;

public class MfPluginAmbiantArea extends MfPlugin implements INetworkPlugin
{
    /**
     * Numeric ids shared by incoming packets and the header that sendEditArea writes.
     */
    public enum PacketType
    {
        SEND_AREA(0),
        EDIT_PARAM(1),
        OPEN_GUI(2),
        DELETE_AREA(3);

        private final int id;

        PacketType(int id)
        {
            this.id = id;
        }

        public int getId()
        {
            return id;
        }

        /**
         * Linear scan over the constants; an id with no match yields null, which makes
         * onRecievePacket drop the packet.
         */
        public static PacketType byTypeId(int i)
        {
            for (PacketType type : values())
                if (type.getId() == i)
                    return type;
            return null;
        }
    }

    private PluginManager pm;
    private boolean openGui;

    public MfPluginAmbiantArea(String name)
    {
        super(name);
    }

    @Override
    protected void init(PluginManager pm)
    {
        this.pm = pm;
        pm.registerNetworkEvent(this);
    }

    @Override
    public void onRecievePacket(int idInPacket, et packet)
    {
        // Unknown ids return here without reading anything further from the packet.
        PacketType type = PacketType.byTypeId(idInPacket);
        if (type == null)
            return;
        switch (type)
        {
            case SEND_AREA:
            {
                // Fields are read in a fixed order: id, name, the six min/max bounds,
                // effectDistance, then layer, so the sender must write them in that same order.
                int id = packet.readInt();
                String name = packet.e(255);
                int minX = packet.readInt();
                int minY = packet.readInt();
                int minZ = packet.readInt();
                int maxX = packet.readInt();
                int maxY = packet.readInt();
                int maxZ = packet.readInt();
                int effectDistance = packet.readInt();
                int layer = packet.readInt();

                AmbiantArea area = new AmbiantArea(id, name, minX, minY, minZ, maxX, maxY, maxZ, effectDistance, layer);
                // Each parameter block is a count followed by that many name/value pairs; for
                // example, a count of 2 reads name, int, name, int, and a count of zero or less
                // reads no pairs.
                int countParamInt = packet.readInt();
                for (int i = 0; i < countParamInt; i++)
                {
                    String paramName = packet.e(255);
                    int value = packet.readInt();
                    area.setParamInt(paramName, value);
                }

                int countParamFloat = packet.readInt();
                for (int i = 0; i < countParamFloat; i++)
                {
                    String paramName = packet.e(255);
                    float value = packet.readFloat();
                    area.setParamFloat(paramName, value);
                }

                int countParamString = packet.readInt();
                for (int i = 0; i < countParamString; i++)
                {
                    String paramName = packet.e(255);
                    String value = packet.e(255);
                    area.setParamString(paramName, value);
                }

                // Each extension is six ints, min corner then max corner, matching the MfArea
                // constructor order.
                int countExtension = packet.readInt();
                for (int i = 0; i < countExtension; i++)
                {
                    int extMinX = packet.readInt();
                    int extMinY = packet.readInt();
                    int extMinZ = packet.readInt();
                    int extMaxX = packet.readInt();
                    int extMaxY = packet.readInt();
                    int extMaxZ = packet.readInt();
                    MfArea extension = new MfArea(extMinX, extMinY, extMinZ, extMaxX, extMaxY, extMaxZ);
                    area.addExtension(extension);
                }

                // The area is handed to the manager only after every block has been read.
                AmbiantAreaManager.getInstance().addArea(area);
            }
            break;

            case EDIT_PARAM:
            {
                // Unlike SEND_AREA, the parameter name here is read with a cap argument of 1024.
                int id = packet.readInt();
                AmbiantArea area = AmbiantAreaManager.getInstance().getAreaById(id);
                // An unknown area id returns early and leaves the rest of the packet unread.
                if (area == null)
                    return;

                String paramName = packet.e(1024);
                // Type byte 0 means an int value, 1 a float and 2 a String; any other byte leaves
                // the area unchanged. Each branch returns from the whole method, so no break
                // follows this inner switch.
                byte paramType = packet.readByte();
                switch (paramType)
                {
                    case 0:
                        int value = packet.readInt();
                        area.setParamInt(paramName, value);
                        return;
                    case 1:
                        float value2 = packet.readFloat();
                        area.setParamFloat(paramName, value2);
                        return;
                    case 2:
                        String value3 = packet.e(255);
                        area.setParamString(paramName, value3);
                        return;
                    default:
                        return;
                }
            }

            case OPEN_GUI:
                // A new GUI is built on every OPEN_GUI packet, with this plugin passed to it.
                pm.openGui(new GuiAmbiantConfiguration(this));
                break;

            case DELETE_AREA:
            {
                int id = packet.readInt();
                AmbiantAreaManager.getInstance().removeAreaById(id);
            }
            break;

            default:
                break;
        }
    }

    /**
     * The EDIT_PARAM id goes first, then area.send fills the rest of the same buffer before pm
     * sends it.
     */
    public void sendEditArea(AmbiantArea area)
    {
        et packet = new et(Unpooled.buffer());
        packet.writeInt(PacketType.EDIT_PARAM.getId());
        area.send(packet);
        pm.sendPacket(this, packet);
    }
}
