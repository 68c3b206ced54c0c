/*
 * Keeps one lazily created shared map from quest symbol ids to model elements, filled by addSymbol
 * and read by getModel.
 */
package fr.zalrabex.plugin.npc;

import fr.zalrabex.plugin.md2.Md2Element;
import fr.zalrabex.plugin.md2.Md2ElementManager;

import java.util.TreeMap;

public class QuestSymbolManager {
    private static QuestSymbolManager instance = null;
    private TreeMap<Integer, Md2Element> modelForSymbol;

    public static QuestSymbolManager GetInstance() {
        if (QuestSymbolManager.instance == null) {
            QuestSymbolManager.instance = new QuestSymbolManager();
        }

        return QuestSymbolManager.instance;
    }

    private QuestSymbolManager() {
        this.modelForSymbol = new TreeMap<Integer, Md2Element>();
    }

    public void addSymbol(int symbolId, int modelId) {
        // Each call creates a new element, and a repeated symbol id replaces the earlier model.
        Md2Element model = Md2ElementManager.getInstance().createNewElement(modelId);
        this.modelForSymbol.put(symbolId, model);
    }

    public Md2Element getModel(int symbolId) {
        // Returns null for a symbol id that was never added.
        return this.modelForSymbol.get(symbolId);
    }
}
