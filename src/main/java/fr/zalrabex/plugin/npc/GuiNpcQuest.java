/*
 * Shows an NPC quest dialog that can add one quest button below the dialog text and, when that
 * button is clicked, sends the quest id back through the plugin. The constructor stores the quest
 * data; b() builds the button, with its label, the quest name and an optional price. a(bfm) maps
 * the clicked button id to an action.
 */
package fr.zalrabex.plugin.npc;

import fr.zalrabex.plugin.utils.ButtonState;
import fr.zalrabex.plugin.utils.GuiCustomizableButton;

import unnamed.bfm;
import unnamed.bho;
import unnamed.cah;

public class GuiNpcQuest extends GuiNpcBase {

    private String questName;
    /**
     * The value picks the quest button: 0 or less adds no button, 1 uses the "start" label, and
     * any other positive value uses the "end" label.
     */
    private int button;
    private float price;
    private int questId;

    private enum ButtonAction
    {
        CLOSE(0),
        QUEST_BUTTON(1);

        private final int id;

        ButtonAction(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        /**
         * An id with no matching constant falls back to CLOSE, so an unrecognised button closes
         * the screen.
         */
        public static ButtonAction byId(int id) {
            for (ButtonAction b : ButtonAction.values()) {
                if (b.getId() == id) {
                    return b;
                }
            }
            return CLOSE;
        }
    }

    public GuiNpcQuest(MfPluginNpc plugin, String npcName, String npcJob, String npcHeadUrl, String text, int questId, String questName, int button, float price) {
        super(plugin, npcName, npcJob, npcHeadUrl, text);
        this.questId = questId;
        this.questName = questName;
        this.button = button;
        this.price = price;
    }

    @Override
    public void b() {
        // The base buttons are built first, and the quest button is then appended to the same list
        // n.
        super.b();
        if (this.button > 0) {
            String buttonText;
            if (button == 1) {
                buttonText = "gui.npc.quest.start";
            } else {
                buttonText = "gui.npc.quest.end";
            }

            // The button sits 50 px below the text area, so its position moves with
            // textAreaHeight.
            GuiCustomizableButton questButton = new GuiCustomizableButton(ButtonAction.QUEST_BUTTON.getId(), this.guiLeft, this.guiTop + this.textAreaHeight + 50, 384, 42, minefieldNpcDialogGuiTextures, 384, 384);
            questButton.setTexturePosition(ButtonState.DISABLED, 0, 292);
            questButton.setTexturePosition(ButtonState.NORMAL, 0, 250);
            questButton.setTexturePosition(ButtonState.HOVERED, 0, 292);
            questButton.addIcon(10, 10, 0, 334, 28, 23);
            questButton.addText(40, 12, 0xFF000000, cah.a(buttonText), false);
            questButton.addText(40, 24, 0xFFFFFFFF, cah.a(this.questName), false);
            int textWidth = this.j.k.a(cah.a(buttonText));
            if (this.price > 0) {
                // The price follows the label at 45 plus the value stored in textWidth, and it is
                // only added when the price is above zero.
                questButton.addText(+45 + textWidth, 12, 0xFF55FF55, cah.a("gui.npc.quest.price", this.price), false);
            }

            this.n.add(questButton);

        }
    }

    @Override
    protected void a(bfm button) {
        GuiNpcQuest.ButtonAction action = GuiNpcQuest.ButtonAction.byId(button.k);
        switch (action) {
            case CLOSE:
                this.j.a((bho) null);
                this.j.o();
                break;
            case QUEST_BUTTON:
                // Only the quest id goes to the server, which reads the choice from that id.
                this.plugin.selectQuestOption(this.questId);
                break;
        }
    }

    @Override
    protected void drawCustomForeground() {

    }
}
