/*
 * Connects the NPC and quest screens to the network and to one key binding through the
 * PluginManager given to init. Incoming packets carry an int type. Depending on that type, they
 * open the dialog, quest or quest-book screens, close the current screen, set an NPC's quest
 * symbol or register symbol models. Outgoing packets start with a PacketType id, and the screens
 * call back into the select methods. init must run first, because pm is only set there.
 */
package fr.zalrabex.plugin.npc;

import fr.zalrabex.entity.EntityMinefieldNpc;
import fr.zalrabex.plugin.IKeyboardPlugin;
import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.MinefieldKeyBinding;
import fr.zalrabex.plugin.PluginManager;

import io.netty.buffer.Unpooled;

import unnamed.bes;
import unnamed.bho;
import unnamed.et;
import unnamed.sn;

public class MfPluginNpc extends MfPlugin implements INetworkPlugin, IKeyboardPlugin {

    /**
     * The numbering is shared by both directions, so an id must keep its number on client and
     * server.
     */
    public enum PacketType {
        OPEN_NPC_CHAT_GUI(1),
        CLOSE_GUI(2),
        UPDATE_QUEST_SYMBOL(3),
        OPEN_QUEST_GUI(4),
        OPEN_QUEST_BOOK(5),
        SELECT_QUEST_OPTION(6),
        SELECT_DIALOG_OPTION(7),
        SELECT_DIALOG_QUEST_OPTION(8),
        QUEST_SYMBOL_DEFINITION(9);

        private final int id;

        PacketType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        public static PacketType byTypeId(int id) {
            for (PacketType t : PacketType.values()) {
                if (t.getId() == id) {
                    return t;
                }
            }
            // Returns null for an unknown id, and onRecievePacket then drops that packet.
            return null;
        }
    }

    private PluginManager pm;
    private MinefieldKeyBinding openQuestBookGuiGuiKeyBinding;

    public MfPluginNpc(String name) {
        super(name);
    }

    @Override
    public void init(PluginManager pm) {
        this.pm = pm;
        pm.registerNetworkEvent(this);
        // The binding is kept so onPressedKey can match it by reference.
        this.openQuestBookGuiGuiKeyBinding = new MinefieldKeyBinding("key.minefield.questbook", 38, "key.categories.minefield", this);
        pm.registerKeyEvent(this.openQuestBookGuiGuiKeyBinding);
    }

    @Override
    public void onRecievePacket(int type, et packet) {
        PacketType packetType = PacketType.byTypeId(type);
        if (packetType == null) {
            return;
        }
        switch (packetType) {
            case CLOSE_GUI:
                bes.z().a((bho) null);
                bes.z().o();
                break;
            case OPEN_NPC_CHAT_GUI:
                // entity id, not used here
                packet.readInt();
                // The reads consume the buffer in order, so this sequence must match the sender
                // field for field.
                String npcName = packet.e(256);
                String npcJob = packet.e(256);
                String npcHeadUrl = packet.e(255);
                String text = packet.e(4096);
                GuiNpcDialog guiDialog = new GuiNpcDialog(this, npcName, npcJob, npcHeadUrl, text);

                int questId = packet.readInt();
                // Each list ends with -1. For example, the ints 5, name, 7, name, -1 add two
                // quests, so no id can be -1.
                while(questId != -1) {
                    String questName = packet.e(255);
                    guiDialog.addQuest(questId, questName);
                    questId = packet.readInt();;
                }

                int optionId = packet.readInt();
                while(optionId != -1) {
                    // Each option is sent as id, icon id, then text, which is not the argument
                    // order of addOption.
                    int iconId = packet.readInt();
                    String questName = packet.e(255);
                    guiDialog.addOption(optionId, questName, iconId);
                    optionId = packet.readInt();;
                }

                this.pm.openGui(guiDialog);
                break;
            case OPEN_QUEST_BOOK:
                GuiQuestBook guiQuestBook = new GuiQuestBook();
                // Reputations are read before quests, and each list ends with -1.
                int reputId = packet.readInt();
                while (reputId != -1) {
                    String reputationName = packet.e(255);
                    String reputationDescription = packet.e(4096);
                    String reputationRank = packet.e(255);
                    int level = packet.readInt();
                    guiQuestBook.addReputation(reputId, reputationName, reputationDescription, reputationRank, level);
                    reputId = packet.readInt();
                }

                int qID = packet.readInt();
                while (qID != -1) {
                    String questName = packet.e(255);
                    String questDescription  = packet.e(500);
                    guiQuestBook.addQuest(qID, questName, questDescription);
                    qID = packet.readInt();
                }

                this.pm.openGui(guiQuestBook);
                break;
            case OPEN_QUEST_GUI:
                int questIdentificator = packet.readInt();
                String name = packet.e(255);
                String message = packet.e(4096);
                String npcNameQuest = packet.e(255);
                String npcJobQuest = packet.e(255);
                String npcHeadUrlQuest = packet.e(255);
                // Passed as GuiNpcQuest's button value: 0 means no button, 1 means start and other
                // values mean end.
                int button = packet.readInt();
                float price = packet.readFloat();

                GuiNpcQuest guiQuest = new GuiNpcQuest(this, npcNameQuest, npcJobQuest, npcHeadUrlQuest, message, questIdentificator, name, button, price);
                this.pm.openGui(guiQuest);
                break;
            case UPDATE_QUEST_SYMBOL:
                int entityNpcId = packet.readInt();
                int symbolId = packet.readInt();
                // The entity is looked up by id. The symbol is only set if the entity exists and
                // is an EntityMinefieldNpc.
                sn entity = bes.z().f.a(entityNpcId);
                if (entity != null && entity instanceof EntityMinefieldNpc ) {
                    EntityMinefieldNpc npc = (EntityMinefieldNpc)entity;
                    npc.setQuestSymbol(symbolId);
                }
                break;
            case QUEST_SYMBOL_DEFINITION:
                // This list is prefixed with a count instead of ending with -1. A count of 0 or
                // less registers nothing.
                int symbolCount = packet.readInt();
                for (int i = 0; i < symbolCount; i++) {
                    int sId = packet.readInt();
                    int modelId = packet.readInt();
                    QuestSymbolManager.GetInstance().addSymbol(sId, modelId);
                }
                break;
        }
    }

    /**
     * The packet contains only the type id, with no payload.
     */
    public void sendPacket(PacketType packetType) {
        et packet = new et(Unpooled.buffer());
        packet.writeInt(packetType.getId());
        this.pm.sendPacket(this, packet);
    }

    public void sendOpenQuestBookGui() {
        this.sendPacket(PacketType.OPEN_QUEST_BOOK);
    }

    /**
     * Each selection packet is the type id followed by one int id.
     */
    public void selectDialogOption(int quest) {
        et packet = new et(Unpooled.buffer());
        packet.writeInt(PacketType.SELECT_DIALOG_OPTION.getId());
        packet.writeInt(quest);
        this.pm.sendPacket(this, packet);
    }

    public void selectDialogQuestOption(int quest) {
        et packet = new et(Unpooled.buffer());
        packet.writeInt(PacketType.SELECT_DIALOG_QUEST_OPTION.getId());
        packet.writeInt(quest);
        this.pm.sendPacket(this, packet);
    }

    public void selectQuestOption(int id) {
        et packet = new et(Unpooled.buffer());
        packet.writeInt(PacketType.SELECT_QUEST_OPTION.getId());
        packet.writeInt(id);
        this.pm.sendPacket(this, packet);
    }

    @Override
    public void onPressedKey(MinefieldKeyBinding minefieldKeyBinding) {
        // Other bindings that reach this plugin are ignored.
        if (minefieldKeyBinding == this.openQuestBookGuiGuiKeyBinding)
            this.sendOpenQuestBookGui();
    }

    @Override
    public void onReleaseKey(MinefieldKeyBinding minefieldKeyBinding) {
    }
}
