/*
 * Keeps the client-side catalogue of mounts in a lazily created single instance, filled from two
 * packet kinds. ReceiveMountList replaces the whole catalogue. It builds each MountData from the
 * stream in a fixed field order and indexes it both in list order and by id.
 * ReceiveUpdateMontureData then patches availability, visibility and time on entries already
 * indexed, so it only has effect after a list has been received.
 */
package fr.zalrabex.plugin.mount;

import java.util.ArrayList;
import java.util.TreeMap;

import unnamed.et;

public class MountManager
{
    private static MountManager instance = null;

    /**
     * Mounts in packet order; montureById holds the same objects. With a repeated id the list
     * keeps both entries while the map keeps the last.
     */
    public ArrayList<MountData> mountList;

    private TreeMap<Integer, MountData> montureById;

    public static MountManager getInstance()
    {
        if (MountManager.instance == null)
            MountManager.instance = new MountManager();

        return MountManager.instance;
    }

    private MountManager()
    {
        mountList = new ArrayList<MountData>();
        montureById = new TreeMap<Integer, MountData>();
    }

    public void ReceiveMountList(et montureDataPacket)
    {
        mountList.clear();
        montureById.clear();

        // The read order for each mount must match the sender exactly: four ints, then five
        // strings read with e(255), then six floats. Note that image is passed before description
        // to the MountData constructor.
        int countMonture = montureDataPacket.readInt();

        for (int i = 0; i < countMonture; i++)
        {
            int montureId = montureDataPacket.readInt();
            int maxTime = montureDataPacket.readInt();
            int modelId = montureDataPacket.readInt();
            int handLevel = montureDataPacket.readInt();

            String name = montureDataPacket.e(255);
            String description = montureDataPacket.e(255);
            String nourriture = montureDataPacket.e(255);
            String image = montureDataPacket.e(255);
            String skin = montureDataPacket.e(255);

            float jump = montureDataPacket.readFloat();
            float scale = montureDataPacket.readFloat();
            float playerOffsetY = montureDataPacket.readFloat();
            float mountOffsetX = montureDataPacket.readFloat();
            float mountOffsetY = montureDataPacket.readFloat();
            float mountOffsetZ = montureDataPacket.readFloat();
            
			MountData monture = new MountData(montureId, name, image, description, nourriture, skin, jump, maxTime, modelId, 
			                                             scale, playerOffsetY, mountOffsetX, mountOffsetY, mountOffsetZ, handLevel);
			
            mountList.add(monture);
            montureById.put(montureId, monture);
        }
    }
    
    public void ReceiveUpdateMontureData(et montureDataPacket)
    {
        // Every record is read in full even when its id is unknown, so the stream stays aligned
        // for the next record; unknown ids are simply ignored.
        int countMonture = montureDataPacket.readInt();

        for(int i = 0; i < countMonture; i++)
        {
            int mountId = montureDataPacket.readInt();
            boolean avaible = montureDataPacket.readBoolean();
            boolean viewable = montureDataPacket.readBoolean();
            int time = montureDataPacket.readInt();
            
            MountData mount = montureById.get(mountId);
            if(mount != null)
            {
                mount.available = avaible;
                mount.viewable = viewable;
                mount.availableTime = time;
            }
        }
    }

    public MountData getMount(int montureId)
    {
        return montureById.get(montureId);
    }
}
