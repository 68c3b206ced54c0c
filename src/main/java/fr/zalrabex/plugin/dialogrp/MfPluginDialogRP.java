/*
 * Registers with the plugin manager in init so that network packets reach onRecievePacket. A
 * show-dialog packet carries an entity id, a character count and a text. The entity is looked up
 * through bes.z().f.a, and the text and count are handed to it only when it is an sw.
 */
package fr.zalrabex.plugin.dialogrp;

import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.PluginManager;

import unnamed.bes;
import unnamed.et;
import unnamed.sn;
import unnamed.sw;

public class MfPluginDialogRP  extends MfPlugin implements INetworkPlugin
{
	public static enum PacketType
	{
		SHOW_DIALOG (0) ;

		private final int id ;

		PacketType(int id) {
			this.id = id ;
		}

		public int getId() {
			return id ;
		}

		/**
		 * Linear scan over the constants; an unknown id yields null, which onRecievePacket treats
		 * as a packet to drop.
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

	PluginManager pm ;

	public MfPluginDialogRP(String name) {
		super(name);
	}

	@Override
	public void onRecievePacket(int packetTypeId, et packetBuffer) {
		final PacketType packetType = PacketType.byTypeId(packetTypeId) ;
		if(packetType == null)
			return ;
		switch (packetType) {
		case SHOW_DIALOG:
		{
			// The two ints and the text are read in a fixed order, so reordering these reads would
			// misparse every following field.
			int entityId = packetBuffer.readInt();
			int charCount = packetBuffer.readInt();
			String text = packetBuffer.e(1024);
			sn ent = bes.z().f.a(entityId);
			// A missing entity or one of another type is ignored silently, and the packet is still
			// consumed.
			if(ent != null && ent instanceof sw)
			{
				sw ent2 = (sw)ent ;
				ent2.setCurrentRpMessage(text, charCount);
			}
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected void init(PluginManager pm) {
		this.pm = pm ;
		pm.registerNetworkEvent(this);
	}

}
