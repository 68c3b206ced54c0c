package fr.zalrabex.plugin.ticket;

import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.PluginManager;

import io.netty.buffer.Unpooled;

import unnamed.et;

public class MfPluginTicket extends MfPlugin implements INetworkPlugin {

	public static enum PacketType {
		/**
		 * Asks the server for the ticket menu.
		 */
		ASK_TICKET(0),
		/**
		 * Opens the ticket menu with the received message; an empty message
		 * lets the player write a new ticket.
		 */
		RECIEVE_TICKET(1),
		/**
		 * Sends the ticket category (int) followed by the message.
		 */
		SEND_TICKET(2),
		/**
		 * Used to cancel the player's pending ticket.
		 */
		CANCEL_TICKET(3);

		private final int id;

		private PacketType(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public static PacketType byTypeId(int id) {
			for (PacketType type : values())
				if (type.getId() == id)
					return type;
			return null;
		}
	}

	protected PluginManager pm;

	public MfPluginTicket(String name) {
		super(name);
	}

	@Override
	public void onRecievePacket(int messageTypeId, et packet) {
		// Unknown ids are ignored.
		PacketType packetType = PacketType.byTypeId(messageTypeId);
		if (packetType == null)
			return;
		switch (packetType) {
		case RECIEVE_TICKET:
			// Content that is not empty gives a read-only GuiTicket.
			String ticketContent = packet.e(2048);
			pm.openGui(new GuiTicket(this, ticketContent));
			break;
		default:
			break;
		}
	}

	/**
	 * This must run before any send, because pm is null until then.
	 */
	@Override
	protected void init(PluginManager pm) {
		this.pm = pm;

		pm.registerNetworkEvent(this);
	}

	public void sendPacket(PacketType packetType) {
		et packet = new et(Unpooled.buffer());
		packet.writeInt(packetType.getId());
		pm.sendPacket(this, packet);
	}

	public void sendCancelTicket() {
		sendPacket(PacketType.CANCEL_TICKET);
	}

	/**
	 * The fields are written in this order: packet id, category int, then the message. The reader
	 * has to use the same order.
	 */
	public void sendTicket(String message, int ticketType) {
		et packet = new et(Unpooled.buffer());
		packet.writeInt(PacketType.SEND_TICKET.getId());
		packet.writeInt(ticketType);
		packet.a(message);
		pm.sendPacket(this, packet);
	}

	public void sendOpenTicket() {
		sendPacket(PacketType.ASK_TICKET);
	}

}
