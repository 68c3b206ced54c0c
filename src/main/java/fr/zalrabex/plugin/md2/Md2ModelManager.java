/*
 * Maps server model ids to locally numbered Md2Model instances and asks the server for a model's
 * files the first time an unknown id is looked up. getModel creates an empty model under the next
 * client id and sends one request per server id, tracked in askedList. When the reply arrives,
 * loadModel finds that same instance and starts its loading. reload clears all three maps, so the
 * next lookup of any id creates a fresh model and requests it again.
 */
package fr.zalrabex.plugin.md2;

import fr.zalrabex.plugin.PluginManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;

class Md2ModelManager {

	private HashMap<Integer, Md2Model> modelList;
	private HashSet<Integer> askedList;

	private Hashtable<Integer, Integer> serverClientId;
	private int nextId = 1;

	Md2ModelManager() {
		this.serverClientId = new Hashtable<Integer, Integer>();
		this.modelList = new HashMap<Integer, Md2Model>();
		this.askedList = new HashSet<Integer>();
	}

	private int getClientId(int serverId) {
		int clientId;
		synchronized (Md2ModelManager.class) {
			if (serverClientId.containsKey(serverId)) {
				clientId = serverClientId.get(serverId);
			} else {
				// Client ids start at 1 and keep counting after reload, since nextId is not reset.
				clientId = nextId++;
				Md2Model md2 = new Md2Model();
				modelList.put(clientId, md2);
				serverClientId.put(serverId, clientId);
			}
		}
		return clientId;
	}

	private void askModelToServeur(int serverId) {
		if (!askedList.contains(serverId)) {
			askedList.add(serverId);
			MfPluginMd2 pluginMd2 = (MfPluginMd2) PluginManager.getInstance().getPlugin("md2");
			pluginMd2.askModel(serverId);
		}
	}

	void loadModel(int serverId, String fileName, String textureUrl) {
		Md2Model md2 = getModel(serverId);
		md2.startLoading(fileName, textureUrl);
	}

	Md2Model getModel(int serverId) {
		int clientId;
		if (serverClientId.containsKey(serverId)) {
			clientId = serverClientId.get(serverId);
		} else {
			clientId = getClientId(serverId);
			askModelToServeur(serverId);
		}
		return modelList.get(clientId);
	}

	public void reload() {
		serverClientId.clear();
		modelList.clear();
		askedList.clear();
	}
}
