/*
 * Extends the NPC dialog screen with a paged list of clickable choices under the text box. Callers
 * add plain and quest options, and b() builds one button per option. It splits them into pages by
 * running height, keeping the current page's buttons plus previous and next buttons when there is
 * more than one page. A click maps the button id to an action: option buttons hand their stored
 * option to the plugin. Paging changes currentPage and sets needUpdate, so drawCustomForeground
 * reruns b() on the next frame before drawing the options frame.
 */
package fr.zalrabex.plugin.npc;

import fr.zalrabex.plugin.utils.ButtonState;
import fr.zalrabex.plugin.utils.ExtendableDrawArea;
import fr.zalrabex.plugin.utils.GuiCustomButton;
import fr.zalrabex.plugin.utils.GuiExtendableButton;

import java.awt.Insets;
import java.util.ArrayList;

import org.lwjgl.opengl.GL11;

import unnamed.bfm;
import unnamed.bho;
import unnamed.cah;

public class GuiNpcDialog extends GuiNpcBase
{
    /**
     * Plain choice: clicking sends optionId to the plugin's selectDialogOption, and iconId picks
     * the sprite through DialogIcon.fromId.
     */
    private class DialogOption
    {
        protected int optionId;
        protected String optionText;
        protected int iconId;

        public DialogOption(int optionId, String optionText, int iconID)
        {
            this.optionId = optionId;
            this.optionText = optionText;
            this.iconId = iconID;
        }

        public int getOptionId()
        {
            return this.optionId;
        }

        public String getOptionText()
        {
            return this.optionText;
        }

        public int getIconId()
        {
            return this.iconId;
        }

        public void onClick(MfPluginNpc plugin)
        {
            plugin.selectDialogOption(this.optionId);
        }
    }

    /**
     * Quest choice: optionId holds the quest id and the icon is always QUEST. Clicks go to
     * selectDialogQuestOption instead.
     */
    private class QuestDialogOption extends DialogOption
    {
        public QuestDialogOption(int questId, String questName)
        {
            super(questId, questName, DialogIcon.QUEST.getId());
        }

        @Override
        public void onClick(MfPluginNpc plugin)
        {
            plugin.selectDialogQuestOption(this.optionId);
        }
    }

    /**
     * Filled by addOption and addQuest in display order; options added after b() only appear once
     * b() runs again.
     */
    private ArrayList<DialogOption> options;

    private ExtendableDrawArea optionsArea;
    private ExtendableDrawArea optionsButtonBasic;
    private ExtendableDrawArea optionsButtonHover;

    /**
     * Running height of the current page's buttons plus the paging row and padding, set in b() and
     * used as the options frame height.
     */
    private int optionAreaHeight;
    /**
     * Set by paging clicks and consumed by drawCustomForeground, which reruns b() once and clears
     * the flag.
     */
    private boolean needUpdate;

    /**
     * 1-based page index kept across b() calls, so a relayout stays on the same page.
     */
    private int currentPage = 1;
    private int pageCount;

    /**
     * Button ids: 0 matches the close button built in GuiNpcBase.b(), and byId turns any unknown
     * id into CLOSE.
     */
    private enum ButtonAction
    {
        CLOSE(0),
        DIALOG_OPTION(1),
        PREVIOUS(2),
        NEXT(3);

        private final int id;

        private ButtonAction(int id)
        {
            this.id = id;
        }

        public int getId()
        {
            return this.id;
        }

        public static ButtonAction byId(int id)
        {
            for (ButtonAction action : values())
            {
                if (action.getId() == id)
                    return action;
            }

            return CLOSE;
        }
    }

    /**
     * Icon id and sprite rectangle (x, y, width, height) in the shared sheet; fromId falls back to
     * DIALOG for unknown ids.
     */
    private enum DialogIcon
    {
        DIALOG(0, 62, 334, 12, 11),
        QUEST(1, 74, 337, 10, 11),
        FLYPATH(2, 47, 334, 12, 11),
        SHOP(3, 31, 334, 12, 11);

        private int id;
        private int textureX;
        private int textureY;
        private int width;
        private int height;

        private DialogIcon(int id, int textureX, int textureY, int width, int height)
        {
            this.id = id;
            this.textureX = textureX;
            this.textureY = textureY;
            this.width = width;
            this.height = height;
        }

        public int getId()
        {
            return this.id;
        }

        public int getTextureX()
        {
            return this.textureX;
        }

        public int getTextureY()
        {
            return this.textureY;
        }

        public int getWidth()
        {
            return this.width;
        }

        public int getHeight()
        {
            return this.height;
        }

        public static DialogIcon fromId(int id)
        {
            for (DialogIcon icon : values())
            {
                if (icon.getId() == id)
                    return icon;
            }

            return DIALOG;
        }
    }

    public GuiNpcDialog(MfPluginNpc plugin, String npcName, String npcJob, String npcHeadUrl, String text)
    {
        super(plugin, npcName, npcJob, npcHeadUrl, text);

        this.options = new ArrayList<DialogOption>();

        // Same nine-piece layout as the text box, but taken from rows y 233, 237 and 246 of the
        // sheet.
        this.optionsArea = new ExtendableDrawArea(minefieldNpcDialogGuiTextures, 384, 384);
        this.optionsArea.SetElement(ExtendableDrawArea.ElementType.CORNER_TOP_LEFT, 0, 233, 4, 4);
        this.optionsArea.SetElement(ExtendableDrawArea.ElementType.BORDER_TOP, 4, 233, 1, 4);
        this.optionsArea.SetElement(ExtendableDrawArea.ElementType.CORNER_TOP_RIGHT, 380, 233, 4, 4);
        this.optionsArea.SetElement(ExtendableDrawArea.ElementType.BORDER_LEFT, 0, 237, 4, 1);
        this.optionsArea.SetElement(ExtendableDrawArea.ElementType.MIDLE, 4, 237, 1, 1);
        this.optionsArea.SetElement(ExtendableDrawArea.ElementType.BORDER_RIGHT, 380, 237, 4, 1);
        this.optionsArea.SetElement(ExtendableDrawArea.ElementType.CORNER_BOTTOM_LEFT, 0, 246, 4, 4);
        this.optionsArea.SetElement(ExtendableDrawArea.ElementType.CORNER_BOTTOM_RIGHT, 380, 246, 4, 4);
        this.optionsArea.SetElement(ExtendableDrawArea.ElementType.BORDER_BOTTOM, 4, 246, 1, 4);

        // Both button frames use 3 px corners: the hover frame spans rows y 212 to 217 and the
        // basic frame rows y 225 to 230.
        this.optionsButtonHover = new ExtendableDrawArea(minefieldNpcDialogGuiTextures, 384, 384);
        this.optionsButtonHover.SetElement(ExtendableDrawArea.ElementType.CORNER_TOP_LEFT, 8, 212, 3, 3);
        this.optionsButtonHover.SetElement(ExtendableDrawArea.ElementType.BORDER_TOP, 11, 212, 1, 3);
        this.optionsButtonHover.SetElement(ExtendableDrawArea.ElementType.CORNER_TOP_RIGHT, 372, 212, 3, 3);
        this.optionsButtonHover.SetElement(ExtendableDrawArea.ElementType.BORDER_LEFT, 8, 215, 3, 1);
        this.optionsButtonHover.SetElement(ExtendableDrawArea.ElementType.MIDLE, 11, 215, 1, 1);
        this.optionsButtonHover.SetElement(ExtendableDrawArea.ElementType.BORDER_RIGHT, 372, 215, 3, 1);
        this.optionsButtonHover.SetElement(ExtendableDrawArea.ElementType.CORNER_BOTTOM_LEFT, 8, 217, 3, 3);
        this.optionsButtonHover.SetElement(ExtendableDrawArea.ElementType.BORDER_BOTTOM, 11, 217, 1, 3);
        this.optionsButtonHover.SetElement(ExtendableDrawArea.ElementType.CORNER_BOTTOM_RIGHT, 372, 217, 3, 3);

        this.optionsButtonBasic = new ExtendableDrawArea(minefieldNpcDialogGuiTextures, 384, 384);
        this.optionsButtonBasic.SetElement(ExtendableDrawArea.ElementType.CORNER_TOP_LEFT, 8, 225, 3, 3);
        this.optionsButtonBasic.SetElement(ExtendableDrawArea.ElementType.BORDER_TOP, 11, 225, 1, 3);
        this.optionsButtonBasic.SetElement(ExtendableDrawArea.ElementType.CORNER_TOP_RIGHT, 372, 225, 3, 3);
        this.optionsButtonBasic.SetElement(ExtendableDrawArea.ElementType.BORDER_LEFT, 8, 228, 3, 1);
        this.optionsButtonBasic.SetElement(ExtendableDrawArea.ElementType.MIDLE, 11, 228, 1, 1);
        this.optionsButtonBasic.SetElement(ExtendableDrawArea.ElementType.BORDER_RIGHT, 372, 228, 3, 1);
        this.optionsButtonBasic.SetElement(ExtendableDrawArea.ElementType.CORNER_BOTTOM_LEFT, 8, 230, 3, 3);
        this.optionsButtonBasic.SetElement(ExtendableDrawArea.ElementType.BORDER_BOTTOM, 11, 230, 1, 3);
        this.optionsButtonBasic.SetElement(ExtendableDrawArea.ElementType.CORNER_BOTTOM_RIGHT, 372, 230, 3, 3);
    }

    public void addQuest(int questId, String questName)
    {
        this.options.add(new QuestDialogOption(questId, questName));
    }

    public void addOption(int optionId, String optionText, int iconID)
    {
        this.options.add(new DialogOption(optionId, optionText, iconID));
    }

    /**
     * Fired when a control is clicked.
     */
    @Override
    protected void a(bfm button)
    {
        // All option buttons share id 1, so the clicked option is identified by the data stored on
        // the button, not by its id.
        ButtonAction action = ButtonAction.byId(button.k);

        switch (action)
        {
            case CLOSE:
            {
                this.j.a((bho) null);
                this.j.o();
                break;
            }
            case DIALOG_OPTION:
            {
                // Every id 1 button is built in b() as a GuiExtendableButton carrying a
                // DialogOption, which is what lets the unchecked cast hold. onClick then
                // dispatches on the option's subclass.
                if (button instanceof GuiExtendableButton<?>)
                {
                    @SuppressWarnings("unchecked")
                    GuiExtendableButton<DialogOption> optionButton = (GuiExtendableButton<DialogOption>) button;
                    optionButton.getData().onClick(this.plugin);
                }

                break;
            }
            case PREVIOUS:
            {
                // The page limits are reflected in b(), which sets prevButton.m and nextButton.m
                // from currentPage and pageCount.
                this.currentPage--;
                this.needUpdate = true;
                break;
            }
            case NEXT:
            {
                this.currentPage++;
                this.needUpdate = true;
                break;
            }
        }
    }

    @Override
    public void b()
    {
        super.b();

        // Options start directly under the text box: the 50 px header offset plus textAreaHeight.
        int optionPosY = this.guiTop + 50 + this.textAreaHeight;
        int currentPageOptionAreaHeight = 8;

        this.pageCount = 1;

        for (DialogOption option : this.options)
        {
            // A new page starts when the height before this option, plus 98 and the text height,
            // exceeds ySize 242. For example, with textAreaHeight 40 and buttons 20 tall (21 with
            // the gap), heights run 8, 29, 50, 71, 92, 113. The sixth option therefore opens page
            // 2, and each page holds five.
            if (currentPageOptionAreaHeight + 98 + this.textAreaHeight > this.ySize)
            {
                this.pageCount++;
                currentPageOptionAreaHeight = 8;
            }

            // Buttons are built for every page so that pageCount is counted in full, but only the
            // current page's buttons are added to n; each page restarts at offset 8.
            GuiExtendableButton<DialogOption> button = new GuiExtendableButton<DialogOption>(ButtonAction.DIALOG_OPTION.getId(),
                    this.guiLeft + 8, optionPosY + currentPageOptionAreaHeight, xSize - 15, option.getOptionText(),
                    minefieldNpcDialogGuiTextures, 384, 384);

            // java.awt.Insets takes top, left, bottom, right, so only the left side gets 24 px,
            // which is more than the widest icon at 12 px.
            button.setInsets(new Insets(5, 24, 5, 5));

            // The disabled and hovered states share the hover frame.
            button.setStatesArea(ButtonState.DISABLED, this.optionsButtonHover);
            button.setStatesArea(ButtonState.NORMAL, this.optionsButtonBasic);
            button.setStatesArea(ButtonState.HOVERED, this.optionsButtonHover);

            DialogIcon icon = DialogIcon.fromId(option.getIconId());
            button.setIcon(icon.getTextureX(), icon.getTextureY(), icon.getWidth(), icon.getHeight());
            button.setData(option);

            // computeHeight plus a 1 px gap; the running height after the last current-page button
            // becomes optionAreaHeight.
            currentPageOptionAreaHeight += button.computeHeight(this.j) + 1;

            if (this.pageCount == this.currentPage)
            {
                this.n.add(button);
                this.optionAreaHeight = currentPageOptionAreaHeight;
            }
        }

        // The paging row sits 3 px under the last option button and is 20 px tall; both amounts
        // are added to optionAreaHeight.
        if (this.pageCount > 1)
        {
            this.optionAreaHeight += 3;

            GuiCustomButton prevButton = new GuiCustomButton(ButtonAction.PREVIOUS.getId(), this.guiLeft + 8,
                    this.guiTop + this.textAreaHeight + this.optionAreaHeight + 50, 100, 20,
                    cah.a("minefield.gui.npc.prev"), minefieldNpcDialogGuiTextures,
                    384, 384);
            prevButton.setTexturePosition(ButtonState.DISABLED, 84, 334);
            prevButton.setTexturePosition(ButtonState.NORMAL, 84, 354);
            prevButton.setTexturePosition(ButtonState.HOVERED, 84, 334);

            // True only when an earlier page exists; nextButton.m below is true only when a later
            // one does.
            prevButton.m = this.currentPage > 1;
            this.n.add(prevButton);

            // guiLeft + 383 - 107 with a 100 px width ends the button 7 px before the panel's
            // right edge, close to the 8 px left margin of the previous button.
            GuiCustomButton nextButton = new GuiCustomButton(ButtonAction.NEXT.getId(),
                    this.guiLeft + this.xSize - 107, this.guiTop + this.textAreaHeight + this.optionAreaHeight + 50, 100, 20,
                    cah.a("minefield.gui.npc.next"), minefieldNpcDialogGuiTextures,
                    384, 384);
            nextButton.setTexturePosition(ButtonState.DISABLED, 184, 334);
            nextButton.setTexturePosition(ButtonState.NORMAL, 184, 354);
            nextButton.setTexturePosition(ButtonState.HOVERED, 184, 334);

            nextButton.m = this.currentPage < this.pageCount;
            this.n.add(nextButton);

            this.optionAreaHeight += 20;
        }

        // 8 px of bottom padding inside the options frame.
        this.optionAreaHeight += 8;
    }

    @Override
    protected void drawCustomForeground()
    {
        // After a paging click, b() runs here: GuiNpcBase.b() clears n and this page's buttons are
        // rebuilt before the frame is drawn.
        if (this.needUpdate)
        {
            this.b();
            this.needUpdate = false;
        }

        // With no options the frame is skipped entirely, leaving only the text box.
        if (!this.options.isEmpty())
        {
            GL11.glColor4f(1f, 1f, 1f, 1f);
            this.j.N().a(minefieldNpcDialogGuiTextures);
            // The frame starts at the y where b() began laying out options, 8 px above the first
            // button, so the buttons sit inside it.
            this.optionsArea.draw(this.guiLeft, this.guiTop + 50 + this.textAreaHeight, 384, this.optionAreaHeight);
        }
    }
}
