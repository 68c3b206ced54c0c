/*
 * Shows a two-tab book of quests and reputations, filled through addQuest and addReputation before
 * it is displayed. b() empties n and rebuilds it from the current tab, page and selection. Each
 * button carries its entry as custom data. a(bfm) only changes that state and sets needUpdate, and
 * the next a(int,int,float) call runs b() again before it draws the panel and the selected entry's
 * name and description.
 */
package fr.zalrabex.plugin.npc;

import fr.zalrabex.plugin.utils.ButtonState;
import fr.zalrabex.plugin.utils.GuiCustomButton;
import fr.zalrabex.plugin.utils.GuiCustomizableButton;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.bes;
import unnamed.bfg;
import unnamed.bfm;
import unnamed.bho;
import unnamed.kq;

public class GuiQuestBook extends bho {

    /**
     * The quest id is what the highlight check compares, so two quests with the same id are
     * highlighted together.
     */
    private class Quest {

        private int id;
        private String name;
        private String description;

        public Quest(int id, String name, String description) {
            this.id = id;
            this.name = name;
            this.description = description;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return this.id;
        }

        /**
         * Takes the first element that font.c returns for a width of 155. If font.c returns more
         * than one element, it asks again with 145 and appends "[...]" to the first element. An
         * empty result gives "".
         */
        public String getShortName(bfg font) {
            String result = "";
            List<String> list = font.c(this.name, 155);
            if (list.size() >= 1) {
                result = list.get(0);
                if (list.size() > 1) {
                    list = font.c(this.name, 145);
                    result = list.get(0) + "[...]";
                }
            }
            return result;
        }
    }

    private class Reputation {

        private int id;
        private String name;
        private String description;
        private String rankName;
        private int level;

        public Reputation(int id,  String name, String description, String rankName, int level) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.rankName = rankName;
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getRankName() {
            return rankName;
        }

        public int getLevel() {
            return level;
        }

        public int getId() {
            return this.id;
        }

        public String getShortName(bfg font) {
            String result = "";
            List<String> list = font.c(this.name, 155);
            if (list.size() >= 1) {
                result = list.get(0);
                if (list.size() > 1) {
                    list = font.c(this.name, 145);
                    result = list.get(0) + "[...]";
                }
            }
            return result;
        }

        /**
         * Shows the level against the top of its band (100, 200, 400, 700, 1000). For example, 150
         * gives "150/200". From 1000 upward only the bare level is shown.
         */
        public String GetReputation() {
            if (this.level < 100) {
                return level + "/100";
            } else if (this.level < 200) {
                return level + "/200";
            } else if (this.level < 400) {
                return level + "/400";
            } else if (this.level < 700) {
                return level + "/700";
            } else if (this.level < 1000) {
                return level + "/1000";
            } else if (this.level < 3000) {
                return level + "";
            } else {
                return level + "";
            }
        }

        /**
         * Returns the fraction of the current band reached. The bands are 0–100, 100–200, 200–400,
         * 400–700 and 700–1000. For example, 550 gives (550-400)/300 = 0.5. At 1000 or more the
         * result is 1.0.
         */
        public float GetReputationPct() {
            if (this.level < 100) {
                return level /100.0f;
            } else if (this.level < 200) {
                return (level - 100) /100.0f;
            } else if (this.level < 400) {
                return (level - 200) /200.0f;
            } else if (this.level < 700) {
                return (level - 400) /300.0f;
            } else if (this.level < 1000) {
                return (level - 700) /300.0f;
            } else if (this.level < 3000) {
                return 1.0f;
            } else {
                return 1.0f;
            }
        }
    }

    private enum Tab
    {
        QUEST,
        REPUTATION;
    }

    private enum ButtonAction
    {
        CLOSE(0),
        REPUTATION(1),
        QUEST_LIST(2),
        PREVIOUS(3),
        NEXT(4),
        SHOW_QUEST(5),
        SHOW_REPUTATION(6);

        private final int id;

        ButtonAction(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        /**
         * An unknown id maps to CLOSE, so a button with an unlisted id closes the book.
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

    /**
     * Every texture offset in this class points into this 384x384 sheet.
     */
    protected static final kq minefieldQuestBookGuiTextures = new kq("minefield", "textures/gui/quest_book.png");

    protected int xSize = 384;
    protected int ySize = 241;
    protected int guiLeft = 0;
    protected int guiTop = 0;

    private Tab currentTab;
    /**
     * Set by the click handler and cleared by the render method after it rebuilds the buttons.
     */
    private boolean needUpdate;

    private ArrayList<Quest> quests;
    private ArrayList<Reputation> reputations;

    /**
     * Pages start at 1. The first index on a page is (currentPage-1) times the number of entries
     * per page.
     */
    private int currentPage;
    private int pageCount;

    /**
     * At most one of these two is set after a tab switch or a click. A null value is replaced by
     * the first entry of the page on the next rebuild.
     */
    private Quest currentQuest;
    private Reputation currentReputation;

    /**
     * Opens on the quest tab at page 1, with no selection.
     */
    public GuiQuestBook() {
        this.j = bes.z();
        quests = new ArrayList<GuiQuestBook.Quest>();
        reputations = new ArrayList<GuiQuestBook.Reputation>();
        currentTab = Tab.QUEST;
        this.pageCount = 1;
        this.currentPage = 1;
    }

    /**
     * Entries are shown in the order they were added, and duplicates are kept. Entries added after
     * the last b() call only appear after the next rebuild.
     */
    public void addQuest(int id, String name, String description) {
        this.quests.add(new Quest(id, name, description));
    }

    public void addReputation(int id, String name, String description, String rankName, int level) {
        this.reputations.add(new Reputation(id, name, description, rankName, level));
    }

    public void b() {
        // Centres the 384x241 panel, using half the difference between l_2 and m and the panel
        // size.
        this.guiLeft = (this.l_2 - this.xSize) / 2;
        this.guiTop = (this.m - this.ySize) / 2;

        // Clearing first means repeated rebuilds do not stack buttons.
        this.n.clear();

        GuiCustomButton questButton = new GuiCustomButton(ButtonAction.QUEST_LIST.getId(), this.guiLeft + 20, this.guiTop + 4,  50, 40, "", minefieldQuestBookGuiTextures, 384, 384);
        questButton.setTexturePosition(ButtonState.NORMAL, 0, 302);
        questButton.setTexturePosition(ButtonState.HOVERED, 50, 302);
        this.n.add(questButton);

        GuiCustomButton reputationButton = new GuiCustomButton(ButtonAction.REPUTATION.getId(), this.guiLeft + 70, this.guiTop + 4,  74, 40, "", minefieldQuestBookGuiTextures, 384, 384);
        reputationButton.setTexturePosition(ButtonState.NORMAL, 0, 342);
        reputationButton.setTexturePosition(ButtonState.HOVERED, 74, 342);
        this.n.add(reputationButton);

        if (this.currentTab == Tab.QUEST) {
            int itemPerPage = 9;

            // Nine quests per page. With 0 quests, (-1)/9 truncates to 0, so the count is 1 and
            // the loop adds nothing. With 10 quests the count is 9/9+1 = 2.
            this.pageCount = ((this.quests.size() -1) / 9) + 1;
            if (pageCount > 0) {
                int posY = 50;
                // The range is capped by the list size. For example, page 2 of 12 quests covers
                // indices 9 to 11.
                for(int i = (this.currentPage -1)* itemPerPage; i < Math.min(this.currentPage * itemPerPage, this.quests.size()); i++) {
                    GuiQuestBook.Quest quest = this.quests.get(i);
                    if (this.currentQuest == null) {
                        this.currentQuest = quest;
                    }
                    GuiCustomizableButton button = new GuiCustomizableButton(ButtonAction.SHOW_QUEST.getId(), this.guiLeft + 12, this.guiTop + posY,  180, 20, minefieldQuestBookGuiTextures, 384, 384);
                    // The selected quest gets white text and a highlight icon. The others get
                    // brown text and no icon.
                    if (currentQuest != null && currentQuest.getId() == quest.getId()) {
                        button.addText(15, 4, 0xFFFFFFFF, quest.getShortName(this.j.k), false);
                        button.addIcon(5, 0, 0, 241, 168, 16);
                    } else {
                        button.addText(15, 4, 0x4C190B, quest.getShortName(this.j.k), false);
                    }
                    posY += 20;
                    // The handler reads this object back to know which quest was clicked.
                    button.setCustomData(quest);
                    this.n.add(button);
                }
            }
        } else if (this.currentTab == Tab.REPUTATION) {
            // Four reputations per page, each row 40 px apart.
            int itemPerPage = 4;

            this.pageCount = ((this.reputations.size() -1) / itemPerPage) + 1;
            if (this.pageCount > 0) {
                int posY = 50;
                for(int i = (this.currentPage -1)* itemPerPage; i < Math.min(this.currentPage * itemPerPage, this.reputations.size()); i++) {
                    GuiQuestBook.Reputation reputation = this.reputations.get(i);
                    if (this.currentReputation == null) {
                        this.currentReputation = reputation;
                    }
                    GuiCustomizableButton button = new GuiCustomizableButton(ButtonAction.SHOW_REPUTATION.getId(), this.guiLeft + 20, this.guiTop + posY,  162, 32, minefieldQuestBookGuiTextures, 384, 384);
                    if (currentReputation != null && currentReputation.getId() == reputation.getId()) {
                        // The x position is 158 minus the value q.a returns for the same text.
                        button.addText(158 - q.a(reputation.GetReputation()), 6, 0xFFFFFFFF, reputation.GetReputation(), false);
                        button.addText(5, 6, 0xFFFFFFFF, reputation.getShortName(this.q), false);
                        button.addIcon(0, 0, 0, 257, 162, 32);
                    } else {
                        button.addText(158 - q.a(reputation.GetReputation()), 6, 0x4C190B, reputation.GetReputation(), false);
                        button.addText(5, 6, 0x4C190B, reputation.getShortName(this.q), false);
                        // Highlighted and plain rows use different 162 px columns of the sheet for
                        // the row background.
                        button.addIcon(0, 0, 162, 257, 162, 32);
                    }
                    button.addText(6, 20, 0xFFFFFFFF, reputation.getRankName(), false);
                    // The bar is 154 px times the band fraction. For example, 0.5 gives 77 px.
                    button.addIcon(4, 19, 5, 291, (int)(154.0f * reputation.GetReputationPct()), 9);
                    button.setCustomData(reputation);
                    this.n.add(button);
                    posY += 40;
                }
            }
        }

        // The "previous" button only exists past page 1, and "next" only while pages remain. All
        // three states use the same texture cell.
        if (this.currentPage > 1) {
            GuiCustomButton previousButton = new GuiCustomButton(ButtonAction.PREVIOUS.getId(), this.guiLeft + 150, this.guiTop + 18,  9, 9, "", minefieldQuestBookGuiTextures, 384, 384);
            previousButton.setTexturePosition(ButtonState.DISABLED, 168, 241);
            previousButton.setTexturePosition(ButtonState.NORMAL, 168, 241);
            previousButton.setTexturePosition(ButtonState.HOVERED, 168, 241);
            this.n.add(previousButton);
        }

        if (this.pageCount > this.currentPage) {
            GuiCustomButton nextButton = new GuiCustomButton(ButtonAction.NEXT.getId(), this.guiLeft + 160, this.guiTop + 18,  9, 9, "", minefieldQuestBookGuiTextures, 384, 384);
            nextButton.setTexturePosition(ButtonState.DISABLED, 177, 241);
            nextButton.setTexturePosition(ButtonState.NORMAL, 177, 241);
            nextButton.setTexturePosition(ButtonState.HOVERED, 177, 241);
            this.n.add(nextButton);
        }
    }

    private kq getHeadIcon() {
        return null;
    }

    public void a(int mouseX, int mouseY, float partialTicks) {
        // The rebuild runs before anything is drawn, so a click is reflected in the same frame
        // that draws it.
        if (this.needUpdate) {
            this.b();
            this.needUpdate = false;
        }
        this.c();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glColor4f(1f, 1f, 1f, 1f);
        this.j.N().a(minefieldQuestBookGuiTextures);
        // Draws the 384x241 panel region from the 384x384 sheet.
        a(this.guiLeft, this.guiTop, 0.0F, 0.0F, 384, 241, 384.0F, 384.0F);

        // Both blocks draw at the same position. After any tab switch or click only one selection
        // is set, so their texts do not overlap.
        if (this.currentQuest != null) {
            this.j.k.a(this.currentQuest.getName(), this.guiLeft + 200, this.guiTop + 15, 170, 0x4C190B);
            this.j.k.a(this.currentQuest.getDescription(), this.guiLeft + 200, this.guiTop + 40, 172, 0x94745A);
        }

        if (this.currentReputation != null) {
            this.j.k.a(this.currentReputation.getName(), this.guiLeft + 200, this.guiTop + 15, 170, 0x4C190B);
            this.j.k.a(this.currentReputation.getDescription(), this.guiLeft + 200, this.guiTop + 40, 172, 0x94745A);
        }


        // super.a runs last, after the panel and the texts.
        super.a(mouseX, mouseY, partialTicks);
    }

    protected void a(char typedChar, int keyCode) {
        // Key code 1 runs the same two calls as the CLOSE button. Other keys are ignored and are
        // not passed on.
        if (keyCode == 1) {
            this.j.a((bho) null);
            this.j.o();
        }
    }

    protected void a(bfm button) {
        GuiQuestBook.ButtonAction action = GuiQuestBook.ButtonAction.byId(button.k);
        switch (action) {
            case CLOSE:
                this.j.a((bho) null);
                this.j.o();
                break;
            case REPUTATION:
                // Switching tabs resets the page and both selections, so the next rebuild selects
                // the first entry of the new tab.
                this.currentTab = Tab.REPUTATION;
                this.needUpdate = true;
                this.currentPage = 1;
                this.currentQuest = null;
                this.currentReputation = null;
                break;
            case QUEST_LIST:
                this.currentTab = Tab.QUEST;
                this.needUpdate = true;
                this.currentPage = 1;
                this.currentQuest = null;
                this.currentReputation = null;
                break;
            case NEXT:
                // The bounds checks use pageCount from the last rebuild, so the page never leaves
                // 1..pageCount.
                if (this.currentPage < this.pageCount) {
                    this.currentPage ++;
                    this.needUpdate = true;
                }
                break;
            case PREVIOUS:
                if (this.currentPage > 1) {
                    this.currentPage --;
                    this.needUpdate = true;
                }
                break;
            // This case has no break, so execution continues into SHOW_QUEST. There the Quest type
            // check fails for a Reputation, and only the reputation selection takes effect.
            case SHOW_REPUTATION:
                if (button instanceof GuiCustomizableButton) {
                    GuiCustomizableButton customizableButton = (GuiCustomizableButton) button;
                    Object customData = customizableButton.getCustomData();
                    if (customData instanceof Reputation) {
                        this.currentQuest = null;
                        this.currentReputation = (Reputation)customData;
                        this.needUpdate = true;
                    }
                }
            case SHOW_QUEST:
                if (button instanceof GuiCustomizableButton) {
                    GuiCustomizableButton customizableButton = (GuiCustomizableButton) button;
                    Object customData = customizableButton.getCustomData();
                    if (customData instanceof Quest) {
                        this.currentReputation = null;
                        this.currentQuest = (Quest)customData;
                        this.needUpdate = true;
                    }
                }

                break;
        }
    }
}
