/*
 * Lets the player sit, lie down or get up through key presses: C asks to sit, X asks to lie down,
 * and the binding wrapped from gameSettings.W asks to get up. When mc.E() returns true, the change
 * is applied directly to the local player's Sit and Sleep parameters. Otherwise, a packet holding
 * only the matching PacketType id is sent through the plugin manager. init must run before any key
 * press, because it sets pm and the binding fields that onPressedKey compares against. Incoming
 * packets are accepted and ignored.
 */
package fr.zalrabex.plugin.position;

import fr.zalrabex.plugin.IKeyboardPlugin;
import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.MinefieldKeyBinding;
import fr.zalrabex.plugin.PluginManager;
import fr.zalrabex.plugin.parameters.EnumParameterTypes;
import fr.zalrabex.plugin.parameters.Parameter;

import io.netty.buffer.Unpooled;

import org.lwjgl.input.Keyboard;

import unnamed.aay;
import unnamed.bes;
import unnamed.beu;
import unnamed.et;

public class MfPluginPosition extends MfPlugin implements IKeyboardPlugin, INetworkPlugin {

	public static enum PacketType {
		/**
		 * Sent when the player wants to sit down.
		 */
		SIT_DOWN(0),
		/**
		 * Sent when the player wants to lie down.
		 */
		LIE_DOWN(1),
		/**
		 * Sent when a sitting or lying player wants to get up.
		 */
		GET_UP(2);

		private final int id;

		private PacketType(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		/**
		 * Searches the ids one by one and returns null for an unknown id, such as 7.
		 */
		public static PacketType byTypeId(int id) {
			for (PacketType type : values())
				if (type.getId() == id)
					return type;
			return null;
		}
	}
	
	private PluginManager pm;
	private MinefieldKeyBinding lieKeyBinding;
	private MinefieldKeyBinding sitKeyBinding;
	private MinefieldKeyBinding jumpKeyBinding;

	public MfPluginPosition(String name) {
		super(name);
	}

	@Override
	public void init(PluginManager pm) {
		this.pm = pm;
		// onPressedKey compares bindings by identity, so these fields must keep the same instances
		// that were registered here.
		sitKeyBinding = new MinefieldKeyBinding("key.minefield.sit", Keyboard.KEY_C, "key.categories.minefield", this);
		pm.registerKeyEvent(sitKeyBinding);
		lieKeyBinding = new MinefieldKeyBinding("key.minefield.lie", Keyboard.KEY_X, "key.categories.minefield", this);
		pm.registerKeyEvent(lieKeyBinding);
		beu gameSettings = bes.z().u;
		// Reuses the existing settings binding rather than defining a new key, and registers it
		// with registerOverrideKeyEvent instead of registerKeyEvent.
		this.jumpKeyBinding = new MinefieldKeyBinding(gameSettings.W, this);
		pm.registerOverrideKeyEvent(gameSettings.W, this.jumpKeyBinding);

		pm.registerNetworkEvent(this);
	}

	@Override
	public void onPressedKey(MinefieldKeyBinding minefieldKeyBinding) {
		bes mc = bes.z();
		if (mc.E()) {
			aay player = mc.h_2;
			if (minefieldKeyBinding == this.lieKeyBinding) {
				player.removeParameter(EnumParameterTypes.Sit);
				// Removing Sit first keeps the two postures exclusive, and addOrReplaceParameter
				// avoids stacking a second Sleep.
				player.addOrReplaceParameter(new Parameter(EnumParameterTypes.Sleep, 0, "", false, 0.0F));
			} else if (minefieldKeyBinding == this.sitKeyBinding) {
				player.removeParameter(EnumParameterTypes.Sleep);
				player.addOrReplaceParameter(new Parameter(EnumParameterTypes.Sit, 0, "", false, 0.0F));
			} else if (minefieldKeyBinding == this.jumpKeyBinding) {
				// Getting up clears both postures, whichever one was set.
				player.removeParameter(EnumParameterTypes.Sit);
				player.removeParameter(EnumParameterTypes.Sleep);
			}
		} else {
			if (minefieldKeyBinding == this.lieKeyBinding) {
				et packet = new et(Unpooled.buffer());
				// The packet body is just the int id, so lying down sends 1.
				packet.writeInt(PacketType.LIE_DOWN.getId());
				pm.sendPacket(this, packet);
			} else if (minefieldKeyBinding == this.sitKeyBinding) {
				et packet = new et(Unpooled.buffer());
				packet.writeInt(PacketType.SIT_DOWN.getId());
				pm.sendPacket(this, packet);
			} else if (minefieldKeyBinding == this.jumpKeyBinding) {
				aay player = mc.h_2;
				// GET_UP is sent only while the local player has Sit or Sleep, so pressing this
				// key while standing sends nothing.
				if (player.getParameter(EnumParameterTypes.Sit) != null || player.getParameter(EnumParameterTypes.Sleep) != null) {
					et packet = new et(Unpooled.buffer());
					packet.writeInt(PacketType.GET_UP.getId());
					pm.sendPacket(this, packet);
				}
			}
		}
	}

	@Override
	public void onReleaseKey(MinefieldKeyBinding minefieldKeyBinding) {
		// Unused
	}

	@Override
	public void onRecievePacket(int messageTypeId, et packet) {
	}

}
