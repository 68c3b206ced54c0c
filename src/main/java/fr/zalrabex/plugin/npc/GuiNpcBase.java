/*
 * Base screen for NPC dialogs: draws a header with the NPC's head, name and job above a bordered
 * text box sized to the text, and closes on escape. The constructor substitutes player
 * placeholders into the text and defines the text box as nine pieces of one 384×384 texture. b()
 * positions the panel from the inherited l_2 and m, resets the control list to a close button, and
 * measures the text height. Both drawing and subclasses rely on that height. Drawing calls
 * drawCustomForeground so subclasses can add layers before super.a runs.
 */
package fr.zalrabex.plugin.npc;

import fr.zalrabex.plugin.parameters.EnumParameterTypes;
import fr.zalrabex.plugin.parameters.Parameter;
import fr.zalrabex.plugin.utils.ButtonState;
import fr.zalrabex.plugin.utils.ExtendableDrawArea;
import fr.zalrabex.plugin.utils.GuiCustomButton;

import org.lwjgl.opengl.GL11;

import unnamed.bes;
import unnamed.bho;
import unnamed.cag;
import unnamed.kq;

public abstract class GuiNpcBase extends bho
{
    /**
     * Shared 384×384 sprite sheet; the header, frame pieces, close button, badge and fallback head
     * are all cut from it.
     */
    protected static final kq minefieldNpcDialogGuiTextures = new kq("minefield", "textures/gui/npc_dialog.png");

    protected int xSize = 383;
    protected int ySize = 242;
    protected int guiLeft = 0;
    protected int guiTop = 0;

    protected MfPluginNpc plugin;
    private String npcName;
    private String npcJob;
    private String npcHeadUrl;
    private String text;
    private kq headImage;

    protected ExtendableDrawArea textArea;
    /**
     * Text height plus 8, set in b(); drawing and any subclass layout below the text depend on it
     * being computed first.
     */
    protected int textAreaHeight;

    public GuiNpcBase(MfPluginNpc plugin, String npcName, String npcJob, String npcHeadUrl, String text)
    {
        this.plugin = plugin;
        this.npcName = npcName;
        this.npcJob = npcJob;
        this.npcHeadUrl = npcHeadUrl;
        this.text = text;
        j = bes.z();

        if (this.text != null)
        {
            // A placeholder stays literal when its parameter is missing; for example %job% remains
            // if the player has no Job parameter. %rank% and %rang% are both accepted.
            this.text = this.text.replace("\r", "");
            this.text = this.text.replace("%name%", j.h_2.h_());
            
            Parameter rankParameter = j.h_2.getParameter(EnumParameterTypes.Rank);
            if (rankParameter != null)
            {
            	this.text = this.text.replace("%rank%", rankParameter.param_str);
            	this.text = this.text.replace("%rang%", rankParameter.param_str);
            }
            
            Parameter jobParameter = j.h_2.getParameter(EnumParameterTypes.Job);
            if (jobParameter != null)
            	this.text = this.text.replace("%job%", jobParameter.param_str);
        }

        this.textArea = new ExtendableDrawArea(minefieldNpcDialogGuiTextures, 384, 384);
        // Corners are 4 px squares at x 0 and 380, on rows y 50 and 108 of the sheet; the border
        // and middle pieces are 1 px strips taken from between them.
        this.textArea.SetElement(ExtendableDrawArea.ElementType.CORNER_TOP_LEFT, 0, 50, 4, 4);
        this.textArea.SetElement(ExtendableDrawArea.ElementType.BORDER_TOP, 4, 50, 1, 4);
        this.textArea.SetElement(ExtendableDrawArea.ElementType.CORNER_TOP_RIGHT, 380, 50, 4, 4);
        this.textArea.SetElement(ExtendableDrawArea.ElementType.BORDER_LEFT, 0, 54, 4, 1);
        this.textArea.SetElement(ExtendableDrawArea.ElementType.MIDLE, 4, 54, 1, 1);
        this.textArea.SetElement(ExtendableDrawArea.ElementType.BORDER_RIGHT, 380, 54, 4, 1);
        this.textArea.SetElement(ExtendableDrawArea.ElementType.CORNER_BOTTOM_LEFT, 0, 108, 4, 4);
        this.textArea.SetElement(ExtendableDrawArea.ElementType.BORDER_BOTTOM, 4, 108, 1, 4);
        this.textArea.SetElement(ExtendableDrawArea.ElementType.CORNER_BOTTOM_RIGHT, 380, 108, 4, 4);
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void b()
    {
        // guiLeft is half of what l_2 exceeds xSize by; for example l_2 = 480 gives (480 - 383) /
        // 2 = 48 with integer division. guiTop does the same with m and ySize.
        this.guiLeft = (this.l_2 - this.xSize) / 2;
        this.guiTop = (this.m - this.ySize) / 2;

        GuiCustomButton closeButton = new GuiCustomButton(0, guiLeft + 334, guiTop, 50, 50, "",
                                                          minefieldNpcDialogGuiTextures, 384, 384);
        closeButton.setTexturePosition(ButtonState.DISABLED, 334, 334);
        closeButton.setTexturePosition(ButtonState.NORMAL, 284, 334);
        closeButton.setTexturePosition(ButtonState.HOVERED, 334, 334);
        // n is cleared so that repeated b() calls do not stack buttons; subclasses add theirs
        // after calling super.b().
        this.n.clear();
        this.n.add(closeButton);

        // The text wraps at xSize - 7 = 376 and is drawn 4 px inside the frame, so the 8 covers
        // the 4 px top and bottom frame rows.
        this.textAreaHeight = this.q.b(this.text, xSize - 7) + 8;
    }

    private kq getHeadIcon()
    {
        // Returns null until the image callback has stored headImage; while waiting, each call
        // issues the request again.
        if (this.headImage != null)
            return this.headImage;

        if (this.npcHeadUrl == null || this.npcHeadUrl.isEmpty())
            return null;

        bes.z().Y().loadMinefieldImageOrGetFromCache(this.npcHeadUrl, new cag.ImageAvailableCallback()
        {
            @Override
            public void imageAvailable(kq resource) { headImage = resource; }
        });

        return null;
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        this.c();

        GL11.glColor4f(1f, 1f, 1f, 1f);
        // The text box starts 50 px down; the 51 px header strip is drawn after it at guiTop, so
        // the header lies over its first row.
        this.textArea.draw(this.guiLeft, this.guiTop + 50, 384, this.textAreaHeight);
        this.q.a(this.text, this.guiLeft + 4, this.guiTop + 54, this.xSize - 7, 0);

        GL11.glColor4f(1f, 1f, 1f, 1f);
        this.j.N().a(minefieldNpcDialogGuiTextures);
        this.a(this.guiLeft, this.guiTop, 0f, 0f, 334, 51, 384f, 384f);

        kq headIcon = this.getHeadIcon();
        if (headIcon != null)
        {
            this.j.N().a(headIcon);
            this.a(this.guiLeft + 16, this.guiTop + 10, 0f, 0f, 16, 16, 32, 32, 16f, 16f);
        }
        else
        {
            this.j.N().a(minefieldNpcDialogGuiTextures);
            // Without a loaded head image, a 32×32 region at (39, 350) of the sheet is shown
            // instead.
            this.a(this.guiLeft + 16, this.guiTop + 10, 39f, 350f, 32, 32, 384f, 384f);
        }

        this.j.N().a(minefieldNpcDialogGuiTextures);
        this.a(this.guiLeft + 30, this.guiTop + 38, 0f, 371f, 13, 13, 384f, 384f);

        this.q.a(this.npcName, this.guiLeft + 80, this.guiTop + 14, 1);
        this.q.a(this.npcJob, this.guiLeft + 80, this.guiTop + 27, 0xff777777);

        // Subclass layers come after the header and text and before super.a, which runs last.
        this.drawCustomForeground();

        super.a(mouseX, mouseY, partialTicks);
    }

    protected abstract void drawCustomForeground();

    /**
     * Fired when a key is typed. Args : character (character on the key), keyCode (lwjgl Keyboard key code)
     */
    @Override
    protected void a(char typedChar, int keyCode)
    {
        // close the GUI when escape is pressed
        if (keyCode == 1)
        {
            // Uses the same close sequence as the CLOSE button in GuiNpcDialog. super.a is not
            // called, so no other key is handled by this screen.
            this.j.a((bho) null);
            this.j.o();
        }
    }
}
