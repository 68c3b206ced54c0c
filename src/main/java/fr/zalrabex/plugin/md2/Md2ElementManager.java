/*
 * Singleton registry that builds elements from models looked up by server id and drives their
 * per-frame updates. createNewElement parks an element in a pending list until its model reports
 * ready. Each update call first moves ready pending elements into the active list, keeping only
 * those whose needUpdate is true, then passes the elapsed time to every active element.
 * setMd2ModelManager must be called before createNewElement, because element creation reads models
 * through it.
 */
package fr.zalrabex.plugin.md2;

import java.util.ArrayList;
import java.util.Iterator;

public class Md2ElementManager {

	private static Md2ElementManager instance = new Md2ElementManager();

	public static Md2ElementManager getInstance() {
		return instance;
	}

	private Md2ElementManager() {

	}

	private ArrayList<Md2Element> elements = new ArrayList<Md2Element>();
	private ArrayList<Md2Element> pendingElements = new ArrayList<Md2Element>();

	private Md2ModelManager md2ModelManager;

	public void setMd2ModelManager(Md2ModelManager md2ModelManager) {
		this.md2ModelManager = md2ModelManager;
	}

	public Md2Element createNewElement(int modelServerId) {
		Md2Element e = new Md2Element(md2ModelManager.getModel(modelServerId));
		if (!e.isReady()) {
			pendingElements.add(e);
		} else if (e.needUpdate()) {
			synchronized (Md2ElementManager.class) {
				elements.add(e);
			}
		}
		return e;
	}

	public void unregisterElement(Md2Element elem) {
		synchronized (Md2ElementManager.class) {
			elements.remove(elem);
			pendingElements.remove(elem);
		}
	}

	public void update(long diff) {
		// The pending list is walked with an explicit iterator so ready elements can be removed in
		// place without a concurrent-modification error.
		Iterator<Md2Element> i = pendingElements.iterator();
		while (i.hasNext()) {
			Md2Element e = i.next();
			if (e.isReady()) {
				i.remove();
				if (e.needUpdate()) {
					synchronized (Md2ElementManager.class) {
						elements.add(e);
					}
				}
			}
		}
		synchronized (Md2ElementManager.class) {
			for (Md2Element e : elements) {
				e.update(diff);
			}
		}
	}

	public void reload() {
		md2ModelManager.reload();
	}
}
