/*
 * Wraps one MD2 element drawn as a head accessory. The constructor splits a packed server int into
 * model and accessory ids and creates the element, and finalize unregisters that element from the
 * element manager.
 */
package fr.zalrabex.plugin.accessory;

import fr.zalrabex.plugin.md2.Md2Element;
import fr.zalrabex.plugin.md2.Md2ElementManager;

/**
 * Représente un accessoire qui sera sur le personnage
 *
 */
public class Accessory {
	private Md2Element md2Element;
	private float offsety;
	private int serverModelId;
	private int accessoryId;
	
	public Accessory(int serverModelId, float offsety) {
		this.offsety = offsety;
		// Low 16 bits hold the model id and the next 16 bits the accessory id, so 0x00030007 gives
		// model 7 and accessory 3.
		this.serverModelId = serverModelId & 0xFFFF;
		this.accessoryId = (serverModelId >> 16 ) & 0xFFFF;
		this.md2Element = Md2ElementManager.getInstance().createNewElement(this.serverModelId);
	}
	
	public void render(float tick, boolean invert) {
		md2Element.renderAsHeadAccessoire(offsety, tick, invert);
	}
	
	@Override
	protected void finalize() throws Throwable {
		Md2ElementManager.getInstance().unregisterElement(md2Element);
	}
	
	public int getServerModelId() {
		return serverModelId;
	}
	
	public int getAccessoryId() {
		return accessoryId;
	}
}
