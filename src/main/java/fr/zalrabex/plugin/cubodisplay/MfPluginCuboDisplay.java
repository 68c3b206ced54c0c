/*
 * Client plugin that draws server-sent shapes in the world and exports item and block data through
 * chat commands. Incoming packets are decoded by type id, and each shape is stored by numeric id
 * in the AreaRenderManager singleton, which renderWorldPass then draws on every pass. The
 * "exports" command fills exportDirectory and raises exportIcons, and the next renderScreenPass
 * uses both to save two PNG icons per item stack and block. The "exports-we" command writes one
 * hand-built JSON object per block in the "minefield" namespace, holding its state-to-data tables
 * and material properties.
 */
package fr.zalrabex.plugin.cubodisplay;

import static org.lwjgl.opengl.GL11.GL_DEPTH_BUFFER_BIT;
import static org.lwjgl.opengl.GL11.GL_MODELVIEW;
import static org.lwjgl.opengl.GL11.GL_PROJECTION;

import com.google.common.collect.Sets;
import com.google.gson.JsonObject;

import fr.zalrabex.block.BlockCandle;
import fr.zalrabex.block.BlockGroundDecoration;
import fr.zalrabex.block.BlockMinefieldFurnace;
import fr.zalrabex.block.BlockMinefieldNinePositions;
import fr.zalrabex.block.BlockMinefieldRotate;
import fr.zalrabex.block.BlockQuarterBlock;
import fr.zalrabex.block.BlockRope;
import fr.zalrabex.block.BlockVerticalSlab;
import fr.zalrabex.block.BlockVerticalStairs;
import fr.zalrabex.plugin.IChatCommandPlugin;
import fr.zalrabex.plugin.INetworkPlugin;
import fr.zalrabex.plugin.IRenderPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.PluginManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.BlockDirectional;
import unnamed.BlockDoor;
import unnamed.all;
import unnamed.BlockLadder;
import unnamed.aqy;
import unnamed.BlockTrapDoor;
import unnamed.alu;
import unnamed.alv;
import unnamed.aej;
import unnamed.sn;
import unnamed.EnumPushReaction;
import unnamed.Framebuffer;
import unnamed.bqg;
import unnamed.HiddenItemsConfig;
import unnamed.afh;
import unnamed.afj;
import unnamed.bes;
import unnamed.dd;
import unnamed.et;
import unnamed.beq;
import unnamed.bvh;
import unnamed.kq;
import unnamed.ScreenShotHelper;

/**
 * One instance serves as network, render and chat handler, but init itself only calls
 * registerNetworkEvent; the fields below are shared between the chat command path and the later
 * screen render pass.
 */
public class MfPluginCuboDisplay extends MfPlugin implements INetworkPlugin, IRenderPlugin, IChatCommandPlugin {

    /**
     * Set by init and kept for the plugin's lifetime.
     */
    PluginManager pm;

    ArrayList<CuboDisplay> cubos = new ArrayList<CuboDisplay>();

    /**
     * Raised by exportsData and cleared by renderScreenPass before it renders, so one "exports"
     * command produces at most one icon export.
     */
    boolean exportIcons = false;

    /**
     * Replaced by each export command with a new temp directory. renderItemStack reads it, so if
     * "exports-we" runs before the pending icon pass, the icons land in the newer directory.
     */
    File exportDirectory;

    public MfPluginCuboDisplay(String pluginName) {
        super(pluginName);
    }

    /**
     * Stores the manager and subscribes this plugin to network events, which is what lets
     * onRecievePacket receive anything.
     */
    @Override
    public void init(PluginManager pm) {
        this.pm = pm;
        pm.registerNetworkEvent(this);
    }

    /**
     * Rendu
     */
    @Override
    public void renderWorldPass(int renderPass, float partialTick) {
        // renderPass is not checked, so the stored areas are drawn on every world pass that
        // reaches this method. partialTick is passed on unchanged.
        AreaRenderManager.getInstance().render(partialTick);
    }

    /**
     * Does nothing unless an "exports" command has armed exportIcons. It then sets up a 16 by 16
     * drawing area and renders every item sub-stack, then every block, writing two PNGs per stack
     * into exportDirectory.
     */
    @Override
    public void renderScreenPass() {

        if (!exportIcons) {
            return;
        }
        // The flag is cleared before any rendering, so an exception thrown partway through an
        // export does not restart the export on every following frame.
        exportIcons = false;

        // setup

        // glViewport(x,y,width,height)
        bqg.viewport(0, 0, 16, 16);

        bqg.n(GL_PROJECTION);
        bqg.F();

        bqg.n(GL_MODELVIEW);
        bqg.F();

        bqg.clear(GL_DEPTH_BUFFER_BIT);

        bqg.n(GL_PROJECTION);
        bqg.F();
        // The view spans 0 to 16 on both axes, with 16 at the bottom and 0 at the top. This gives
        // one unit per pixel of the 16 by 16 viewport. Depth runs from 1000 to 3000, so the -2000
        // offset that follows sits midway in that range.
        bqg.ortho(0.0D, 16.0D, 16.0D, 0.0D, 1000.0D, 3000.0D);
        bqg.n(GL_MODELVIEW);
        bqg.F();
        bqg.c(0.0F, 0.0F, -2000.0F);

        // This is the same collection that exportsData walks, so each item given an entry in
        // item_template.json also gets icons here, provided it yields sub-items.
        Iterator<afh> itemsIterator = afh.g.iterator();

        beq.b();

        // This renderer is passed to every renderItemStack call, which sets and resets its a_3
        // field around each draw.
        bvh itemRender = bes.z().ad();

        // One framebuffer is reused for every stack in both loops and released only once at the
        // end. Each capture therefore relies on renderItemStack clearing it first.
        Framebuffer framebuffer = new Framebuffer(32, 32, true);

        while (itemsIterator.hasNext()) {
            afh item = itemsIterator.next();

            // Null slots are skipped. An item whose sub-item list comes back empty gets no icon
            // here, while exportsData still writes a data-0 entry for it.
            if (item != null) {
                dd<afj> subItems = dd.a();
                item.a(item, aej.g, subItems);
                for (afj stack : subItems) {
                    // Every sub-stack of an item is saved under the item's own numeric id from
                    // afh.a, so the stacks are told apart only by the stack.j() part of the file
                    // name.
                    renderItemStack(itemRender, framebuffer, afh.a(item), stack);
                }
            }
        }

        // Each non-null block is rendered first as a default stack, and then once more for each
        // extra data value listed by getExtraDataForBlock.
        for (alu block : alu.h) {
            if (block != null) {
                afj stack = new afj(block);

                // rendu
                renderItemStack(itemRender, framebuffer, alu.a(block), stack);

                // This is null for most blocks, and then only the default stack is rendered.
                int[] datas = getExtraDataForBlock(block);

                if (datas != null) {
                    for (int d : datas) {
                        renderItemStack(itemRender, framebuffer, alu.a(block), new afj(block, 1, d));
                    }
                }
            }
        }

        framebuffer.unbindFramebuffer();
        framebuffer.deleteFramebuffer();
    }

    /**
     * Returns the same twelve data values for alv.bg and for alv.bh, and null for any other block.
     * Values 0 and 11 to 13 are not in the list.
     */
    protected int[] getExtraDataForBlock(alu block) {
        int[] datas = null;
        if (block == alv.bg) {
            datas = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 14, 15};
        } else if (block == alv.bh) {
            datas = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 14, 15};
        }
        return datas;
    }

    /**
     * Draws the same stack twice, once over an opaque white background and once over an opaque
     * black one. Each time it clears the framebuffer, binds it without changing the viewport,
     * draws at 0,0 and saves a 16 by 16 capture. Files are named id-value-colour.png. For example,
     * id 35 with stack.j() returning 3 gives "35-3-white.png" and "35-3-black.png". Both captures
     * go into exportDirectory, so that directory must already exist.
     */
    protected void renderItemStack(bvh itemRender, Framebuffer framebuffer, int id, afj stack) {

        // Render white background
        // glClearColor(r,g,b,a)
        framebuffer.setClearColor(1.0F, 1.0F, 1.0F, 1.0F);
        // glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT)
        framebuffer.framebufferClear();
        // bind for drawing, keeping the current viewport
        framebuffer.bindFramebuffer(false);
        // a_3 is set to 200 only for the draw and put back to 0 straight after. This leaves the
        // field at 0 for any rendering that follows.
        itemRender.a_3 = 200.0F;
        // renderItemAndEffectIntoGUI
        itemRender.b(stack, 0, 0);
        itemRender.a_3 = 0.0F;

        // glReadPixels(x,y,width,height)
        ScreenShotHelper.saveScreenshot(
                exportDirectory,
                id + "-" + stack.j() + "-white.png",
                16, 16,
                framebuffer);

        // Render black background
        // glClearColor(r,g,b,a)
        framebuffer.setClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        // glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT)
        framebuffer.framebufferClear();
        // bind for drawing, keeping the current viewport
        framebuffer.bindFramebuffer(false);
        // This repeats the white pass exactly, with only the clear colour and the file suffix
        // changed. The two images differ only in their background.
        itemRender.a_3 = 200.0F;
        // renderItemAndEffectIntoGUI
        itemRender.b(stack, 0, 0);
        itemRender.a_3 = 0.0F;

        // glReadPixels(x,y,width,height)
        ScreenShotHelper.saveScreenshot(
                exportDirectory,
                id + "-" + stack.j() + "-black.png",
                16, 16,
                framebuffer);
    }

    /**
     * Maps the raw type id to a PacketType and silently ignores ids it doesn't know. Each case
     * reads its fields in a fixed order with fixed widths, so the sender must write them in the
     * same order and types. In the case below, a cubo arrives as seven ints with no colour, while
     * a box arrives as six doubles and then an int colour.
     */
    @Override
    public void onRecievePacket(int typeId, et packet) {
        PacketType packetType = PacketType.byTypeId(typeId);
        // byTypeId returns null for any id outside 0 to 6, and switching on a null enum would
        // throw, so this check must stay ahead of the switch.
        if (packetType == null) {
            return;
        }
        switch (packetType) {
            case CLEAR_AREA: {
                // Only the id is read. An id that has no stored area is simply passed on to
                // removeArea.
                int id = packet.readInt();
                AreaRenderManager.getInstance().removeArea(id);
            }
            break;
            case CLEAR_ALL_AREAS: {
                AreaRenderManager.getInstance().removeAll();
            }
            break;
            case RECEIVE_CUBO: {
                int id = packet.readInt();
                int minX = packet.readInt();
                int minY = packet.readInt();
                int minZ = packet.readInt();
                int maxX = packet.readInt();
                int maxY = packet.readInt();
                int maxZ = packet.readInt();

                // The id is removed before the new shape is added, so resending a shape with an id
                // already in use drops the old one first. The circle, block and box cases use the
                // same two steps.
                AreaRenderManager.getInstance().removeArea(id);
                AreaRenderManager.getInstance().addCubo(id, minX, minY, minZ, maxX, maxY, maxZ);
            }
            break;
            case RECEIVE_CIRCLE: {
                int id = packet.readInt();
                double centerX = packet.readDouble();
                double centerY = packet.readDouble();
                double centerZ = packet.readDouble();
                double radius = packet.readDouble();
                // The colour is read as a single int after the four doubles. The manager
                // interprets it; it is not unpacked here.
                int color = packet.readInt();

                AreaRenderManager.getInstance().removeArea(id);
                AreaRenderManager.getInstance().addCircle(id, centerX, centerY, centerZ, radius, color);
            }
            break;
            case RECEIVE_BLOCK: {
                int id = packet.readInt();
                int x = packet.readInt();
                int y = packet.readInt();
                int z = packet.readInt();
                int color = packet.readInt();

                AreaRenderManager.getInstance().removeArea(id);
                AreaRenderManager.getInstance().addBlock(id, x, y, z, color);
            }
            break;
            case RECEIVE_BOX: {
                int id = packet.readInt();
                double minX = packet.readDouble();
                double minY = packet.readDouble();
                double minZ = packet.readDouble();
                double maxX = packet.readDouble();
                double maxY = packet.readDouble();
                double maxZ = packet.readDouble();
                int color = packet.readInt();

                AreaRenderManager.getInstance().removeArea(id);
                AreaRenderManager.getInstance().addBox(id, minX, minY, minZ, maxX, maxY, maxZ, color);
            }
            break;
            // Unlike the other receive cases, nothing is removed first. Each element with a given
            // id is handed to addPathElement as it arrives. This case has no braces, so its locals
            // belong to the whole switch block, and the braces on the earlier cases keep their own
            // id and color locals from clashing with these.
            case RECEIVE_PATH_ELEMENT:
                int id = packet.readInt();
                double x = packet.readDouble();
                double y = packet.readDouble();
                double z = packet.readDouble();
                int color = packet.readInt();

                AreaRenderManager.getInstance().addPathElement(id, x, y, z, color);
                break;
            
            default:
                break;
        }
    }

    /**
     * Wire ids 0 to 6 are fixed in each constant's constructor, not taken from the declaration
     * order. The server's numbering must match these values.
     */
    public enum PacketType {
        CLEAR_AREA(0),
        CLEAR_ALL_AREAS(1),
        RECEIVE_CUBO(2),
        RECEIVE_CIRCLE(3),
        RECEIVE_BLOCK(4),
        
		/** id - minX - minY - minZ - maxX - maxY - maxZ - color */
        RECEIVE_BOX(5),
        /** pathId - X - Y - Z - color */
        RECEIVE_PATH_ELEMENT(6);

        private final int id;

        PacketType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Does a linear scan over the seven constants and returns null when nothing matches.
         * Callers must handle that null result.
         */
        public static PacketType byTypeId(int typeId) {
            for (PacketType packetType : values()) {
                if (packetType.getId() == typeId) {
                    return packetType;
                }
            }
            return null;
        }
    }

    /**
     * A temp file is created only to reserve a unique path, with the nanoTime value as its suffix.
     * The file is then deleted and a directory is made at the same path. Either step failing
     * raises an IOException, which the chat command handlers catch and print.
     */
    private static File createTempDirectory() throws IOException {
        File temp = File.createTempFile("export-minefield-", Long.toString(System.nanoTime()));

        if (!(temp.delete())) {
            throw new IOException("Could not delete temp file: " + temp.getAbsolutePath());
        }

        if (!(temp.mkdir())) {
            throw new IOException("Could not create temp directory: " + temp.getAbsolutePath());
        }

        return temp;
    }

    /**
     * Sets exportDirectory and exportIcons first. The icons themselves are rendered later, on the
     * next renderScreenPass, while this method writes three text files right away. Items go to
     * item_template.json, namespaced block ids go to bukkit_enum_Material.txt, and untranslated
     * keys go to missing_translate.txt. needTranslate is a fresh list from handleChatMessage, and
     * this method only appends to it.
     */
    private void exportsData(ArrayList<String> needTranslate) throws IOException {
        exportDirectory = createTempDirectory();
        System.out.println("Exporting data into " + exportDirectory);
        exportIcons = true;

        Iterator<afh> itemsIterator = afh.g.iterator();

        BufferedWriter itemTemplateWriter = new BufferedWriter(new FileWriter(new File(exportDirectory, "item_template.json")));
        BufferedWriter bukkitEnumWriter = new BufferedWriter(new FileWriter(new File(exportDirectory, "bukkit_enum_Material.txt")));

        BufferedWriter missingTranslate = new BufferedWriter(new FileWriter(new File(exportDirectory, "missing_translate.txt")));

        HashSet<Integer> itemIdDone = Sets.newHashSet();

        // Every entry is written with a trailing comma. The closing "{}]" written later gives the
        // last comma something to precede, so the file stays a valid JSON array. For example, two
        // items produce "[\n{...},\n{...},\n{}]".
        itemTemplateWriter.write("[\n");

        while (itemsIterator.hasNext()) {
            afh item = itemsIterator.next();
            if (item != null) {
                dd<afj> subItems = dd.a();
                item.a(item, aej.g, subItems);
                for (afj stack : subItems) {
                    itemTemplateWriter.write(getItemTemplateJson(item, stack.j(), item.a(stack)) + ",\n");

                    // If the display name comes back as exactly the key plus ".name", no
                    // translation was found for that stack, so the key is recorded for
                    // missing_translate.txt.
                    if (item.getItemStackDisplayName(stack).equals(item.a(stack) + ".name")) {
                        needTranslate.add(item.a(stack) + ".name");
                    }
                }
                // An item that yields no sub-items still gets one entry, with data 0 and the name
                // from item.a() instead of the per-stack name.
                if (subItems.isEmpty()) {
                    itemTemplateWriter.write(getItemTemplateJson(item, 0, item.a()) + ",\n");
                }
                itemIdDone.add(afh.a(item));
            }
        }

        Iterator<alu> blocksIterator = alu.h.iterator();
        while (blocksIterator.hasNext()) {
            alu block = blocksIterator.next();
            if (block != null) {
                String blockName = alu.h.b(block).toString();

                // Only names starting with "minefield:" are written, each as a "NAME(id)," line.
                // For example, "minefield:oak_table" with registry id 300 becomes
                // "MF_OAK_TABLE(300),".
                if (blockName.startsWith("minefield:")) {
                    bukkitEnumWriter.write(getBukkitName(blockName) + "(" + alu.h.a(block) + "),\n");
                }
            }
        }

        itemTemplateWriter.write("{}]\n");

        for (String translate : needTranslate) {
            missingTranslate.write(translate + "\n");
        }

        // The writers are closed only on this success path, and their buffered text reaches disk
        // at that point.
        missingTranslate.close();
        itemTemplateWriter.close();
        bukkitEnumWriter.close();
    }

    /**
     * Builds one flat JSON object for an item stack, holding its numeric id, its data value, its
     * unlocalized name, its registry name and the name derived from that by getBukkitName. Gson's
     * JsonObject handles quoting and escaping here, unlike the hand-built output of "exports-we".
     */
    private String getItemTemplateJson(afh item, int itemData, String unlocalizedName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mcItemId", afh.a(item));
        jsonObject.addProperty("data", itemData);
        jsonObject.addProperty("name", unlocalizedName);

        String mcName = afh.g.b(item).toString();

        jsonObject.addProperty("mcItemName", mcName);

        jsonObject.addProperty("bukkitName", getBukkitName(mcName));

        return jsonObject.toString();
    }

    /**
     * Same fields as the item overload, but the id and registry name are taken from the block
     * registry alu.h.
     */
    private String getItemTemplateJson(alu block, int itemData, String unlocalizedName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mcItemId", alu.a(block));
        jsonObject.addProperty("data", itemData);
        jsonObject.addProperty("name", unlocalizedName);

        String mcName = alu.h.b(block).toString();

        jsonObject.addProperty("mcItemName", mcName);

        jsonObject.addProperty("bukkitName", getBukkitName(mcName));

        return jsonObject.toString();
    }

    /**
     * Removes the first ten characters, which is the length of "minefield:", and upper-cases the
     * rest behind "MF_". The prefix is not checked, so a name from another namespace also loses
     * its first ten characters, and a name shorter than ten characters throws
     * StringIndexOutOfBoundsException.
     */
    private String getBukkitName(String mcName) {
        return "MF_" + mcName.substring("minefield:".length()).toUpperCase();
    }

    /**
     * Returns true when the text matches one of its commands and false otherwise. Only the
     * viewHiddenItem check ignores case; the other commands must match exactly. Export failures
     * are printed and the command still counts as handled.
     */
    @Override
    public boolean handleChatMessage(String command) {
        if (command.equals("reset")) {
            AreaRenderManager.getInstance().removeAll();
            return true;
        }

        ArrayList<String> needTranslate = new ArrayList<String>();

        if (command.equals("exports")) {
            try {
                exportsData(needTranslate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }

        if (command.equalsIgnoreCase("viewHiddenItem")) {
            // This sets a static flag, so it affects every reader of HiddenItemsConfig.viewHidden.
            // No command here sets it back.
            HiddenItemsConfig.viewHidden = true;
            return true;
        }

        if (command.equalsIgnoreCase("viewHiddenItem")) {
            HiddenItemsConfig.viewHidden = true;
            return true;
        }

        // Writes blocks-we.json into a new temp directory, with one object for each block whose
        // kq.b() equals "minefield". Each object holds the legacy id, the registry id, the
        // unlocalized name, an optional state table and a "material" object of properties read
        // from the block's default state.
        if (command.equals("exports-we")) {

            Iterator<alu> blocksIterator = alu.h.iterator();

            try {
                exportDirectory = createTempDirectory();
                BufferedWriter blockWorldEditWriter = new BufferedWriter(new FileWriter(new File(exportDirectory, "blocks-we.json")));

                System.out.println(exportDirectory);

                while (blocksIterator.hasNext()) {
                    alu block = blocksIterator.next();
                    if (block != null) {
                        kq resourceLocation = alu.h.b(block);
                        if (!resourceLocation.b().equals("minefield")) {
                            continue;
                        }

                        // The object is assembled by hand. addProperty leaves a comma after every
                        // pair, so the "states" text below can follow it directly.
                        StringBuilder blockOutput = new StringBuilder();
                        blockOutput.append('{');
                        addProperty("legacyId", alu.a(block), blockOutput);
                        addProperty("id", resourceLocation.toString(), blockOutput);
                        addProperty("unlocalizedName", block.a(), blockOutput);

                        // The first matching instanceof picks the state table, so a block matching
                        // several of these types gets the earliest one, and BlockDirectional is
                        // the last fallback. Each table names values, gives the bits they occupy
                        // as dataMask, and gives each value's data and direction vector. For
                        // example, a door that is upper (8), open (4) and facing north (3) has
                        // data 8|4|3 = 15. Blocks matching none of these types get no "states"
                        // key.
                        if (block instanceof aqy || block instanceof BlockVerticalStairs) {
                            blockOutput.append("\"states\":\n"
                                    + "{\"facing\":{\"dataMask\":7,\"values\":{\"east\":{\"data\":4,\"direction\":[1,1,0]},\"west\":{\"data\":5,\"direction\":[-1,1,0]},\"north\":{\"data\":7,\"direction\":[0,1,-1]},\"south\":{\"data\":6,\"direction\":[0,1,1]},\"east_upsidedown\":{\"data\":0,\"direction\":[1,-1,0]},\"west_upsidedown\":{\"data\":1,\"direction\":[-1,-1,0]},\"north_upsidedown\":{\"data\":3,\"direction\":[0,-1,-1]},\"south_upsidedown\":{\"data\":2,\"direction\":[0,-1,1]}}}},\n");
                        } else if (block instanceof BlockDoor) {
                            blockOutput.append("\"states\": {"
                                    + "\"facing\": {\"dataMask\": 3,\"values\": {\"north\": {\"data\": 3,\"direction\": [0,0,-1]},\"south\": {\"data\": 1,\"direction\": [0,0,1]},\"west\": {\"data\": 2,\"direction\": [-1,0,0]},\"east\": {\"data\": 0,\"direction\": [1,0,0]}}},"
                                    + "\"half\": {\"dataMask\": 8,\"values\": {\"upper\": {\"data\": 8},\"lower\": {\"data\": 0}}},"
                                    + "\"hinge\": {\"dataMask\": 0,\"values\": {\"left\": {\"data\": 0},\"right\": {\"data\": 0}}},"
                                    + "\"open\": {\"dataMask\": 4,\"values\": {\"true\": {\"data\": 4},\"false\": {\"data\": 0}}},"
                                    + "\"powered\": {\"dataMask\": 0,\"values\": {\"true\": {\"data\": 0},\"false\": {\"data\": 0}}}"
                                    + "},");
                        } else if (block instanceof all) {
                            blockOutput.append("\"states\": {"
                                    + "\"facing\": {\"dataMask\": 3,\"values\": {\"north\": {\"data\": 2,\"direction\": [0,0,-1]},\"south\": {\"data\": 0,\"direction\": [0,0,1]},\"west\": {\"data\": 1,\"direction\": [-1,0,0]},\"east\": {\"data\": 3,\"direction\": [1,0,0]}}},"
                                    + "\"in_wall\": {\"dataMask\": 0,\"values\": {\"true\": {\"data\": 0},\"false\": {\"data\": 0}}},"
                                    + "\"open\": {\"dataMask\": 4,\"values\": {\"true\": {\"data\": 4},\"false\": {\"data\": 0}}},"
                                    + "\"powered\": {\"dataMask\": 8,\"values\": {\"true\": {\"data\": 8},\"false\": {\"data\": 0}}}"
                                    + "},");
                        } else if (block instanceof BlockLadder) {
                            blockOutput.append("\"states\": {"
                                    + "\"facing\": {\"dataMask\": 7,\"values\": {\"north\": {\"data\": 2,\"direction\": [0,0,-1]},\"south\": {\"data\": 3,\"direction\": [0,0,1]},\"west\": {\"data\": 4,\"direction\": [-1,0,0]},\"east\": {\"data\": 5,\"direction\": [1,0,0]}}}"
                                    + "},");
                        } else if (block instanceof BlockCandle) {
                            blockOutput.append("\"states\": {"
                                    + "\"position\": {\"dataMask\": 15,\"values\": {\"support_3\": {\"data\": 11,\"direction\": [1,0,0]},\"support_1\": {\"data\": 9,\"direction\": [0,0,1]},\"support_4\": {\"data\": 12,\"direction\": [-1,0,0]},\"support_2\": {\"data\": 10,\"direction\": [0,0,-1]}}}"
                                    + "},");
                        } else if (block instanceof BlockTrapDoor) {
                            blockOutput.append("\"states\":\n"
                                    + "{\"facing\": {\"dataMask\": 3,\"values\": {\"north\": {\"data\": 0,\"direction\": [0,0,-1]},\"south\": {\"data\": 1,\"direction\": [0,0,1]},\"west\": {\"data\": 2,\"direction\": [-1,0,0]},\"east\": {\"data\": 3,\"direction\": [1,0,0]}}},"
                                    + "\"half\": {\"dataMask\": 8,\"values\": {\"top\": {\"data\": 8,\"direction\": [0,1,0]},\"bottom\": {\"data\": 0,\"direction\": [0,-1,0]}}},"
                                    + "\"open\": {\"dataMask\": 4,\"values\": {\"true\": {\"data\": 4},\"false\": {\"data\": 0}}}},\n");
                        } else if (block instanceof BlockGroundDecoration) {
                            blockOutput.append("\"states\": {\"onground\": {\"dataMask\": 8,\"values\": {\"false\": {\"data\": 8},\"true\": {\"data\": 0}}},\"variant\": {\"dataMask\": 1,\"values\": {\"1\": {\"data\": 1},\"0\": {\"data\": 0}}},\"facing\": {\"dataMask\": 6,\"values\": {\"north\": {\"data\": 2,\"direction\": [0,0,-1]},\"south\": {\"data\": 0,\"direction\": [0,0,1]},\"west\": {\"data\": 6,\"direction\": [-1,0,0]},\"east\": {\"data\": 4,\"direction\": [1,0,0]}}}},\n");
                        } else if (block instanceof BlockRope) {
                            blockOutput.append("\"states\": {\"axix\": {\"dataMask\": 4,\"values\": {\"x\": {\"data\": 4,\"direction\": [1,0,0]},\"z\": {\"data\": 0,\"direction\": [0,0,1]},\"-x\": {\"data\": 4,\"direction\": [-1,0,0]},\"-z\": {\"data\": 0,\"direction\": [0,0,-1]}}}"
                                    + "},");
                        } else if (block instanceof BlockVerticalSlab) {
                            blockOutput.append("\"states\": {\"facing\": {\"dataMask\": 12,\"values\": {\"north\": {\"data\": 8,\"direction\": [0,0,1]},\"south\": {\"data\": 0,\"direction\": [0,0,-1]},\"west\": {\"data\": 4,\"direction\": [1,0,0]},\"east\": {\"data\": 12,\"direction\": [-1,0,0]}}},\"variant\": {\"dataMask\": 3,\"values\": {\"4\": {\"data\": 4},\"3\": {\"data\": 3},\"2\": {\"data\": 2},\"1\": {\"data\": 1}}}},\n");
                        } else if (block instanceof BlockMinefieldFurnace) {
                            blockOutput.append("\"states\":\n{\"facing\": {\"dataMask\": 7,\"values\": {\"north\": { \"data\": 2, \"direction\": [0, 0, -1] },\"south\": { \"data\": 3, \"direction\": [0, 0, 1] },\"west\": { \"data\": 4, \"direction\": [-1, 0, 0] },\"east\": { \"data\": 5, \"direction\": [1, 0, 0] }}}},\n");
                        } else if (block instanceof BlockQuarterBlock) {
                            blockOutput.append("\"states\":{\"facing\":{\"dataMask\":15,\"values\":{"
                                    + "\"bottom_south\":{\"data\":0,\"direction\":[0,-1,-1]},"
                                    + "\"bottom_east\":{\"data\":1,\"direction\":[-1,-1,0]},"
                                    + "\"bottom_north\":{\"data\":2,\"direction\":[0,-1,1]},"
                                    + "\"bottom_west\":{\"data\":3,\"direction\":[1,-1,0]},"
                                    + "\"top_south\":{\"data\":4,\"direction\":[0,1,-1]},"
                                    + "\"top_east\":{\"data\":5,\"direction\":[-1,1,0]},"
                                    + "\"top_north\":{\"data\":6,\"direction\":[0,1,1]},"
                                    + "\"top_west\":{\"data\":7,\"direction\":[1,1,0]},"
                                    + "\"south_east\":{\"data\":8,\"direction\":[1,0,-1]},"
                                    + "\"south_west\":{\"data\":9,\"direction\":[-1,0,-1]},"
                                    + "\"north_east\":{\"data\":10,\"direction\":[1,0,1]},"
                                    + "\"north_west\":{\"data\":11,\"direction\":[-1,0,1]},"
                                    + "\"center_axis_+y\":{\"data\":12,\"direction\":[0,1,0]},"
                                    + "\"center_axis_+x\":{\"data\":13,\"direction\":[1,0,0]},"
                                    + "\"center_axis_+z\":{\"data\":14,\"direction\":[0,0,1]},"
                                    + "\"center_axis_-y\":{\"data\":12,\"direction\":[0,-1,0]},"
                                    + "\"center_axis_-x\":{\"data\":13,\"direction\":[-1,0,0]},"
                                    + "\"center_axis_-z\":{\"data\":14,\"direction\":[0,0,-1]}"
                                    + "}}},\n");
                        } else if (block instanceof BlockMinefieldRotate) {
                            blockOutput.append("\"states\": {\"facing\": {\"dataMask\": 3,\"values\": {\"west\": {\"data\": 0,\"direction\": [1,0,0]},\"north\": {\"data\": 2,\"direction\": [0,0,1]},\"east\": {\"data\": 1,\"direction\": [-1,0,0]},\"south\": {\"data\": 3,\"direction\": [0,0,-1]}}}},");
                        } else if (block instanceof BlockMinefieldNinePositions) {
                            blockOutput.append("\"states\": {\"position\": {\"dataMask\": 15,\"values\": {\"north_west\":   {\"data\": 0, \"direction\": [-1, 0, -1]},\"north\":{\"data\": 1, \"direction\": [0, 0, -1]},\"north_east\":   {\"data\": 2, \"direction\": [1, 0, -1]},\"west\": {\"data\": 3, \"direction\": [-1, 0, 0]},\"center\":   {\"data\": 4, \"direction\": [0, 0, 0]},\"east\": {\"data\": 5, \"direction\": [1, 0, 0]},\"south_west\":   {\"data\": 6, \"direction\": [-1, 0, 1]},\"south\":{\"data\": 7, \"direction\": [0, 0, 1]},\"south_east\":   {\"data\": 8, \"direction\": [1, 0, 1]}}}},");
                        } else if (block instanceof BlockDirectional) {
                            blockOutput.append("\"states\": {\"facing\": {\"dataMask\": 3,\"values\": {\"north\": {\"data\": 2,\"direction\": [0,0,-1]},\"south\": {\"data\": 0,\"direction\": [0,0,1]},\"west\": {\"data\": 1,\"direction\": [-1,0,0]},\"east\": {\"data\": 3,\"direction\": [1,0,0]}}}},");
                        }

                        // Every value in this object comes from block.t() or from properties taken
                        // from it, so the output describes only the default state.
                        blockOutput.append("\"material\":{");
                        blockOutput.append("\n");
                        addProperty("renderedAsNormalBlock", block.isNormalCube(block.t()), blockOutput);
                        addProperty("fullCube", block.c(block.t()), blockOutput);
                        addProperty("opaque", block.b(block.t()), blockOutput);
                        addProperty("powerSource", block.canProvidePower(block.t()), blockOutput);
                        addProperty("liquid", block.q(block.t()).isLiquid(), blockOutput);
                        addProperty("solid", block.q(block.t()).a(), blockOutput);
                        addProperty("hardness", block.getBlockHardness(block.t(), null, null), blockOutput);
                        // The resistance is queried with a null entity and halved before it is
                        // written.
                        addProperty("resistance", block.getExplosionResistance((sn) null) * 0.5f, blockOutput);
                        addProperty("slipperiness", block.slipperiness, blockOutput);
                        // This value and "adventureModeExempt" are written as true for every
                        // block, whatever the block's type.
                        addProperty("grassBlocking", true, blockOutput);
                        addProperty("ambientOcclusionLightValue", block.getAmbientOcclusionLightValue(block.t()), blockOutput);
                        addProperty("lightOpacity", block.getLightOpacity(block.t()), blockOutput);
                        addProperty("lightValue", block.getLightValue(block.t()), blockOutput);
                        // Only the DESTROY push reaction marks a block as fragile. Other reactions
                        // leave this false.
                        addProperty("fragileWhenPushed", block.q(block.t()).getPushReaction() == EnumPushReaction.DESTROY, blockOutput);
                        // Only the BLOCK push reaction counts as unpushable.
                        addProperty("unpushable", block.q(block.t()).getPushReaction() == EnumPushReaction.BLOCK, blockOutput);
                        addProperty("adventureModeExempt", true, blockOutput);
                        addProperty("ticksRandomly", block.getTickRandomly(), blockOutput);
                        addProperty("usingNeighborLight", block.getUseNeighborBrightness(block.t()), blockOutput);
                        addProperty("movementBlocker", block.q(block.t()).blocksMovement(), blockOutput);
                        addProperty("burnable", block.q(block.t()).isFlammable(), blockOutput);
                        addProperty("toolRequired", !block.q(block.t()).isToolNotRequired(), blockOutput);
                        addProperty("replacedDuringPlacement", block.q(block.t()).j(), blockOutput);

                        // Turns the comma left by the last addProperty into the closing brace of
                        // "material". For example, "\"replacedDuringPlacement\":false," becomes
                        // "\"replacedDuringPlacement\":false}".
                        blockOutput.setCharAt(blockOutput.length() - 1, '}');
                        blockOutput.append("\n");

                        blockOutput.append("},");

                        // Objects are written one after another, each ending in "},", and nothing
                        // is written before the first object or after the last.
                        blockWorldEditWriter.write(blockOutput.toString());
                    }
                }

                blockWorldEditWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }

        return false;
    }

    /**
     * String values are wrapped in quotes, and every other value is appended through string
     * concatenation, so booleans and numbers stay unquoted. Every pair ends with a comma. For
     * example, key "legacyId" with value 300 appends "\"legacyId\":300,", and a float hardness of
     * 1.5 appends "\"hardness\":1.5,".
     */
    protected void addProperty(String key, Object value, StringBuilder builder) {
        if (value instanceof String) {
            builder.append("\"" + key + "\":\"" + value + "\",");
        } else {
            builder.append("\"" + key + "\":" + value + ",");
        }
    }
}
