/*
 * Runs an accessory screen with two modes, chosen by whether currentSlot is null: a grid of
 * clickable body-slot buttons around a rotatable character preview, or a paged list of the
 * accessories or tabards that fit the chosen slot. Accessories and tabards arrive through
 * addAccessory and addTabard, which keep each list sorted. Button clicks and the Escape key change
 * currentSlot, currentPage or the offsets and set needUpdate, and the next draw rebuilds the
 * buttons through b() before drawing. Equip and offset choices go out through the plugin's send
 * methods. Mouse button 0 drags the preview's yaw and pitch between frames.
 */
package fr.zalrabex.plugin.accessory;

import fr.zalrabex.plugin.parameters.EnumParameterTypes;
import fr.zalrabex.plugin.parameters.Parameter;
import fr.zalrabex.plugin.utils.ButtonState;
import fr.zalrabex.plugin.utils.ExtendableDrawArea;
import fr.zalrabex.plugin.utils.GuiCustomButton;
import fr.zalrabex.plugin.utils.GuiCustomizableButton;

import java.io.IOException;
import java.util.ArrayList;

import org.lwjgl.opengl.GL11;

import unnamed.beq;
import unnamed.bes;
import unnamed.bfi;
import unnamed.bfm;
import unnamed.bho;
import unnamed.bqg;
import unnamed.bur;
import unnamed.cah;
import unnamed.cdb;
import unnamed.kq;
import unnamed.sw;

public class GuiAccessories extends bho
{
    /**
     * Every panel, button face, tooltip and overlay in this screen is cut from this one 512×512
     * texture, which is why TEXTURE_SIZE is passed with it everywhere.
     */
    private static final kq minefieldAccessoryGuiTextures = new kq("minefield", "textures/gui/accessory.png");
    private static final int TEXTURE_SIZE = 512;
    private MfPluginAccessory plugin;
    /**
     * Every lookup key gets the "minefield.gui.accessory." prefix, so the grid tooltips use keys
     * such as "minefield.gui.accessory.gui_slot_hat", built from the lowercased Slot constant
     * name.
     */
    private static String i18n(String str, Object... parameters) { return cah.a("minefield.gui.accessory." + str, parameters); }

    /**
     * Button ids used by this screen; a(bfm) reads the id back from the clicked button and maps it
     * to one of these constants.
     */
    private enum ButtonAction
    {
        CLOSE(0),
        VIEW_LIST(1),
        MOVE_UP(2),
        MOVE_DOWN(3),
        PREVIOUS(4),
        NEXT(5),
        EQUIP(6);

        private final int id;

        ButtonAction(int id)
        {
            this.id = id;
        }

        public int getId()
        {
            return id;
        }

        /**
         * Linear search over the seven constants; an id with no match falls back to CLOSE, so an
         * unknown button acts as a close or back click.
         */
        public static ButtonAction byId(int id)
        {
            ButtonAction[] actions = values();

            for (ButtonAction action : actions)
            {
                if (action.getId() == id)
                {
                    return action;
                }
            }

            return CLOSE;
        }
    }

    /**
     * Rarity tiers, where levelId sets the sort order in the lists (higher first) and color is the
     * text colour passed to addText for each row.
     */
    private enum RarityLevel
    {
        COMMON(0, 9079419),
        RARE(1, 2068874),
        EPIC(2, 16690448),
        UNIQUE(3, 11993095);

        private int levelId;
        private int color;

        RarityLevel(int levelId, int color)
        {
            this.levelId = levelId;
            this.color = color;
        }

        public int getLevelId()
        {
            return levelId;
        }

        public int getColor()
        {
            return color;
        }


        /**
         * An unknown levelId becomes COMMON, so bad input still sorts and draws as the lowest
         * tier.
         */
        public static RarityLevel fromId(int levelId)
        {
            RarityLevel[] rarityLevels = values();

            for (RarityLevel rarity : rarityLevels)
            {
                if (rarity.getLevelId() == levelId)
                {
                    return rarity;
                }
            }

            return COMMON;
        }
    }

    /**
     * Layout of the grid view: each constant pairs an AccessorySlot with a button rectangle given
     * relative to guiLeft/guiTop. The constants named LEFT are bound to the RIGHT AccessorySlot
     * and the reverse, and only GUI_SLOT_TABARD has a null AccessorySlot.
     */
    private enum Slot
    {
        GUI_SLOT_HAT(AccessorySlot.SLOT_HAT, 197, 20, 42, 42),
        GUI_SLOT_EYE(AccessorySlot.SLOT_EYE,302, 30, 32, 32),
        GUI_SLOT_MOUTH(AccessorySlot.SLOT_MOUTH,338, 30, 32, 32),
        GUI_SLOT_ARM_LEFT(AccessorySlot.SLOT_ARM_RIGH, 173, 66, 20, 63),
        GUI_SLOT_ARM_RIGH(AccessorySlot.SLOT_ARM_LEFT, 243, 66, 20, 63),
        GUI_SLOT_LEG_LEFT(AccessorySlot.SLOT_LEG_RIGHT, 197, 133, 20, 63),
        GUI_SLOT_LEG_RIGHT(AccessorySlot.SLOT_LEG_LEFT, 219, 133, 20, 63),
        GUI_SLOT_CHESTPLATE(AccessorySlot.SLOT_CHESTPLATE,197, 66, 42, 63),
        GUI_SLOT_BACK(AccessorySlot.SLOT_BACK,318, 66, 52, 63),
        GUI_SLOT_PET(AccessorySlot.SLOT_PET,273, 71, 36, 32),
        GUI_SLOT_HAND_LEFT(AccessorySlot.SLOT_HAND_RIGHT, 151, 133, 42, 63),
        GUI_SLOT_HAND_RIGHT(AccessorySlot.SLOT_HAND_LEFT, 243, 133, 42, 63),
        GUI_SLOT_WRIST_LEFT(AccessorySlot.SLOT_WRIST_RIGHT, 151, 111,18, 18),
        GUI_SLOT_WRIST_RIGHT(AccessorySlot.SLOT_WRIST_LEFT, 267, 111, 18, 18),
        GUI_SLOT_FOOT_LEFT(AccessorySlot.SLOT_FOOT_RIGHT, 197, 200, 20, 20),
        GUI_SLOT_FOOT_RIGHT(AccessorySlot.SLOT_FOOT_LEFT, 219, 200, 20, 20),
        GUI_SLOT_SHOULDER_LEFT(AccessorySlot.SLOT_SHOULDER_RIGHT,161, 30, 32, 32),
        GUI_SLOT_SHOULDER_RIGHT(AccessorySlot.SLOT_SHOULDER_LEFT,243, 30, 32, 32),
        GUI_SLOT_TABARD(null,318, 133, 52, 87);


        private AccessorySlot slot;
        private int posX;
        private int posY;
        private int width;
        private int height;

        Slot(AccessorySlot slot, int posX, int posY, int width, int height)
        {
            this.slot = slot;
            this.posX = posX;
            this.posY = posY;
            this.width = width;
            this.height = height;
        }

        public AccessorySlot getSlot()
        {
            return slot;
        }

        public int getPosX()
        {
            return posX;
        }

        public int getPosY()
        {
            return posY;
        }

        public int getWidth()
        {
            return width;
        }

        public int getHeight()
        {
            return height;
        }

        /**
         * True only for GUI_SLOT_TABARD. A null slot is what marks the tabard, so any code that
         * calls getSlot() must check this first.
         */
        public boolean isTabard()
        {
            return slot == null;
        }

        /**
         * Only the eye and mouth slots get the offset buttons and the offset marker; the tabard's
         * null slot also yields false.
         */
        public boolean adjustableOffset()
        {
            return slot == AccessorySlot.SLOT_EYE || slot == AccessorySlot.SLOT_MOUTH;
        }
    }

    /**
     * One list row for a regular accessory. The row button carries the instance as its custom
     * data, and the EQUIP action sends its id.
     */
    private class Accessory
    {
        protected int id;
        protected String name;
        protected String description;
        protected RarityLevel level;

        protected Accessory(int id, String name, String description, RarityLevel level)
        {
            this.id = id;
            this.name = name;
            this.description = description;
            this.level = level;
        }

        public int getId()
        {
            return id;
        }

        public RarityLevel getLevel() { return level; }

        public String getName()
        {
            return name;
        }

        public String getDescription()
        {
            return description;
        }
    }

    /**
     * One list row for a tabard. textureUrl and texture are never set by the shown code; the
     * equipped tabard's image comes from the tabard Parameter instead.
     */
    private class Tabard
    {
        protected int id;
        protected String name;
        protected String description;
        protected RarityLevel level;
        protected String textureUrl;
        protected kq texture;

        protected Tabard(int id, String name, String description, RarityLevel level)
        {
            this.id = id;
            this.name = name;
            this.description = description;
            this.level = level;
        }

        public int getId()
        {
            return id;
        }

        public RarityLevel getLevel() { return level; }

        public String getName()
        {
            return name;
        }

        public String getDescription()
        {
            return description;
        }
    }

    private int guiWidth = 384;
    private int guiHeight = 221;
    private int guiLeft;
    private int guiTop;
    /**
     * The constructor puts an empty list for each AccessoryType at its getIndex() position, so
     * addAccessory and b() can index the array without a null check.
     */
    public ArrayList<Accessory>[] accessoriesByType = new ArrayList[AccessoryType.values().length];
    /**
     * One vertical offset per AccessorySlot, starting at 0. The MOVE_UP and MOVE_DOWN actions keep
     * it within -3..3, but setAccessoriesOffset itself does not clamp.
     */
    public int[] accessoriesOffsetBySlot = new int[AccessorySlot.values().length];
    public ArrayList<Tabard> tabards = new ArrayList<Tabard>();
    private int rotationY;
    /**
     * Null means grid view; any other value means the list view for that slot. b(), the draw
     * method and the close handling all branch on it.
     */
    private Slot currentSlot;
    private ExtendableDrawArea tooltipArea;
    private ExtendableDrawArea overlayArea;
    /**
     * One-based page in the list view. pageCount is recomputed by every list rebuild in b(), and
     * NEXT and PREVIOUS keep currentPage within 1..pageCount.
     */
    private int currentPage;
    private int pageCount;
    /**
     * Mouse position saved at the end of each draw, so the drag uses the movement since the
     * previous frame.
     */
    private float oldMouseX;
    private float oldMouseY;
    private int characterYaw;
    private int characterPitch;
    /**
     * Set while mouse button 0 is held, between a(int,int,int) and b(int,int,int); while it is
     * true, each draw turns mouse movement into preview rotation.
     */
    private boolean clickPressed;
    /**
     * Dirty flag: handlers set it instead of calling b() directly, and the next draw rebuilds the
     * buttons, then clears it.
     */
    private boolean needUpdate;

    /**
     * The constructor sets guiHeight to 242, replacing the field's starting value, so b() centres
     * and draws the screen with that height.
     */
    public GuiAccessories(MfPluginAccessory mfPluginAccessory)
    {
        plugin = mfPluginAccessory;
        // Both areas use the same texture but different setAllElement arguments. tooltipArea is
        // passed to every tooltip, and overlayArea is the hovered look of the grid slot buttons.
        tooltipArea = new ExtendableDrawArea(minefieldAccessoryGuiTextures, TEXTURE_SIZE, TEXTURE_SIZE);
        tooltipArea.setAllElement(263, 245, 4);

        overlayArea = new ExtendableDrawArea(minefieldAccessoryGuiTextures, TEXTURE_SIZE, TEXTURE_SIZE);
        overlayArea.setAllElement(275, 245, 4);

        p = true;
        guiWidth = 384;
        guiHeight = 242;
        currentSlot = null;
        currentPage = 1;
        pageCount = 1;

        for (AccessoryType type : AccessoryType.values())
        {
            accessoriesByType[type.getIndex()] = new ArrayList<Accessory>();
        }
    }

    public int getAccessoriesOffset(AccessorySlot slot)
    {
        return accessoriesOffsetBySlot[slot.getIndex()];
    }

    /**
     * Stores the value as given, with no clamping and no send; the button handler does both.
     */
    public void setAccessoriesOffset(AccessorySlot slot, int offset)
    {
        accessoriesOffsetBySlot[slot.getIndex()] = offset;
    }

    /**
     * Adds 2 to rotationY on every call; nothing else in the shown code reads rotationY.
     */
    public void e()
    {
        rotationY = rotationY + 2;
    }

    /**
     * Dispatches a click by the id stored in button.k. Every branch that changes the view sets
     * needUpdate, so the new button set appears on the next frame and not during this click.
     */
    protected void a(bfm button)
    {
        // Utiliser la ButtonAction

        ButtonAction action = ButtonAction.byId(button.k);

        switch (action)
        {
            // Two-level back: from a list it returns to the grid and leaves the entity untouched;
            // only from the grid does it call j.h_2.q().
            case CLOSE:
                if (currentSlot != null)
                {
                    currentSlot = null;
                    needUpdate = true;
                }
                else
                {
                    j.h_2.q();
                }
                break;

            case MOVE_DOWN:
                if (currentSlot != null)
                {
                    // Lowers the offset by one but not below -3, then sends the stored value, so a
                    // click at -3 sends -3 again. MOVE_UP mirrors this with an upper bound of 3.
                    setAccessoriesOffset(currentSlot.getSlot(), Math.max(-3, getAccessoriesOffset(currentSlot.getSlot()) - 1));
                    plugin.sendChangeAccessoryOffset(currentSlot.getSlot(), getAccessoriesOffset(currentSlot.getSlot()));
                }
                break;

            case MOVE_UP:
                if (currentSlot != null)
                {
                    setAccessoriesOffset(currentSlot.getSlot(), Math.min(3, getAccessoriesOffset(currentSlot.getSlot()) + 1));
                    plugin.sendChangeAccessoryOffset(currentSlot.getSlot(), getAccessoriesOffset(currentSlot.getSlot()));
                }
                break;

            // The slot comes from the button's custom data, which b() sets to the Slot constant on
            // each grid button. Choosing a slot always restarts at page 1.
            case VIEW_LIST:
                if (button instanceof GuiCustomizableButton)
                {
                    GuiCustomizableButton customizableButton = (GuiCustomizableButton) button;
                    Object customData = customizableButton.getCustomData();

                    if (customData instanceof Slot)
                    {
                        Slot selectedSlot = (Slot) customData;
                        currentSlot = selectedSlot;
                        currentPage = 1;
                    }
                }
                // Set even when the custom data is not a Slot, so a stray VIEW_LIST click still
                // forces a rebuild.
                needUpdate = true;
                break;

            case NEXT:
                if (currentPage < pageCount)
                {
                    currentPage++;
                    needUpdate = true;
                }
                break;

            case PREVIOUS:
                if (currentPage > 1)
                {
                    currentPage--;
                    needUpdate = true;
                }
                break;

            // Only sends the request. The equipped check icons in the list change only when a
            // later rebuild reads the new state, for example after notifyAccessoryChanged.
            case EQUIP:
                if (button instanceof GuiCustomizableButton)
                {
                    GuiCustomizableButton customizableButton = (GuiCustomizableButton) button;
                    Object customData = customizableButton.getCustomData();

                    if (customData instanceof Accessory)
                    {
                        Accessory accessory = (Accessory) customData;

                        // An Accessory in the tabard view sends nothing; tabards go through the
                        // separate sendEquipTabard path below.
                        if (!currentSlot.isTabard())
                        {
                            plugin.sendEquipAccessory(currentSlot.getSlot(), accessory.getId());
                        }
                    }
                    else if (customData instanceof Tabard)
                    {
                        Tabard tabard = (Tabard) customData;
                        plugin.sendEquipTabard(tabard.getId());
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Inserts into the list for accessoryType so that higher rarity comes first, and names ascend
     * within a rarity. No check is made for a repeated id, so adding the same accessory twice
     * gives two rows.
     */
    public void addAccessory(int accessoryId, AccessoryType accessoryType, int levelId, String name, String description)
    {
        RarityLevel level = RarityLevel.fromId(levelId);
        Accessory newAccessory = new Accessory(accessoryId, name, description, level);
        ArrayList<Accessory> accessories = accessoriesByType[accessoryType.getIndex()];


        // Example: with [EPIC "Crown", COMMON "Cap"], adding RARE "Band" passes index 0 (level 2
        // is not below 1) and stops at index 1 (level 0 < 1). The result is EPIC, RARE, COMMON.
        for (int i = 0; i < accessories.size(); i++)
        {
            Accessory other = accessories.get(i);

            if (other.getLevel().getLevelId() < newAccessory.getLevel().getLevelId())
            {
                accessories.add( i , newAccessory);
                return;
            }

            // Within the same level, the new entry goes before the first name that sorts after it.
            // An equal name does not stop the scan, so duplicates land after the existing one.
            if (other.getLevel().getLevelId() == newAccessory.getLevel().getLevelId())
            {
                if (other.getName().compareTo(newAccessory.getName()) > 0)
                {
                    accessories.add( i , newAccessory);
                    return;
                }
            }
        }

        // Reached when no later position was found, for example with an empty list or a new entry
        // that is the lowest rarity with the largest name.
        accessories.add(newAccessory);
    }

    /**
     * Same ordering rule as addAccessory (rarity descending, then name ascending), applied to the
     * single tabard list.
     */
    public void addTabard(int tabardId, int levelId, String name, String description)
    {
        RarityLevel level = RarityLevel.fromId(levelId);
        Tabard tabard = new Tabard(tabardId,name, description, level);


        for (int i = 0; i < tabards.size(); i++)
        {
            Tabard other = tabards.get(i);

            if (other.getLevel().getLevelId() < tabard.getLevel().getLevelId())
            {
                tabards.add( i , tabard);
                return;
            }

            if (other.getLevel().getLevelId() == tabard.getLevel().getLevelId())
            {
                if (other.getName().compareTo(tabard.getName()) > 0)
                {
                    tabards.add( i , tabard);
                    return;
                }
            }
        }

        tabards.add(tabard);
    }

    /**
     * Rebuilds every button from the current state: centres the screen, clears n, then adds either
     * the grid buttons or one page of list rows plus navigation. It must run again after any
     * change to currentSlot, currentPage or the lists, which is what needUpdate triggers.
     */
    public void b()
    {
        guiLeft = (l_2 - guiWidth) / 2;
        guiTop = (m - guiHeight) / 2;
        // Cleared first so buttons from the previous mode or page never stay alongside the new
        // ones.
        this.n.clear();

        // Grid mode: one VIEW_LIST button per Slot constant, each carrying its Slot as custom
        // data, plus a close button at the top right.
        if (currentSlot == null)
        {
            for (Slot slot : Slot.values())
            {
                GuiCustomizableButton button = new GuiCustomizableButton(ButtonAction.VIEW_LIST.getId(), guiLeft + slot.getPosX(), guiTop + slot.getPosY(), slot.getWidth(), slot.getHeight(), minefieldAccessoryGuiTextures, TEXTURE_SIZE, TEXTURE_SIZE);
                button.setAreaState(ButtonState.HOVERED, overlayArea);
                button.setCustomData(slot);
                button.addTooltip(i18n(slot.name().toLowerCase()), 200, tooltipArea, -1);
                this.n.add(button);
            }

            GuiCustomButton closeButton = new GuiCustomButton(ButtonAction.CLOSE.getId(), guiLeft + 336, guiTop + 7, 36, 20, "", minefieldAccessoryGuiTextures, TEXTURE_SIZE, TEXTURE_SIZE);
            closeButton.setTexturePosition(ButtonState.NORMAL, 297, 291);
            closeButton.setTexturePosition(ButtonState.HOVERED, 334, 291);
            this.n.add(closeButton);
        }
        else
        {
            if (currentSlot.isTabard())
            {
                int posY = 0;

                // Integer division truncates toward zero, so 0 tabards gives (-1/11)+1 = 1 page
                // and 23 gives 22/11+1 = 3 pages. pageCount is therefore at least 1.
                pageCount = ((tabards.size() - 1) / 11) + 1;

                if (pageCount > 0)
                {
                    posY = 17;

                    // Shows up to 11 rows per page. Page 2 of 23 covers indices 11 to 21, and the
                    // rows sit 17 px apart starting at guiTop+17, so the eleventh row starts at
                    // guiTop+187, above the navigation row at +210.
                    for (int i = (currentPage - 1) * 11; i < Math.min(currentPage * 11, tabards.size()); i++)
                    {
                        Tabard tabard = tabards.get(i);
                        GuiCustomizableButton button = new GuiCustomizableButton(ButtonAction.EQUIP.getId(), guiLeft + 143, guiTop + posY, 213, 17, minefieldAccessoryGuiTextures, TEXTURE_SIZE, TEXTURE_SIZE);
                        button.addText(2, 6, tabard.getLevel().getColor(), tabard.getName(), false);
                        button.setCustomData(tabard);
                        button.addIcon(0, 18, 24, 490, 214, 1);
                        button.addTooltip(tabard.description, 200, tooltipArea, -1);
                        // The equipped tabard is whichever one matches param_int of the tabard
                        // Parameter. With no Parameter, every row gets the unchecked icon.
                        Parameter param = j.h_2.getParameter(EnumParameterTypes.Tabard);

                        if (param != null)
                        {
                            if (param.param_int == tabard.getId())
                            {
                                button.addIcon(204, 5, 263, 266, 10, 10);
                            }
                            else
                            {
                                button.addIcon(204, 5, 275, 266, 10, 10);
                            }
                        }
                        else
                        {
                            button.addIcon(204, 5, 275, 266, 10, 10);
                        }

                        this.n.add(button);
                        posY += 17;
                    }
                }
            }
            else
            {
                int posY = 0;

                // The list is chosen by the slot's AccessoryType, not by the slot itself, so any
                // slots that share a type show the same accessories.
                ArrayList<Accessory> accessories = accessoriesByType[currentSlot.getSlot().getType().getIndex()];

                pageCount = ((accessories.size() - 1) / 11) + 1;

                if (pageCount > 0)
                {
                    posY = 17;

                    for (int i = (currentPage - 1) * 11; i < Math.min(currentPage * 11, accessories.size()); i++)
                    {
                        Accessory accessory = accessories.get(i);
                        GuiCustomizableButton button = new GuiCustomizableButton(ButtonAction.EQUIP.getId(), guiLeft + 143, guiTop + posY, 213, 17, minefieldAccessoryGuiTextures, TEXTURE_SIZE, TEXTURE_SIZE);
                        button.addText(2, 6, accessory.getLevel().getColor(), accessory.getName(), false);
                        button.setCustomData(accessory);
                        button.addIcon(0, 18, 24, 490, 214, 1);
                        button.addTooltip(accessory.getDescription(), 200, tooltipArea, -1);

                        // Read once per row from j.h_2; the row with the same accessory id as the
                        // current accessory gets the checked icon, and all others get the
                        // unchecked one.
                        fr.zalrabex.plugin.accessory.Accessory currentAccessory = j.h_2.getAccessory(currentSlot.getSlot());

                        if (currentAccessory != null)
                        {
                            if (currentAccessory.getAccessoryId() == accessory.getId())
                            {
                                button.addIcon(204, 5, 263, 266, 10, 10);
                            }
                            else
                            {
                                button.addIcon(204, 5, 275, 266, 10, 10);
                            }
                        }
                        else
                        {
                            button.addIcon(204, 5, 275, 266, 10, 10);
                        }

                        this.n.add(button);
                        posY += 17;
                    }
                }
            }

            // Previous and next are added only when there is a page in that direction. The close
            // button is always added and sends the view back to the grid.
            if (currentPage > 1)
            {
                GuiCustomButton upButton = new GuiCustomButton(ButtonAction.PREVIOUS.getId(), guiLeft + 145, guiTop + 210, 19, 9, "", minefieldAccessoryGuiTextures, TEXTURE_SIZE, TEXTURE_SIZE);
                upButton.setTexturePosition(ButtonState.NORMAL, 299, 267);
                upButton.setTexturePosition(ButtonState.HOVERED, 339, 267);
                this.n.add(upButton);
            }

            if (currentPage < pageCount)
            {
                GuiCustomButton downButton = new GuiCustomButton(ButtonAction.NEXT.getId(), guiLeft + 165, guiTop + 210, 19, 9, "", minefieldAccessoryGuiTextures, TEXTURE_SIZE, TEXTURE_SIZE);
                downButton.setTexturePosition(ButtonState.NORMAL, 299 + 20, 267);
                downButton.setTexturePosition(ButtonState.HOVERED, 339 + 20, 267);
                this.n.add(downButton);
            }

            GuiCustomButton closeButton = new GuiCustomButton(ButtonAction.CLOSE.getId(), guiLeft + 185, guiTop + 210, 19, 9, "", minefieldAccessoryGuiTextures, TEXTURE_SIZE, TEXTURE_SIZE);
            closeButton.setTexturePosition(ButtonState.NORMAL, 299, 267 + 10);
            closeButton.setTexturePosition(ButtonState.HOVERED, 299 + 20, 267 + 10);
            this.n.add(closeButton);

            // Only the eye and mouth lists get the offset buttons, which sit to the right of the
            // page buttons on the same row.
            if (currentSlot.adjustableOffset())
            {
                GuiCustomButton downButton = new GuiCustomButton(ButtonAction.MOVE_DOWN.getId(), guiLeft + 287, guiTop + 210, 36, 15, "", minefieldAccessoryGuiTextures, TEXTURE_SIZE, TEXTURE_SIZE);
                downButton.setTexturePosition(ButtonState.NORMAL, 299, 245);
                downButton.setTexturePosition(ButtonState.HOVERED, 299, 245);
                this.n.add(downButton);

                GuiCustomButton upButton = new GuiCustomButton(ButtonAction.MOVE_UP.getId(), guiLeft + 287 + 36, guiTop + 210, 35, 15, "", minefieldAccessoryGuiTextures, TEXTURE_SIZE, TEXTURE_SIZE);
                upButton.setTexturePosition(ButtonState.NORMAL, 299 + 36, 245);
                upButton.setTexturePosition(ButtonState.HOVERED, 299 + 36, 245);
                this.n.add(upButton);
            }
        }
    }

    protected void drawGuiContainerForegroundLayer()
    {
        bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Per-frame draw. It rebuilds if needed, draws the background, applies the drag, and draws the
     * preview; it then draws either the list panel or the equipped accessories in their grid
     * slots, and finally super.a for the buttons. The mouse position is saved last for the next
     * frame's drag.
     */
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        // The lazy rebuild happens here, before any drawing, so a click handled between frames is
        // reflected in this frame's buttons.
        if (needUpdate)
        {
            b();
            needUpdate = false;
        }

        int relativeCursorPosX = mouseX - guiLeft;
        int relativeCursorPosY = mouseY - guiTop;

        j.N().a(minefieldAccessoryGuiTextures);
        e = -250;
        bfi.a(this.guiLeft, this.guiTop, 0, 0, this.guiWidth, this.guiHeight, TEXTURE_SIZE, TEXTURE_SIZE);

        if (clickPressed)
        {
            // Drag deltas: moving the mouse 10 px right between frames lowers yaw by 10, and
            // moving it 5 px down raises pitch by 5. Pitch is then held within -45..45, while yaw
            // is unbounded.
            characterYaw = (int) (characterYaw + (oldMouseX - mouseX));
            characterPitch = (int) (characterPitch - (oldMouseY - mouseY));
            characterPitch = Math.min(characterPitch, 45);
            characterPitch = Math.max(characterPitch, -45);
        }

        e = 0;

        bqg.B();
        // The preview is drawn at scale 70 with the drag angles; drawEntityOnScreen restores the
        // entity's own angles afterwards.
        drawEntityOnScreen(guiLeft + 51 + 14, guiTop + 75 + 105, 70, characterYaw, characterPitch, j.h_2, partialTicks);
        bqg.C();

        // In list mode, the list panel is drawn over the grid area and the per-slot accessory
        // previews below are skipped.
        if (currentSlot != null)
        {
            drawAccessoryList();
        }

        bqg.G();
        bqg.c((float)this.guiLeft, (float)this.guiTop, 100.0F);

        // Positions inside this block are slot offsets without guiLeft/guiTop, which were passed
        // to the bqg.c call just before it.
        if (currentSlot == null)
        {
            bqg.B();
            beq.b();
            for (Slot slot : Slot.values())
            {
                // The tabard slot shows the image looked up from the tabard Parameter's param_str
                // through j.Y(). With no Parameter or no image, the slot is left empty.
                if (slot.isTabard())
                {
                    Parameter param = j.h_2.getParameter(EnumParameterTypes.Tabard);

                    if (param != null)
                    {
                        kq tabardTexture = j.Y().loadMinefieldImageOrGetFromCache(param.param_str);

                        if (tabardTexture != null)
                        {
                            j.N().a(tabardTexture);
                            // Three fixed regions of a 128×64 source image are drawn inside the
                            // tabard slot, the second and third 38 px lower and the third also 18
                            // px to the right.
                            a(slot.getPosX() + 10, slot.getPosY() + 8, 2, 2, 16, 19, 32, 38, 128, 64);
                            a(slot.getPosX() + 10, slot.getPosY() + 8 + 38, 2, 33, 7, 16, 14, 32, 128, 64);
                            a(slot.getPosX() + 10 + 18, slot.getPosY() + 8 + 38, 20, 33, 7, 16, 14, 32, 128, 64);
                        }
                    }
                }
                else
                {
                    // Each other slot renders its current accessory, if any, after calls that
                    // differ per slot. Slots without a case in the switch, such as the two wrist
                    // slots, get no per-slot calls before render.
                    fr.zalrabex.plugin.accessory.Accessory currentAccessory = j.h_2.getAccessory(slot.getSlot());

                    if (currentAccessory != null)
                    {
                        // Paired with the bqg.H() after render, so each slot's switch calls sit
                        // between this pair.
                        bqg.G();

                        switch (slot)
                        {
                            case GUI_SLOT_ARM_LEFT:
                                bqg.c(slot.getPosX() + 13, slot.getPosY() + 20, 0.0F);
                                bqg.b(-40.0F, -40.0F, 40.0F);
                                bqg.b(30.0F, 1.0F, -1.0F, 0.0F);
                                break;
                            case GUI_SLOT_ARM_RIGH:
                                bqg.c(slot.getPosX() + 13, slot.getPosY() + 20, 0.0F);
                                bqg.b(-40.0F, -40.0F, 40.0F);
                                bqg.b(30.0F, 1.0F, -1.0F, 0.0F);
                                break;
                            case GUI_SLOT_BACK:
                                bqg.c(slot.getPosX() + 20, slot.getPosY() + 15, 0.0F);
                                bqg.b(-40.0F, -40.0F, 40.0F);
                                bqg.b(30.0F, 1.0F, -1.0F, 0.0F);
                                break;
                            case GUI_SLOT_CHESTPLATE:
                                bqg.c(slot.getPosX() + 23, slot.getPosY() + 10, 0.0F);
                                bqg.b(-30.0F, -30.0F, 30.0F);
                                bqg.b(15.0F, 1.0F, -1.0F, 0.0F);
                                bqg.b(180.0F, 0.0F, 1.0F, 0.0F);
                                break;
                            case GUI_SLOT_EYE:
                                bqg.c(slot.getPosX() + 13, slot.getPosY() + 23, 0.0F);
                                bqg.b(-30.0F, -30.0F, 30.0F);
                                bqg.b(30.0F, 1.0F, -1.0F, 0.0F);
                                break;
                            case GUI_SLOT_FOOT_LEFT:
                                bqg.c(slot.getPosX() + 10, slot.getPosY() - 6, 0.0F);
                                bqg.b(-30.0F, -30.0F, 30.0F);
                                bqg.b(30.0F, 1.0F, -1.0F, 0.0F);
                                break;
                            case GUI_SLOT_FOOT_RIGHT:
                                bqg.c(slot.getPosX() + 10, slot.getPosY() - 6, 0.0F);
                                bqg.b(-30.0F, -30.0F, 30.0F);
                                bqg.b(30.0F, 1.0F, 1.0F, 0.0F);
                                break;
                            case GUI_SLOT_HAND_LEFT:
                                bqg.c(slot.getPosX() + 22, slot.getPosY(), 0.0F);
                                bqg.b(-40.0F, -40.0F, 40.0F);
                                bqg.b(30.0F, 1.0F, -1.0F, 0.0F);
                                break;
                            case GUI_SLOT_HAND_RIGHT:
                                bqg.c(slot.getPosX() + 22, slot.getPosY(), 0.0F);
                                bqg.b(-40.0F, -40.0F, 40.0F);
                                bqg.b(30.0F, 1.0F, 1.0F, 0.0F);
                                break;
                            case GUI_SLOT_HAT:
                                bqg.c(slot.getPosX() + 18, slot.getPosY() + 35, 0.0F);
                                bqg.b(-40.0F, -40.0F, 40.0F);
                                bqg.b(30.0F, -1.0F, 1.0F, 0.0F);
                                break;
                            case GUI_SLOT_LEG_LEFT:
                                bqg.c(slot.getPosX() + 12, slot.getPosY() + 18, 0.0F);
                                bqg.b(-40.0F, -40.0F, 40.0F);
                                bqg.b(30.0F, 1.0F, -1.0F, 0.0F);
                                break;
                            case GUI_SLOT_LEG_RIGHT:
                                bqg.c(slot.getPosX() + 12, slot.getPosY() + 18, 0.0F);
                                bqg.b(-40.0F, -40.0F, 40.0F);
                                bqg.b(30.0F, 1.0F, -1.0F, 0.0F);
                                break;
                            case GUI_SLOT_MOUTH:
                                bqg.c(slot.getPosX() + 16, slot.getPosY() + 25, 0.0F);
                                bqg.b(-40.0F, -40.0F, 40.0F);
                                bqg.b(30.0F, 1.0F, 1.0F, 0.0F);
                                break;
                            case GUI_SLOT_PET:
                                bqg.c(slot.getPosX() + 6, slot.getPosY() + 27, 0.0F);
                                bqg.b(-30.0F, -30.0F, 30.0F);
                                bqg.b(30.0F, 1.0F, 1.0F, 0.0F);
                                bqg.b(180.0F, 0.0F, 1.0F, 0.0F);
                                break;
                            case GUI_SLOT_SHOULDER_LEFT:
                                bqg.c(slot.getPosX() + 20, slot.getPosY() + 23, 0.0F);
                                bqg.b(-40.0F, -40.0F, 40.0F);
                                bqg.b(30.0F, 1.0F, 1.0F, 0.0F);
                                break;
                            case GUI_SLOT_SHOULDER_RIGHT:
                                bqg.c(slot.getPosX() + 13, slot.getPosY() + 23, 0.0F);
                                bqg.b(-40.0F, -40.0F, 40.0F);
                                bqg.b(30.0F, 1.0F, -1.0F, 0.0F);
                                bqg.b(180.0F, 0.0F, 1.0F, 0.0F);
                                break;
                        }

                        currentAccessory.render(partialTicks, false);
                        bqg.H();
                    }
                }
            }

            beq.a();
            bqg.C();
        }

        beq.a();
        GL11.glDisable(2896);
        bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
        j.N().a(minefieldAccessoryGuiTextures);
        bqg.c(1.0F, 1.0F, 1.0F, 1.0F);
        this.drawGuiContainerForegroundLayer();
        bqg.H();

        e = 0.0F;

        super.a(mouseX, mouseY, partialTicks);

        // Saved after drawing, so the next frame's drag delta is measured from this frame's mouse
        // position.
        oldMouseX = mouseX;
        oldMouseY = mouseY;
    }

    /**
     * Draws the list panel and, for eye and mouth, a marker whose x follows the slot offset by 10
     * px per step. An offset of -3 puts it at guiLeft+290 and +3 at guiLeft+350.
     */
    private void drawAccessoryList()
    {
        j.N().a(minefieldAccessoryGuiTextures);

        a(guiLeft + 121, guiTop + 3, 0, 242, 263, 238, TEXTURE_SIZE, TEXTURE_SIZE);

        if (!currentSlot.isTabard() && currentSlot.adjustableOffset())
        {
            GL11.glTranslated(0D, 0D, 100D);
            // The glTranslated by +100 and -100 around this draw cancel out, so later drawing
            // keeps its depth.
            a(guiLeft + 320 + getAccessoriesOffset(currentSlot.getSlot()) * 10, guiTop + 208, 372, 242, 5, 9, TEXTURE_SIZE, TEXTURE_SIZE);
            GL11.glTranslated(0D, 0D, -100D);
        }
    }

    /**
     * Draws the entity with given angles by overwriting five of its rotation fields, rendering it,
     * then writing the saved values back. Without the restore, the preview's drag angles would
     * stay on the entity after this call.
     */
    public void drawEntityOnScreen(int x, int y, int scale, float yaw, float pitch, sw entity, float partualTicks)
    {
        bqg.h();
        bqg.G();
        bqg.c(x, y, 150.0F);
        bqg.b((float)(-scale), (float)scale, (float)scale);
        bqg.b(180.0F, 0.0F, 0.0F, 1.0F);
        float backupRenderYawOffset = entity.aN;
        float backupRotationYaw = entity.v;
        float backupRotationPitch = entity.w;
        float backupPrevRotationYawHead = entity.aQ;
        float backupRotatyonYawHead = entity.aP;
        bqg.b(135.0F, 0.0F, 1.0F, 0.0F);
        beq.b();
        bqg.b(-135.0F, 0.0F, 1.0F, 0.0F);
        // Body and head fields all get the same yaw so the whole model turns together. pitch is
        // only written to w.
        entity.aN = yaw;
        entity.v = yaw;
        entity.w = pitch;

        entity.aP = entity.v;
        entity.aQ = entity.v;

        bqg.c(0.0F, 0.0F, 0.0F);
        bur renderManager = bes.z().ac();
        renderManager.a(180.0F);
        // renderManager.a(false) before the render is undone by a(true) after it, so that setting
        // is back to true when this method returns.
        renderManager.a(false);

        renderManager.a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, false);

        renderManager.a(true);
        entity.aN = backupRenderYawOffset;
        entity.v = backupRotationYaw;
        entity.w = backupRotationPitch;
        entity.aQ = backupPrevRotationYawHead;
        entity.aP = backupRotatyonYawHead;
        bqg.H();
        beq.a();
        bqg.E();
        bqg.g(cdb.r);
        bqg.z();
        bqg.g(cdb.q);
    }

    /**
     * Only button 0 starts a drag; the call still passes through to super.a, so button clicks also
     * work while dragging begins.
     */
    protected void a(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        if (mouseButton == 0)
        {
            clickPressed = true;
        }

        super.a(mouseX, mouseY, mouseButton);
    }

    /**
     * A release with state 0 ends the drag; other states leave clickPressed as it was.
     */
    protected void b(int mouseX, int mouseY, int state)
    {
        if (state == 0)
        {
            clickPressed = false;
        }

        super.b(mouseX, mouseY, state);
    }

    /**
     * Only marks the buttons stale; the equipped check icons are rebuilt on the next draw.
     */
    public void notifyAccessoryChanged()
    {
        needUpdate = true;
    }

    /**
     * Only keyCode 1 is handled, and other keys do nothing; super is not called here.
     */
    protected void a(char typedChar, int keyCode) throws IOException
    {
        // Like CLOSE: from a list it returns to the grid, and only from the grid does it call
        // j.a(null), then j.o() when j.m is null.
        if (keyCode == 1)
        {
            if (currentSlot != null)
            {
                currentSlot = null;
                needUpdate = true;
            }
            else
            {
                j.a((bho) null);

                if (j.m == null)
                {
                    j.o();
                }
            }
        }
    }
}
