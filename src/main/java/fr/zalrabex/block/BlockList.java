/*
 * Loads block and item definitions from JSON, builds each object by reflection and registers it,
 * keeping its definition for later passes. registerBlocks and registerMinefieldItems read a
 * list.json under blockdefs or itemdefs, open every set file it names, and hand each entry to
 * registerJsonBlock or registerJsonItem. Those turn the JSON arguments into a type array and a
 * value array through parseArgument, then call the matching public constructor of a class found by
 * its annotation name in maps the static initializer fills on first use of the class. Each created
 * block is recorded in itemBlockDatas and each item in itemInitDatas, and the remaining public
 * passes only walk those lists, so they find nothing until the loaders have run.
 * registerItemBlocks stores the item of each block record, so registerItemBlockVariants and
 * registerItemColors must run after it.
 */
package fr.zalrabex.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fr.zalrabex.item.ItemAqualung;
import fr.zalrabex.item.ItemBeer;
import fr.zalrabex.item.ItemBlockMinefieldWithVariants;
import fr.zalrabex.item.ItemBlockMultiTexture;
import fr.zalrabex.item.ItemBoardChange;
import fr.zalrabex.item.ItemChristmasCandy;
import fr.zalrabex.item.ItemClothStairs;
import fr.zalrabex.item.ItemColoredGlass;
import fr.zalrabex.item.ItemFireStaff;
import fr.zalrabex.item.ItemFlower;
import fr.zalrabex.item.ItemFullLog1;
import fr.zalrabex.item.ItemFullLog2;
import fr.zalrabex.item.ItemGroundDecoration;
import fr.zalrabex.item.ItemHammer;
import fr.zalrabex.item.ItemHarpoon;
import fr.zalrabex.item.ItemInitData;
import fr.zalrabex.item.ItemJewel;
import fr.zalrabex.item.ItemLanternLamp;
import fr.zalrabex.item.ItemLeavesStairs;
import fr.zalrabex.item.ItemLifeStaff;
import fr.zalrabex.item.ItemLightningStaff;
import fr.zalrabex.item.ItemMFFood;
import fr.zalrabex.item.ItemMFSeedFood;
import fr.zalrabex.item.ItemManualGrowingPlantSeeds;
import fr.zalrabex.item.ItemMinefieldPainting;
import fr.zalrabex.item.ItemMinetoys;
import fr.zalrabex.item.ItemMobEater;
import fr.zalrabex.item.ItemMultiTexture;
import fr.zalrabex.item.ItemPerfectAxe;
import fr.zalrabex.item.ItemPotion;
import fr.zalrabex.item.ItemSeedBag;
import fr.zalrabex.item.ItemSuperHoe;
import fr.zalrabex.item.ItemSuperPickaxe;
import fr.zalrabex.item.ItemUsable;
import fr.zalrabex.item.ItemWoodStructure;
import fr.zalrabex.plugin.parameters.EnumParameterTypes;
import fr.zalrabex.plugin.parameters.Parameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.ItemMFEgg;
import net.minecraft.item.ItemMFPlaceable;
import net.minecraft.item.ItemMFSoup;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

import unnamed.adw;
import unnamed.ady;
import unnamed.aeb;
import unnamed.ael;
import unnamed.aeo;
import unnamed.afd;
import unnamed.afg;
import unnamed.agc;
import unnamed.agl;
import unnamed.agr;
import unnamed.agu;
import unnamed.agw;
import unnamed.agx;
import unnamed.alu;
import unnamed.BlockColors;
import unnamed.bqz;
import unnamed.apn;
import unnamed.BlockPressurePlate;
import unnamed.bdt;
import unnamed.BiomeColorHelper;
import unnamed.co;
import unnamed.ColorizerFoliage;
import unnamed.ColorizerGrass;
import unnamed.aej;
import unnamed.ss;
import unnamed.ajw;
import unnamed.IBlockColor;
import unnamed.atl;
import unnamed.IItemColor;
import unnamed.aub;
import unnamed.bzy;
import unnamed.afh;
import unnamed.adp;
import unnamed.ads;
import unnamed.adv;
import unnamed.ItemColors;
import unnamed.afu;
import unnamed.ItemSpade;
import unnamed.afj;
import unnamed.JsonException;
import unnamed.azs;
import unnamed.azt;
import unnamed.cbk;
import unnamed.bvh;
import unnamed.kq;
import unnamed.aqu;
import unnamed.StateMap;
import unnamed.pa;

/**
 * All state lives in static fields shared by every pass, and the two lists only grow, so running a
 * loader twice registers and records its entries twice.
 */
public class BlockList {

    /**
     * One record per item built by registerJsonItem, appended only after the item is registered;
     * registerItemVariants and registerRenderItem read its stored JSON for "modelVariants" and
     * "model".
     */
    private static List<ItemInitData> itemInitDatas = new ArrayList<>();
    /**
     * One record per block created from a definition with "class", appended only after
     * registerBlock. Definitions that adjust an existing block by name add nothing, so the special
     * state, item block, model and color passes never see those blocks. The record's item field is
     * set only by registerItemBlocks.
     */
    private static List<ItemBlockData> itemBlockDatas = new ArrayList<>();

    /**
     * Keys are the names given in BlockClass annotations. A JSON "class" value must equal one
     * exactly, because HashMap lookup is case-sensitive, while argument "type" names in
     * parseArgument are compared ignoring case.
     */
    private static Map<String, Class<alu>> blockClasses = new HashMap<>();
    private static Map<String, Class<afh>> itemClasses = new HashMap<>();
    /**
     * Read only by the "EnumStringSerializable" argument in registerItemBlocks, which passes the
     * Class object itself to the item constructor, not an instance of it.
     */
    private static Map<String, Class<?>> enumStringSerializableClasses = new HashMap<>();
    /**
     * materials, sounds, mapColors, creativeTabs, toolMaterials, parameterTypes and actionsTypes
     * are read after upper-casing the JSON text, so only annotation names written in upper case
     * are reachable through those lookups; the "MapColors" array argument is the one place that
     * looks names up as written.
     */
    private static Map<String, azs> materials = new HashMap<>();
    private static Map<String, aqu> sounds = new HashMap<>();
    private static Map<String, azt> mapColors = new HashMap<>();
    private static Map<String, aej> creativeTabs = new HashMap<>();
    private static Map<String, afh.a> toolMaterials = new HashMap<>();
    private static Map<String, EnumParameterTypes> parameterTypes = new HashMap<>();
    private static Map<String, agu> actionsTypes = new HashMap<>();

    // Collects the annotated classes and named constants that the JSON definitions refer to.
    static {
        // The scan below reads the annotations of these classes only. An annotated class missing
        // from this array is not found, and JSON naming it fails with "Invalid class name".
        Class<?>[] classes = new Class<?>[]{BlockMinefield.class, BlockMinefieldNinePositions.class, BlockMinefieldWithVariants.class, BlockCarvable.class,
                BlockMinefieldRotate.class, BlockMinefieldRotateWithVariant.class,
                BlockMinefieldRotatedPillar.class, BlockMinefieldRotatedPillarWithVariant.class, BlockMinefieldAxisXZ.class, BlockMinefieldAxisXZWithVariant.class, BlockMinefieldFence.class,
                BlockMinefieldDoubleSlab.class, BlockMinefieldSlab.class, BlockClothStairs.class, BlockHop.class, BlockLanternLight.class, BlockLanternOff.class,
                BlockMinefieldStainedGlass.class, BlockMinefieldStainedGlassPane.class, BlockMobEater.class, BlockStrut.class, BlockChain.class, BlockHerse.class,
                BlockPulley.class, BlockPulleyMoving.class, BlockFireworksLauncher.class, BlockLayDownLog.class, BlockSmoke.class, BlockWhiteSmoke.class,
                BlockMinefieldFlower.class, BlockVase1.class, BlockVase2.class, BlockMarble.class, BlockMagic.class, BlockLeavesStairs.class, BlockMinetoys.class,
                BlockTransparentStairs.class, BlockCrate.class, BlockAlga.class, BlockCoatedWithAlga.class, BlockPlanksCoatedWithAlga.class, BlockStoneCoatedWithAlga.class,
                BlockWaterPlant.class, BlockAlga.class, BlockCoral.class, BlockInvisible.class, BlockHorizontalChain.class, BlockCandleNoSupport.class, BlockCandle.class,
                BlockJobSign.class, BlockFullLog.class, BlockGroundDecoration.class, BlockCabbage.class, BlockRackArmor.class, BlockRackArmorTop.class, BlockMinefieldFurnace.class,
                BlockMinefieldBrickFurnace.class, BlockMinefieldGlassFurnace.class, BlockStorage.class, BlockLantern.class, BlockSkullLight.class,
                BlockColorLeaves.class, BlockColorLeavesStairs.class, BlockLibrary.class, BlockRope.class, BlockRopeVertical.class,
                BlockVerticalStairs.class, BlockVerticalTransparentStairs.class, BlockVerticalLeavesStairs.class, BlockVerticalSlab.class,
                BlockMinefieldWall.class, BlockFood.class, BlockDirrectionalCustomModel.class, BlockQuarterBlock.class, BlockVine.class, BlockManualGrowingPlant.class,


                ItemUsable.class, ael.class, ItemBlockMinefieldWithVariants.class, agl.class, ItemClothStairs.class, agr.class,
                ItemSpade.class, afu.class, ads.class, afg.class, ItemMinefieldPainting.class, ItemAqualung.class,
                aeb.class, adw.class, adp.class, ItemLanternLamp.class, ItemHarpoon.class, afd.class,
                ItemMultiTexture.class, aeo.class, ItemColoredGlass.class, ItemPotion.class, ItemMobEater.class, ItemPerfectAxe.class,
                ItemFireStaff.class, ItemLightningStaff.class, ItemStrut.class, ItemBlockMultiTexture.class, ItemFlower.class,
                ItemSuperPickaxe.class, ItemLeavesStairs.class, ItemMinetoys.class, ItemSuperHoe.class, ItemChristmasCandy.class,
                ItemFullLog1.class, ItemFullLog2.class, ItemGroundDecoration.class, ItemSeedBag.class, agc.class, ItemWoodStructure.class,
                ItemBeer.class, ItemBoardChange.class, ItemLifeStaff.class, ItemHammer.class, ItemJewel.class,
                ady.class, agw.class, agx.class, ItemMFEgg.class, ItemMFFood.class, ItemMFSeedFood.class, ItemMFSoup.class, ItemMFPlaceable.class,
                ItemManualGrowingPlantSeeds.class,
                apn.a.class,
        };
        // Walks from the context class loader up through its parents; each pass scans the same
        // array. The loop ends after the loader whose getParent returns null.
        ClassLoader myCL = Thread.currentThread().getContextClassLoader();

        while (myCL != null) {
            try {
                // The three annotation checks are independent, so a class carrying more than one
                // of them is entered in each matching map under each annotation's name.
                for (Class clazz : classes) {
                    if (clazz.isAnnotationPresent(BlockClass.class)) {
                        BlockClass annotation = (BlockClass) clazz.getAnnotation(BlockClass.class);
                        // Annotation names are the keys. A later class with the same name replaces
                        // an earlier one.
                        blockClasses.put(annotation.name(), clazz);
                    }
                    if (clazz.isAnnotationPresent(ItemClass.class)) {
                        ItemClass annotation = (ItemClass) clazz.getAnnotation(ItemClass.class);
                        itemClasses.put(annotation.name(), clazz);
                    }
                    if (clazz.isAnnotationPresent(EnumStringSerializable.class)) {
                        EnumStringSerializable annotation = (EnumStringSerializable) clazz.getAnnotation(EnumStringSerializable.class);
                        enumStringSerializableClasses.put(annotation.name(), clazz);
                    }
                }
                // Only static fields carrying the annotation are read; field.get(null) reads a
                // static value, and the static check keeps instance fields out, since get(null) on
                // one of them throws NullPointerException.
                Field[] materialFields = azs.class.getDeclaredFields();
                for (Field field : materialFields) {
                    if (Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(MaterialName.class)) {
                        MaterialName annotation = (MaterialName) field.getAnnotation(MaterialName.class);
                        materials.put(annotation.name(), (azs) field.get(null));
                    }
                }
                Field[] soundField = aqu.class.getDeclaredFields();
                for (Field field : soundField) {
                    if (Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(SoundName.class)) {
                        SoundName annotation = (SoundName) field.getAnnotation(SoundName.class);
                        sounds.put(annotation.name(), (aqu) field.get(null));
                    }
                }

                Field[] mapColorsField = azt.class.getDeclaredFields();
                for (Field field : mapColorsField) {
                    if (Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(MapColorName.class)) {
                        MapColorName annotation = (MapColorName) field.getAnnotation(MapColorName.class);
                        mapColors.put(annotation.name(), (azt) field.get(null));
                    }
                }


                Field[] creativeTabField = aej.class.getDeclaredFields();
                for (Field field : creativeTabField) {
                    if (Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(CreativeTabName.class)) {
                        CreativeTabName annotation = (CreativeTabName) field.getAnnotation(CreativeTabName.class);
                        creativeTabs.put(annotation.name(), (aej) field.get(null));
                    }
                }
                Field[] toolMaterialField = afh.a.class.getDeclaredFields();
                for (Field field : toolMaterialField) {
                    if (Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(ToolMaterialName.class)) {
                        ToolMaterialName annotation = (ToolMaterialName) field.getAnnotation(ToolMaterialName.class);
                        toolMaterials.put(annotation.name(), (afh.a) field.get(null));
                    }
                }
                Field[] parameterTypesField = EnumParameterTypes.class.getDeclaredFields();
                for (Field field : parameterTypesField) {
                    if (Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(ParameterTypesName.class)) {
                        ParameterTypesName annotation = (ParameterTypesName) field.getAnnotation(ParameterTypesName.class);
                        parameterTypes.put(annotation.name(), (EnumParameterTypes) field.get(null));
                    }
                }
                Field[] actionsField = agu.class.getDeclaredFields();
                for (Field field : actionsField) {
                    if (Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(ActionsName.class)) {
                        ActionsName annotation = (ActionsName) field.getAnnotation(ActionsName.class);
                        actionsTypes.put(annotation.name(), (agu) field.get(null));
                    }
                }
            } catch (Exception e) {
                // Any exception in one scan skips the scans after it in the same pass. If the
                // loader has a parent, the next pass runs every scan again over the same classes
                // and fields, putting the same keys again, so entries found earlier stay in the
                // maps.
                e.printStackTrace();
            }


            myCL = myCL.getParent();
        }
    }

    /**
     * Builds a kq from the name exactly as written and looks it up with alu.h.c. Only the
     * "BlockState" argument calls this, and it takes t() of the result as its atl value.
     */
    private static alu getRegisteredBlock(String blockName) {
        return alu.h.c(new kq(blockName));

    }

    /**
     * Prefixes "minefield:" to the JSON name, so name "oak_crate" with id 600 is registered as
     * "minefield:oak_crate" under 600. The numeric id comes straight from the definition's "id"
     * key.
     */
    private static void registerBlock(int id, String textualID, alu block_) {
        alu.a(id, new kq("minefield:" + textualID), block_);
    }

    private static void registerItem(int itemId, String name, afh item) {
        afh.a(itemId, "minefield:" + name, item);
    }

    /**
     * Chosen instead of registerItem when an item definition has "overrideMinecraft"; the same
     * name and id are then registered under the "minecraft:" prefix.
     */
    private static void registerMinecraftItem(int itemId, String name, afh item) {
        afh.a(itemId, "minecraft:" + name, item);
    }

    /**
     * Entry point for blocks. list.json is a JSON array of set names, and each name selects a file
     * beside it, so ["stone", "wood"] loads blockdefs/stone.json, then blockdefs/wood.json, in
     * that order. Each set gets its own try, so one broken set does not stop the sets after it.
     */
    public static void registerBlocks(bzy resourceManager) {
        JsonParser jsonParser = new JsonParser();
        kq blockListResource = new kq("minefield", "blockdefs/list.json");
        InputStream is = null;
        try {
            // Both branches open the same relative path under the "minefield" domain; only the
            // source differs, a file under the definitions folder or the resource manager's
            // stream.
            if (!BlockItemDefLoaderHelper.isUsingJarFile()) {
                is = new FileInputStream(new File(BlockItemDefLoaderHelper.getDefinitionsPath(), "minefield/blockdefs/list.json"));
            } else {
                is = resourceManager.a(blockListResource).b();
            }
            // A list that is not a JSON array throws here and lands in the outer catch, so no
            // block set loads at all; the error is reported against list.json.
            JsonArray jsonArray = jsonParser.parse(IOUtils.toString(is, Charsets.UTF_8)).getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                String blockName = jsonArray.get(i).getAsString();
                try {
                    loadBlocks(resourceManager, blockName);
                } catch (Exception e) {
                    JsonException jsonException = JsonException.forException(e);
                    jsonException.setFilenameAndFlush(blockListResource.a());
                    jsonException.printStackTrace();
                }
            }
        } catch (Exception e) {
            JsonException jsonException = JsonException.forException(e);
            jsonException.setFilenameAndFlush(blockListResource.a());
            jsonException.printStackTrace();
        } finally {
            // closeQuietly ignores a null stream, which is what remains when opening failed before
            // is was assigned.
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * @param resourceManager
     * @param blockName       => set of blocks to be loaded
     */
    private static void loadBlocks(bzy resourceManager, String blockName) {
        // Each set file is a JSON array of block objects handled in order. The loop sits inside
        // the try, so the first failing entry stops the rest of the file while entries before it
        // stay registered and recorded; the error is printed with the set's name and file, and
        // registerBlocks goes on with the next set.
        JsonParser jsonParser = new JsonParser();
        kq blockResource = new kq("minefield", "blockdefs/" + blockName + ".json");
        InputStream is = null;
        try {
            if (!BlockItemDefLoaderHelper.isUsingJarFile()) {
                is = new FileInputStream(new File(BlockItemDefLoaderHelper.getDefinitionsPath(), "minefield/blockdefs/" + blockName + ".json"));
            } else {
                is = resourceManager.a(blockResource).b();
            }
            JsonArray jsonArray = jsonParser.parse(IOUtils.toString(is, Charsets.UTF_8)).getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                registerJsonBlock(jsonObject);
            }

        } catch (Exception e) {
            System.err.println("Exception while loading block class : " + blockName);
            JsonException jsonException = JsonException.forException(e);
            jsonException.setFilenameAndFlush(blockResource.a());
            jsonException.printStackTrace();
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Turns one JSON argument into a pa whose a() callers use as the parameter type for
     * getConstructor and whose b() is the value for newInstance. getConstructor needs exact types,
     * so the declared type decides which constructor is found: a bare JSON number always gives
     * double.class, so a constructor taking int or float needs {"type":"Integer"} or
     * {"type":"Float"}. For example, arguments [2, "x", true] look for a constructor (double,
     * String, boolean). With ignorePrimitive, as used for properties, a primitive comes back
     * untouched as a JsonElement and only objects are converted.
     */
    private static pa<Class, Object> parseArgument(JsonElement jsonElement, boolean ignorePrimitive) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        if (jsonElement.isJsonPrimitive()) {
            if (ignorePrimitive) {
                return new pa(JsonElement.class, jsonElement);
            }
            if (jsonElement.getAsJsonPrimitive().isBoolean()) {
                return new pa(boolean.class, jsonElement.getAsBoolean());
            } else if (jsonElement.getAsJsonPrimitive().isNumber()) {
                return new pa(double.class, jsonElement.getAsDouble());
            } else if (jsonElement.getAsJsonPrimitive().isString()) {
                return new pa(String.class, jsonElement.getAsString());
            } else {
                throw new IllegalArgumentException("Invalid argument primitive should be string/bool/double");
            }
        } else if (jsonElement.isJsonObject()) {
            JsonObject argInfo = jsonElement.getAsJsonObject();
            // Object arguments need a "type" string, compared ignoring case below, so "integer"
            // and "Integer" select the same branch. A missing "type" or "value" makes Gson's get
            // return null, and the call after it throws NullPointerException, which the callers
            // report like any other failure.
            String type = argInfo.get("type").getAsString();
            if (type.equalsIgnoreCase("BlockState")) {
                alu b = BlockList.getRegisteredBlock(argInfo.get("value").getAsString());
                return new pa(atl.class, b.t());
            } else if (type.equalsIgnoreCase("PropertyMinefield")) {
                PropertyMinefield propertyMinefield;
                JsonElement jValue = argInfo.get("value");
                if (jValue.isJsonArray()) {
                    ArrayList<String> values = new ArrayList<>();
                    for (JsonElement value : jValue.getAsJsonArray()) {
                        values.add(value.getAsString());
                    }

                    propertyMinefield = PropertyMinefield.createFromNames(argInfo.get("name").getAsString(), values);
                } else if (jValue.isJsonObject()) {
                    ArrayList<PropertyMinefieldValue> values = new ArrayList<>();
                    for (Map.Entry<String, JsonElement> v : jValue.getAsJsonObject().entrySet()) {
                        values.add(new PropertyMinefieldValue(Integer.parseInt(v.getKey()), v.getValue().getAsString()));
                    }
                    propertyMinefield = new PropertyMinefield(argInfo.get("name").getAsString(), values);
                } else {
                    throw new IllegalArgumentException("value of PropertyMinefield should be an array or an object");
                }

                return new pa(PropertyMinefield.class, propertyMinefield);
            } else if (type.equalsIgnoreCase("MapColor")) {
                String value = argInfo.get("value").getAsString().toUpperCase();
                azt mapColor;
                mapColor = mapColors.get(value);
                if (mapColor == null) {
                    throw new IllegalArgumentException("mapColor not found: " + value);
                }
                return new pa(azt.class, mapColor);
            } else if (type.equalsIgnoreCase("MapColors")) {
                // Builds an array the size of the JSON array and fills it in order; one unknown
                // name aborts the whole argument. Names are looked up as written, without the
                // upper-casing used for a single MapColor.
                JsonArray jsonArray = argInfo.get("value").getAsJsonArray();
                azt[] colors = new azt[jsonArray.size()];
                int colorIndex = 0;
                for (JsonElement element : jsonArray) {
                    azt mapColor = mapColors.get(element.getAsString());
                    if (mapColor == null) {
                        throw new IllegalArgumentException("mapColor not found: " + element.getAsString());
                    }
                    colors[colorIndex++] = mapColor;
                }

                return new pa(azt[].class, colors);
            } else if (type.equalsIgnoreCase("WoodTypes")) {
                // Same pattern for wood types, passing each name to apn.a.fromName unchanged,
                // whereas the single "WoodType" argument lower-cases its name first.
                JsonArray jsonArray = argInfo.get("value").getAsJsonArray();
                apn.a[] colors = new apn.a[jsonArray.size()];
                int colorIndex = 0;
                for (JsonElement element : jsonArray) {
                    apn.a woodType = apn.a.fromName(element.getAsString());
                    if (woodType == null) {
                        throw new IllegalArgumentException("WoodTypes not found: " + element.getAsString());
                    }
                    colors[colorIndex++] = woodType;
                }

                return new pa(apn.a[].class, colors);

            } else if (type.equalsIgnoreCase("Material")) {
                String value = argInfo.get("value").getAsString().toUpperCase();
                azs material;

                material = materials.get(value);
                if (material == null) {
                    throw new IllegalArgumentException("material not found: " + value);
                }
                return new pa(azs.class, material);
            } else if (type.equalsIgnoreCase("AABB")) {
                // Reads exactly six numbers by index, in the order given, as floats for the bdt
                // constructor. Fewer than six throws IndexOutOfBoundsException; anything after the
                // sixth is ignored.
                JsonArray values = argInfo.get("value").getAsJsonArray();
                bdt boundingBox = new bdt(values.get(0).getAsFloat(), values.get(1).getAsFloat(), values.get(2).getAsFloat(), values.get(3).getAsFloat(), values.get(4).getAsFloat(), values.get(5).getAsFloat());
                return new pa(bdt.class, boundingBox);
            } else if (type.equalsIgnoreCase("ToolMaterial")) {
                String value = argInfo.get("value").getAsString().toUpperCase();
                afh.a toolMaterial;
                toolMaterial = toolMaterials.get(value);
                if (toolMaterial == null) {
                    throw new IllegalArgumentException("toolMaterial not found: " + value);
                }
                return new pa(afh.a.class, toolMaterial);
            } else if (type.equalsIgnoreCase("Block")) {
                // The block is looked up with alu.b and must exist. An optional "class" names an
                // annotated block class that becomes the declared parameter type, so a constructor
                // declaring that subclass can be matched; without it the parameter type is alu.
                String value = argInfo.get("value").getAsString();
                alu block = alu.b(value);
                if (block == null) {
                    throw new IllegalArgumentException("block not found: " + value);
                }
                if (argInfo.has("class")) {
                    String argClassName = argInfo.get("class").getAsString();
                    Class<alu> clazz = blockClasses.get(argClassName);
                    if (clazz == null) {
                        throw new IllegalArgumentException("Invalid class name: " + argClassName);
                    }
                    return new pa(clazz, block);
                } else {
                    return new pa(alu.class, block);
                }
            } else if (type.equalsIgnoreCase("Float")) {
                // The explicit number types let JSON select float, double or int parameters. Each
                // value is boxed into the value array and newInstance unboxes it to the primitive
                // the constructor declares.
                return new pa(float.class, argInfo.get("value").getAsFloat());
            } else if (type.equalsIgnoreCase("Double")) {
                return new pa(double.class, argInfo.get("value").getAsDouble());
            } else if (type.equalsIgnoreCase("String")) {
                return new pa(String.class, argInfo.get("value").getAsString());
            } else if (type.equalsIgnoreCase("Integer")) {
                return new pa(int.class, argInfo.get("value").getAsInt());
            } else if (type.equalsIgnoreCase("Boolean")) {
                return new pa(boolean.class, argInfo.get("value").getAsBoolean());
            } else if (type.equalsIgnoreCase("StringArray")) {
                // Copies the getAsString result of each element, in order, into a String[] of the
                // same length, typed String[] for the constructor lookup.
                JsonArray jValueArray = argInfo.get("value").getAsJsonArray();
                String[] value = new String[jValueArray.size()];
                for (int i = 0; i < jValueArray.size(); i++) {
                    value[i] = jValueArray.get(i).getAsString();
                }
                return new pa(String[].class, value);
            } else if (type.equalsIgnoreCase("ArmorMaterial")) {
                // ArmorMaterial and EntityEquipmentSlot names are lower-cased before lookup, while
                // Material, ToolMaterial, ParameterTypes and Action names are upper-cased, so the
                // JSON may use any case for all of them.
                String value = argInfo.get("value").getAsString().toLowerCase();
                adp.a armorMaterial = adp.a.fromName(value);
                if (armorMaterial == null) {
                    throw new IllegalArgumentException("ArmorMaterial not found: " + value);
                }
                return new pa(adp.a.class, armorMaterial);
            } else if (type.equalsIgnoreCase("EntityEquipmentSlot")) {
                String value = argInfo.get("value").getAsString().toLowerCase();
                ss entityEquipmentSlot = ss.a(value);
                if (entityEquipmentSlot == null) {
                    throw new IllegalArgumentException("EntityEquipmentSlot not found: " + value);
                }
                return new pa(ss.class, entityEquipmentSlot);
            } else if (type.equalsIgnoreCase("ParameterTypes")) {
                String value = argInfo.get("value").getAsString().toUpperCase();
                EnumParameterTypes parameterTypes = BlockList.parameterTypes.get(value);
                if (parameterTypes == null) {
                    throw new IllegalArgumentException("parameterTypes not found: " + value);
                }

                return new pa(EnumParameterTypes.class, parameterTypes);
            } else if (type.equalsIgnoreCase("Parameter")) {
                // Builds one Parameter from a nested argument list. Each element goes through this
                // same method with full conversion, so nested arguments follow the same type rules
                // and may themselves be Parameter objects. The public Parameter constructor with
                // exactly the resulting types is used; if none matches, NoSuchMethodException
                // propagates to the caller.
                JsonArray argInfoParameter = argInfo.get("value").getAsJsonArray();
                Class<?>[] constructorArgsType;
                Object[] constructorArgsValue;
                {
                    constructorArgsType = new Class[argInfoParameter.size()];
                    constructorArgsValue = new Object[argInfoParameter.size()];
                    for (int i = 0; i < argInfoParameter.size(); i++) {
                        JsonElement argInfo2 = argInfoParameter.get(i);
                        pa<Class, Object> result = parseArgument(argInfo2, false);
                        constructorArgsType[i] = result.a();
                        constructorArgsValue[i] = result.b();
                    }
                }

                Constructor constructor = Parameter.class.getConstructor(constructorArgsType);
                return new pa(Parameter.class, constructor.newInstance(constructorArgsValue));
            } else if (type.equalsIgnoreCase("ParameterArray")) {
                // The value is an array of argument lists, one per Parameter: [[a, b], [c]] builds
                // a Parameter[2], the first from a constructor taking the types of a and b, the
                // second from one taking the type of c. Every inner element must itself be a JSON
                // array.
                JsonArray argArrayInfo = argInfo.get("value").getAsJsonArray();
                Parameter[] parameterArray = new Parameter[argArrayInfo.size()];
                for (int i = 0; i < argArrayInfo.size(); i++) {
                    JsonArray argInfoParameter = argArrayInfo.get(i).getAsJsonArray();
                    Class<?>[] constructorArgsType;
                    Object[] constructorArgsValue;
                    {
                        constructorArgsType = new Class[argInfoParameter.size()];
                        constructorArgsValue = new Object[argInfoParameter.size()];
                        for (int j = 0; j < argInfoParameter.size(); j++) {
                            JsonElement argInfo2 = argInfoParameter.get(j);
                            pa<Class, Object> result = parseArgument(argInfo2, false);
                            constructorArgsType[j] = result.a();
                            constructorArgsValue[j] = result.b();
                        }
                    }

                    Constructor constructor = Parameter.class.getConstructor(constructorArgsType);
                    parameterArray[i] = (Parameter) constructor.newInstance(constructorArgsValue);
                }

                return new pa(Parameter[].class, parameterArray);
            } else if (type.equalsIgnoreCase("Item")) {
                // The string "null", in any case, yields a null value typed afh, so a constructor
                // with that parameter receives no item. Any other name must be found by afh.b, and
                // an optional "class" narrows the parameter type as for blocks.
                String value = argInfo.get("value").getAsString();
                if (value.equalsIgnoreCase("null")) {
                    return new pa(afh.class, null);
                }
                afh item = afh.b(value);
                if (item == null) {
                    throw new IllegalArgumentException("item not found: " + value);
                }
                if (argInfo.has("class")) {
                    String argClassName = argInfo.get("class").getAsString();
                    Class<afh> clazz = itemClasses.get(argClassName);
                    if (clazz == null) {
                        throw new IllegalArgumentException("Invalid class name: " + argClassName);
                    }
                    return new pa(clazz, item);
                } else {
                    return new pa(afh.class, item);
                }
            } else if (type.equalsIgnoreCase("WoodType")) {
                String value = argInfo.get("value").getAsString().toLowerCase();
                apn.a woodType = apn.a.fromName(value);
                if (woodType == null) {
                    throw new IllegalArgumentException("WoodType not found: " + value);
                }
                return new pa(apn.a.class, woodType);
            } else if (type.equalsIgnoreCase("PressureSensibility")) {
                // The value is lower-cased and then compared ignoring case, so any spelling of
                // EVERYTHING or MOBS works; only these two are accepted, and the error shows the
                // lower-cased text.
                String value = argInfo.get("value").getAsString().toLowerCase();
                if (value.equalsIgnoreCase("EVERYTHING")) {
                    return new pa(BlockPressurePlate.Sensitivity.class, BlockPressurePlate.Sensitivity.EVERYTHING);
                } else if (value.equalsIgnoreCase("MOBS")) {
                    return new pa(BlockPressurePlate.Sensitivity.class, BlockPressurePlate.Sensitivity.MOBS);
                } else {
                    throw new IllegalArgumentException("PressureSensibility not found: " + value);
                }
            } else if (type.equalsIgnoreCase("Action")) {
                String value = argInfo.get("value").getAsString().toUpperCase();
                agu action = actionsTypes.get(value);
                if (action == null) {
                    throw new IllegalArgumentException("action not found: " + value);
                }
                return new pa(agu.class, action);
            } else if (type.equalsIgnoreCase("BlockActions")) {
                // BlockActions and Object both hand the raw JsonObject to the constructor, typed
                // JsonObject, leaving its reading to the class that receives it.
                JsonObject value = argInfo.get("value").getAsJsonObject();

                return new pa(JsonObject.class, value);
            } else if (type.equalsIgnoreCase("Object")) {
                JsonObject value = argInfo.get("value").getAsJsonObject();

                return new pa(JsonObject.class, value);
            } else {
                throw new IllegalArgumentException("type " + type);
            }

        } else if (jsonElement.isJsonArray()) {
            return new pa(JsonElement.class, jsonElement.getAsJsonArray());
        } else if (jsonElement.isJsonNull()) {
            return new pa(Object.class, null);
        } else {
            throw new IllegalArgumentException("Argument should be bool/double/string or json object: " + jsonElement);
        }
    }

    /**
     * The "class" key picks the mode. Without it, "name" must name an existing block and only its
     * "properties" are applied; nothing is recorded. With it, "id", "name", "class" and
     * "constructor.args" are required: arguments are converted first, then the class and
     * constructor are found, the instance is built, the optional keys are applied in a fixed
     * order, and only then is the block registered and recorded. Any exception propagates to
     * loadBlocks and ends the rest of that set file.
     */
    private static void registerJsonBlock(JsonObject jsonObject) throws ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException {
        alu block;
        String name = jsonObject.get("name").getAsString();
        if (!jsonObject.has("class")) {
            // existing minecraft block
            block = alu.b(name);
            if (block == null) {
                throw new IllegalArgumentException("Invalid block name:" + name);
            }
            if (jsonObject.has("properties")) {
                JsonObject properties = jsonObject.get("properties").getAsJsonObject();
                for (Map.Entry<String, JsonElement> property : properties.entrySet()) {
                    try {
                        // Property values use ignorePrimitive, so setProperty receives JSON
                        // primitives as JsonElement and decides what they mean; a false return
                        // marks a key the block does not accept. That throw is caught just below
                        // and rewrapped, so every failure names the property key.
                        boolean valid = block.setProperty(property.getKey(), parseArgument(property.getValue(), true).b());
                        if (!valid) {
                            throw new IllegalArgumentException("Invalid property " + property.getKey() + " for block: " + block);
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException("Error while parsing properties, property:" + property.getKey(), e);
                    }
                }
            }
        } else {
            // The required keys are read before any argument is converted, so a definition without
            // "id", "class" or "constructor" fails before any lookup of its arguments.
            int id = jsonObject.get("id").getAsInt();
            String className = jsonObject.get("class").getAsString();
            JsonObject constructorInfo = jsonObject.get("constructor").getAsJsonObject();

            JsonArray constructorArgsInfo = constructorInfo.get("args").getAsJsonArray();

            Class<?>[] constructorArgsType;
            Object[] constructorArgsValue;
            {
                constructorArgsType = new Class[constructorArgsInfo.size()];
                constructorArgsValue = new Object[constructorArgsInfo.size()];
                // Index i of both arrays comes from argument i, so JSON order must follow
                // constructor parameter order: args [{"type":"Integer","value":3}, "x"] look for a
                // constructor (int, String).
                for (int i = 0; i < constructorArgsInfo.size(); i++) {
                    JsonElement argInfo = constructorArgsInfo.get(i);
                    pa<Class, Object> result = parseArgument(argInfo, false);

                    constructorArgsType[i] = result.a();
                    constructorArgsValue[i] = result.b();
                }
            }


            Class<alu> clazz = blockClasses.get(className);
            if (clazz == null) {
                throw new IllegalArgumentException("Invalid class name: " + className);
            }
            Constructor<alu> constructor;
            try {
                // getConstructor sees only public constructors and matches parameter types
                // exactly, without widening or boxing, so int.class does not find a constructor
                // declaring Integer. The failure is rethrown naming both the class and the block.
                constructor = clazz.getConstructor(constructorArgsType);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Failed to find constructor for class " + className + " while loading block: " + name, e);
            }
            block = constructor.newInstance(constructorArgsValue);


            // The name given to c defaults to "minefield." + name, so name "oak_crate" gives
            // "minefield.oak_crate"; "unlocalizedName" replaces it as written, without the prefix.
            if (jsonObject.has("unlocalizedName")) {
                block.c(jsonObject.get("unlocalizedName").getAsString());
            } else {
                block.c("minefield." + name);
            }
            if (jsonObject.has("soundType")) {
                // Sound names are upper-cased and must be keys of sounds; an unknown one aborts
                // the block before registration.
                String soundName = jsonObject.get("soundType").getAsString().toUpperCase();
                aqu soundType;
                soundType = sounds.get(soundName);
                if (soundType == null) {
                    throw new IllegalArgumentException("Invalid sound: " + soundName);
                }
                block.a(soundType);
            }
            if (jsonObject.has("lightOpacity")) {
                block.d(jsonObject.get("lightOpacity").getAsInt());
            }
            if (jsonObject.has("lightLevel")) {
                block.a(jsonObject.get("lightLevel").getAsFloat());
            }
            if (jsonObject.has("resistance")) {
                block.b(jsonObject.get("resistance").getAsFloat());
            }
            if (jsonObject.has("hardness")) {
                block.c(jsonObject.get("hardness").getAsFloat());
            }
            // Presence alone triggers j(); the value is never read, so "blockUnbreakable": false
            // acts exactly like true.
            if (jsonObject.has("blockUnbreakable")) {
                block.j();
            }
            if (jsonObject.has("tickRandomly")) {
                block.a(jsonObject.get("tickRandomly").getAsBoolean());
            }
            if (jsonObject.has("creativeTab")) {
                // An explicit JSON null passes null. A name missing from creativeTabs also yields
                // null from the map, so both cases make the same call.
                if (jsonObject.get("creativeTab").isJsonNull()) {
                    block.a((aej) null);
                } else {
                    block.a(creativeTabs.get(jsonObject.get("creativeTab").getAsString().toUpperCase()));
                }
            }
            if (jsonObject.has("hidden")) {
                block.setHidden(jsonObject.get("hidden").getAsBoolean());
            }
            if (jsonObject.has("toolEfficient")) {
                // Each entry must be spade, pickaxe or axe in any case. An unknown tool throws
                // after earlier entries have already added the block to their tools, and the block
                // is then not registered.
                JsonArray efficientsOn = jsonObject.get("toolEfficient").getAsJsonArray();
                for (JsonElement e : efficientsOn) {
                    String tool = e.getAsString();
                    if (tool.equalsIgnoreCase("spade")) {
                        ItemSpade.AddEfficientOn(block);
                    } else if (tool.equalsIgnoreCase("pickaxe")) {
                        afu.AddEfficientOn(block);
                    } else if (tool.equalsIgnoreCase("axe")) {
                        ads.AddEfficientOn(block);
                    } else {
                        throw new IllegalArgumentException("invalid tool: " + tool);
                    }
                }
            }
            // Like "blockUnbreakable", only the key's presence matters; its value is not read
            // before p() is called.
            if (jsonObject.has("disableStats")) {
                block.p();
            }
            // Properties come after all the fixed keys above, and a failing one aborts the block
            // before registerBlock, like any earlier setting.
            if (jsonObject.has("properties")) {
                JsonObject properties = jsonObject.get("properties").getAsJsonObject();
                for (Map.Entry<String, JsonElement> property : properties.entrySet()) {
                    try {
                        boolean valid = block.setProperty(property.getKey(), parseArgument(property.getValue(), true).b());
                        if (!valid) {
                            throw new IllegalArgumentException("Invalid property " + property.getKey() + " for block: " + clazz);
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException("Error while parsing properties, property:" + property.getKey(), e);
                    }
                }
            }

            if (jsonObject.has("blockUnbreakable")) {
                block.j();
            }
            // Reached only when every setting succeeded, so a block is either both registered and
            // recorded or neither.
            registerBlock(id, name, block);

            // The record keeps the full JSON so the later passes can read "specialState", "item"
            // and "blockColor" without reparsing the files.
            ItemBlockData itemBlockData = new ItemBlockData();
            itemBlockData.block = block;
            itemBlockData.blockInfo = jsonObject;
            itemBlockDatas.add(itemBlockData);


        }
    }

    /**
     * Needs registerBlocks to have filled itemBlockDatas. Each record has its own try, so a bad
     * "specialState" prints its error and the other blocks still get their mappers.
     */
    public static void registerSpecialStates(bqz blockModelShapes) {
        for (ItemBlockData itemBlockData : itemBlockDatas) {
            try {
                registerSpecialState(blockModelShapes, itemBlockData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the block's "specialState" object. "builtin" is presence only and calls
     * blockModelShapes.a(block) without returning, so a state mapper is still built and passed on
     * afterwards. "ignores", "withName" and "withSuffix" configure the StateMap builder. Blocks
     * without "specialState" are left untouched.
     */
    private static void registerSpecialState(bqz blockModelShapes, ItemBlockData itemBlockData) {
        JsonObject blockJsonObject = itemBlockData.blockInfo;
        if (!blockJsonObject.has("specialState")) {
            return;
        }
        JsonObject specialStateJsonObject = blockJsonObject.get("specialState").getAsJsonObject();
        alu block = itemBlockData.block;
        if (specialStateJsonObject.has("builtin")) {
            blockModelShapes.a(block);
        }
        StateMap.Builder builder = new StateMap.Builder();
        if (specialStateJsonObject.has("ignores")) {
            JsonElement element = specialStateJsonObject.get("ignores");
            if (!element.isJsonArray()) {
                throw new IllegalArgumentException("specialState invalid type, should be an array of string");
            }
            JsonArray ignores = (JsonArray) element;
            // Each ignore name is compared ignoring case with the a() name of every entry in
            // block.t().t(); every match is ignored, and a name matching none throws, so ["Axis"]
            // needs an entry named "axis" in some case.
            for (JsonElement ignore : ignores) {
                boolean found = false;
                for (aub<?> property : block.t().t()) {
                    if (property.a().equalsIgnoreCase(ignore.getAsString())) {
                        builder.ignore(property);

                        found = true;
                    }
                }
                if (!found) {
                    throw new IllegalArgumentException("specialState invalid ignore");
                }
            }
        }
        // Only three names are accepted. MinefieldVariant casts the block to
        // IHasPropertyMinefield, so a block class without that interface throws ClassCastException
        // here.
        if (specialStateJsonObject.has("withName")) {
            String element = specialStateJsonObject.get("withName").getAsString();
            if (element.equalsIgnoreCase("StainedGlass")) {
                builder.withName(BlockMinefieldStainedGlass.COLOR);
            } else if (element.equalsIgnoreCase("StainedGlassPane")) {
                builder.withName(BlockMinefieldStainedGlassPane.COLOR);
            } else if (element.equalsIgnoreCase("MinefieldVariant")) {
                builder.withName(((IHasPropertyMinefield) block).getMinefieldProperty());
            } else {
                throw new IllegalArgumentException("specialState invalid name");
            }
        }
        if (specialStateJsonObject.has("withSuffix")) {
            String element = specialStateJsonObject.get("withSuffix").getAsString();
            builder.withSuffix(element);
        }
        blockModelShapes.a(block, builder.build());
    }

    /**
     * Builds and attaches an item for each recorded block whose JSON has an "item" object.
     * Failures are caught per record and logged with the block's a() text, so the other blocks
     * still get their items.
     */
    public static void registerItemBlocks() {
        for (ItemBlockData itemBlockData : itemBlockDatas) {
            try {
                JsonObject blockJsonObject = itemBlockData.blockInfo;
                if (!blockJsonObject.has("item")) {
                    continue;
                }

                afh item;

                JsonObject itemJsonObject = blockJsonObject.get("item").getAsJsonObject();
                if (itemJsonObject.has("class")) {
                    String className = itemJsonObject.get("class").getAsString();
                    JsonObject constructorInfo = itemJsonObject.get("constructor").getAsJsonObject();

                    JsonArray constructorArgsInfo = constructorInfo.get("args").getAsJsonArray();

                    Class<?>[] constructorArgsType;
                    Object[] constructorArgsValue;
                    {
                        constructorArgsType = new Class[constructorArgsInfo.size()];
                        constructorArgsValue = new Object[constructorArgsInfo.size()];
                        for (int i = 0; i < constructorArgsInfo.size(); i++) {
                            // Arguments here must be JSON objects, and only four types exist:
                            // "theBlock" passes this record's block typed alu, "Block" looks one
                            // up with an optional class, "Integer" gives int, and
                            // "EnumStringSerializable" passes a Class from
                            // enumStringSerializableClasses typed Class. parseArgument is not
                            // used, so every other type is rejected.
                            JsonObject argInfo = constructorArgsInfo.get(i).getAsJsonObject();
                            String type = argInfo.get("type").getAsString();
                            if (type.equalsIgnoreCase("theBlock")) {
                                constructorArgsValue[i] = itemBlockData.block;
                                constructorArgsType[i] = alu.class;

                            } else if (type.equalsIgnoreCase("Block")) {
                                constructorArgsValue[i] = alu.b(argInfo.get("value").getAsString());
                                if (argInfo.has("class")) {
                                    String argClassName = argInfo.get("class").getAsString();
                                    Class<alu> clazz = blockClasses.get(argClassName);
                                    if (clazz == null) {
                                        throw new IllegalArgumentException("Invalid class name: " + argClassName);
                                    }
                                    constructorArgsType[i] = clazz;
                                } else {
                                    constructorArgsType[i] = alu.class;
                                }
                            } else if (type.equalsIgnoreCase("Integer")) {
                                constructorArgsType[i] = int.class;
                                constructorArgsValue[i] = argInfo.get("value").getAsInt();
                            } else if (type.equalsIgnoreCase("EnumStringSerializable")) {
                                String argClassName = argInfo.get("value").getAsString();
                                Class<?> clazz = enumStringSerializableClasses.get(argClassName);
                                if (clazz == null) {
                                    throw new IllegalArgumentException("Invalid class name: " + argClassName);
                                }
                                constructorArgsValue[i] = clazz;
                                constructorArgsType[i] = Class.class;
                            } else {
                                throw new IllegalArgumentException("type " + type);
                            }
                        }
                    }
                    // The item class comes from itemClasses by exact name, and its public
                    // constructor must match the built types exactly.
                    Class<afh> clazz = itemClasses.get(className);
                    item = clazz.getConstructor(constructorArgsType).newInstance(constructorArgsValue);

                } else {
                    // Without "class", an adv is built from the record's block.
                    item = new adv(itemBlockData.block);
                }
                // "name", "maxStackSize" and "containerItem" call the same c, d and b setters as
                // registerJsonItem; "containerItem" is resolved with afh.b.
                if (itemJsonObject.has("name")) {
                    String name = itemJsonObject.get("name").getAsString();
                    item.c(name);
                }
                if (itemJsonObject.has("maxStackSize")) {
                    item.d(itemJsonObject.get("maxStackSize").getAsInt());
                }
                if (itemJsonObject.has("containerItem")) {
                    item.b(afh.b(itemJsonObject.get("containerItem").getAsString()));
                }
                if (itemJsonObject.has("properties")) {
                    JsonObject properties = itemJsonObject.get("properties").getAsJsonObject();
                    for (Map.Entry<String, JsonElement> property : properties.entrySet()) {
                        // Unlike block properties, a failure here is not rewrapped with the key;
                        // it falls to the catch below, which logs the block and moves on.
                        boolean valid = item.setProperty(property.getKey(), parseArgument(property.getValue(), true).b());
                        if (!valid) {
                            throw new IllegalArgumentException("Invalid property " + property.getKey() + " for item: " + item);
                        }
                    }
                }
                // afh.a pairs the block with its new item. The record keeps the item for
                // registerItemBlockVariants and registerItemColors; an exception before this point
                // leaves the record's item unset.
                afh.a(itemBlockData.block, item);
                itemBlockData.item = item;

            } catch (Exception e) {
                System.err.println("Exception while loading ItemBlock " + itemBlockData.block.a());
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects the values of "modelVariants" in entry order, ignoring the keys, and stores the
     * list under the record's item in modelBakery.variantNames. Must run after registerItemBlocks,
     * because the map key is the item that pass stored.
     */
    public static void registerItemBlockVariants(cbk modelBakery) {
        for (ItemBlockData itemBlockData : itemBlockDatas) {
            JsonObject blockJsonObject = itemBlockData.blockInfo;

            if (!blockJsonObject.has("item")) {
                continue;
            }

            JsonObject itemJsonObject = blockJsonObject.get("item").getAsJsonObject();

            if (itemJsonObject.has("modelVariants")) {
                JsonObject modelVariantsJsonObject = itemJsonObject.get("modelVariants").getAsJsonObject();
                ArrayList<String> variants = new ArrayList<>();
                for (Map.Entry<String, JsonElement> entry : modelVariantsJsonObject.entrySet()) {
                    variants.add(entry.getValue().getAsString());
                }
                modelBakery.variantNames.put(itemBlockData.item, variants);
            }
        }


    }


    /**
     * Registers models by metadata: each "modelVariants" key is parsed as an int, so
     * {"0":"crate_oak","1":"crate_birch"} gives renderItem.a(block, 0, "crate_oak") and
     * renderItem.a(block, 1, "crate_birch"). "model" is read only when "modelVariants" is absent.
     * There is no try here, so a non-integer key throws NumberFormatException out of the whole
     * loop.
     */
    public static void registerRenderItemBlock(bvh renderItem) {
        for (ItemBlockData itemBlockData : itemBlockDatas) {
            JsonObject blockJsonObject = itemBlockData.blockInfo;
            if (!blockJsonObject.has("item")) {
                continue;
            }

            JsonObject itemJsonObject = blockJsonObject.get("item").getAsJsonObject();
            if (itemJsonObject.has("modelVariants")) {
                JsonObject modelVariantsJsonObject = itemJsonObject.get("modelVariants").getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : modelVariantsJsonObject.entrySet()) {
                    int data = Integer.parseInt(entry.getKey());
                    renderItem.a(itemBlockData.block, data, entry.getValue().getAsString());
                }
            } else if (itemJsonObject.has("model")) {
                renderItem.a(itemBlockData.block, itemJsonObject.get("model").getAsString());
            }

        }

    }


    /**
     * Same flow as registerBlocks for itemdefs/list.json: each listed name opens
     * itemdefs/<name>.json and each of its entries goes to registerJsonItem, so items from every
     * set land in itemInitDatas in list order.
     */
    public static void registerMinefieldItems(bzy resourceManager) {
        JsonParser jsonParser = new JsonParser();
        kq blockListResource = new kq("minefield", "itemdefs/list.json");
        InputStream is = null;
        try {
            if (!BlockItemDefLoaderHelper.isUsingJarFile()) {
                is = new FileInputStream(new File(BlockItemDefLoaderHelper.getDefinitionsPath(), "minefield/itemdefs/list.json"));
            } else {
                is = resourceManager.a(blockListResource).b();
            }
            JsonArray jsonArray = jsonParser.parse(IOUtils.toString(is, Charsets.UTF_8)).getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                String itemName = jsonArray.get(i).getAsString();
                try {
                    loadItems(resourceManager, itemName);
                } catch (Exception e) {
                    JsonException jsonException = JsonException.forException(e);
                    jsonException.setFilenameAndFlush(blockListResource.a());
                    jsonException.printStackTrace();
                }
            }

        } catch (Exception e) {
            JsonException jsonException = JsonException.forException(e);
            jsonException.setFilenameAndFlush(blockListResource.a());
            jsonException.printStackTrace();
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * @param resourceManager
     * @param itemName        => set of Items to be loaded
     */
    private static void loadItems(bzy resourceManager, String itemName) {
        // As in loadBlocks, the loop is inside the try, so the first failing entry ends the file
        // while the items before it stay registered and recorded.
        JsonParser jsonParser = new JsonParser();
        kq itemResource = new kq("minefield", "itemdefs/" + itemName + ".json");
        InputStream is = null;
        try {
            if (!BlockItemDefLoaderHelper.isUsingJarFile()) {
                is = new FileInputStream(new File(BlockItemDefLoaderHelper.getDefinitionsPath(), "minefield/itemdefs/" + itemName + ".json"));
            } else {
                is = resourceManager.a(itemResource).b();
            }
            JsonArray jsonArray = jsonParser.parse(IOUtils.toString(is, Charsets.UTF_8)).getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                registerJsonItem(jsonObject);
            }

        } catch (Exception e) {

            JsonException jsonException = JsonException.forException(e);
            jsonException.setFilenameAndFlush(itemResource.a());
            jsonException.printStackTrace();
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Every item definition needs "id", "class", "name" and "constructor.args". Unlike item
     * blocks, its arguments go through parseArgument and may use all its types. The item is built,
     * its optional keys applied, then it is registered under "minefield:" or "minecraft:" and
     * recorded; any exception before that leaves it unregistered.
     */
    private static void registerJsonItem(JsonObject jsonObject) throws ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException {
        int id = jsonObject.get("id").getAsInt();

        String className = jsonObject.get("class").getAsString();
        String name = jsonObject.get("name").getAsString();
        JsonObject constructorInfo = jsonObject.get("constructor").getAsJsonObject();
        JsonArray constructorArgsInfo = constructorInfo.get("args").getAsJsonArray();

        Class<?>[] constructorArgsType;
        Object[] constructorArgsValue;
        Class<afh> clazz;
        afh item;
        {
            constructorArgsType = new Class[constructorArgsInfo.size()];
            constructorArgsValue = new Object[constructorArgsInfo.size()];
            for (int i = 0; i < constructorArgsInfo.size(); i++) {
                JsonElement argInfo = constructorArgsInfo.get(i);
                pa<Class, Object> result = parseArgument(argInfo, false);

                constructorArgsType[i] = result.a();
                constructorArgsValue[i] = result.b();
            }
            // The class is looked up only after all arguments are converted, so an argument error
            // is reported before an unknown class name.
            clazz = itemClasses.get(className);
            if (clazz == null) {
                throw new IllegalArgumentException("Invalid class name: " + className);
            }
            item = clazz.getConstructor(constructorArgsType).newInstance(constructorArgsValue);
        }

        // Same default as blocks: name "lantern" gives "minefield.lantern" unless
        // "unlocalizedName" is given.
        if (jsonObject.has("unlocalizedName")) {
            item.c(jsonObject.get("unlocalizedName").getAsString());
        } else {
            item.c("minefield." + name);
        }
        if (jsonObject.has("creativeTab")) {
            // A JSON null clears the tab; an unknown tab name also yields null from creativeTabs
            // and so makes the same call.
            if (jsonObject.get("creativeTab").isJsonNull()) {
                item.a((aej) null);
            } else {
                item.a(creativeTabs.get(jsonObject.get("creativeTab").getAsString().toUpperCase()));
            }
        }
        if (jsonObject.has("hidden")) {
            item.setHidden(jsonObject.get("hidden").getAsBoolean());
        }
        if (jsonObject.has("maxStackSize")) {
            item.d(jsonObject.get("maxStackSize").getAsInt());
        }
        if (jsonObject.has("containerItem")) {
            item.b(afh.b(jsonObject.get("containerItem").getAsString()));
        }
        if (jsonObject.has("properties")) {
            JsonObject properties = jsonObject.get("properties").getAsJsonObject();
            for (Map.Entry<String, JsonElement> property : properties.entrySet()) {
                boolean valid = item.setProperty(property.getKey(), parseArgument(property.getValue(), true).b());
                if (!valid) {
                    throw new IllegalArgumentException("Invalid property " + property.getKey() + " for item: " + item);
                }
            }
        }
        // Presence alone picks the prefix: name "stick" with "overrideMinecraft" registers as
        // "minecraft:stick", without it as "minefield:stick"; the id is the definition's "id"
        // either way.
        if (jsonObject.has("overrideMinecraft")) {
            registerMinecraftItem(id, name, item);
        } else {
            registerItem(id, name, item);
        }

        ItemInitData itemInitData = new ItemInitData();
        itemInitData.item = item;
        itemInitData.itemInfo = jsonObject;
        itemInitDatas.add(itemInitData);

    }


    /**
     * Same as registerItemBlockVariants, but for the items from itemdefs: variant names from
     * "modelVariants" values, in entry order, stored under each item in modelBakery.variantNames.
     */
    public static void registerItemVariants(cbk modelBakery) {
        for (ItemInitData itemInitData : itemInitDatas) {
            JsonObject itemJsonObject = itemInitData.itemInfo;


            if (itemJsonObject.has("modelVariants")) {
                JsonObject modelVariantsJsonObject = itemJsonObject.get("modelVariants").getAsJsonObject();
                ArrayList<String> variants = new ArrayList<>();
                for (Map.Entry<String, JsonElement> entry : modelVariantsJsonObject.entrySet()) {
                    variants.add(entry.getValue().getAsString());
                }
                modelBakery.variantNames.put(itemInitData.item, variants);
            }
        }
    }

    /**
     * Same as registerRenderItemBlock but keyed by the item itself; "modelVariants" keys must
     * parse as int, and "model" is used only when there are no variants.
     */
    public static void registerRenderItem(bvh renderItem) {
        for (ItemInitData itemInitData : itemInitDatas) {
            JsonObject itemJsonObject = itemInitData.itemInfo;


            if (itemJsonObject.has("modelVariants")) {
                JsonObject modelVariantsJsonObject = itemJsonObject.get("modelVariants").getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : modelVariantsJsonObject.entrySet()) {
                    int data = Integer.parseInt(entry.getKey());
                    renderItem.a(itemInitData.item, data, entry.getValue().getAsString());
                }
            } else if (itemJsonObject.has("model")) {
                renderItem.a(itemInitData.item, itemJsonObject.get("model").getAsString());
            }


        }
    }

    /**
     * Registers one color handler per recorded block with "blockColor". There is no try around the
     * loop, so an unknown value throws out of the method and blocks recorded after it get no
     * handler.
     */
    public static void registerBlockColors(final BlockColors blockcolors) {
        for (ItemBlockData itemBlockData : itemBlockDatas) {
            if (itemBlockData.blockInfo.has("blockColor")) {
                String value = itemBlockData.blockInfo.get("blockColor").getAsString();
                if (value.equalsIgnoreCase("grass")) {
                    blockcolors.registerBlockColorHandler(new IBlockColor() {
                        @Override
                        public int colorMultiplier(atl state, @Nullable ajw worldIn, @Nullable co pos, int tintIndex) {
                            // With a world and position the biome grass color is used; without
                            // them, which is the case for item stacks,
                            // ColorizerGrass.getGrassColor(0.5, 1.0) gives a fixed color.
                            return worldIn != null && pos != null ? BiomeColorHelper.getGrassColorAtPos(worldIn, pos) : ColorizerGrass.getGrassColor(0.5D, 1.0D);
                        }
                    }, itemBlockData.block);
                } else if (value.equalsIgnoreCase("grass_no_item")) {
                    blockcolors.registerBlockColorHandler(new IBlockColor() {
                        @Override
                        public int colorMultiplier(atl state, @Nullable ajw worldIn, @Nullable co pos, int tintIndex) {
                            // Same world branch as "grass", but without a world it returns -1, and
                            // registerItemColors registers no item handler for this value.
                            return worldIn != null && pos != null ? BiomeColorHelper.getGrassColorAtPos(worldIn, pos) : -1;
                        }
                    }, itemBlockData.block);
                } else if (value.equalsIgnoreCase("leaves_color")) {
                    blockcolors.registerBlockColorHandler(new IBlockColor() {
                        @Override
                        public int colorMultiplier(atl state, @Nullable ajw worldIn, @Nullable co pos, int tintIndex) {
                            // The wood type comes from the state, and a state without one gets -1.
                            // In a world, BIRCH and SPRUCE get fixed foliage colors and every
                            // other type the biome foliage color; without a world, SPRUCE, BIRCH
                            // and all others get the pine, birch and basic foliage colors.
                            apn.a woodType = state.getWoodType();
                            if (woodType == null) {
                                return -1;
                            }
                            if (worldIn != null && pos != null) {
                                if (woodType == apn.a.BIRCH) {
                                    return ColorizerFoliage.getFoliageColorBirch();
                                } else {
                                    return woodType == apn.a.SPRUCE ? ColorizerFoliage.getFoliageColorPine() : BiomeColorHelper.getFoliageColorAtPos(worldIn, pos);
                                }
                            } else {
                                return woodType == apn.a.SPRUCE ? ColorizerFoliage.getFoliageColorPine() : (woodType == apn.a.BIRCH ? ColorizerFoliage.getFoliageColorBirch() : ColorizerFoliage.getFoliageColorBasic());
                            }
                        }
                    }, itemBlockData.block);
                } else if (value.equalsIgnoreCase("leaves_oak")) {
                    blockcolors.registerBlockColorHandler(new IBlockColor() {
                        @Override
                        public int colorMultiplier(atl state, @Nullable ajw worldIn, @Nullable co pos, int tintIndex) {
                            // "leaves_oak" and "leaves_jungle" get identical handlers: biome
                            // foliage color in a world, otherwise the basic foliage color.
                            return worldIn != null && pos != null ? BiomeColorHelper.getFoliageColorAtPos(worldIn, pos) : ColorizerFoliage.getFoliageColorBasic();
                        }
                    }, itemBlockData.block);
                } else if (value.equalsIgnoreCase("leaves_spruce")) {
                    blockcolors.registerBlockColorHandler(new IBlockColor() {
                        @Override
                        public int colorMultiplier(atl state, @Nullable ajw worldIn, @Nullable co pos, int tintIndex) {
                            // Spruce and birch return a fixed foliage color whether or not a world
                            // and position are given.
                            return ColorizerFoliage.getFoliageColorPine();
                        }
                    }, itemBlockData.block);
                } else if (value.equalsIgnoreCase("leaves_birch")) {
                    blockcolors.registerBlockColorHandler(new IBlockColor() {
                        @Override
                        public int colorMultiplier(atl state, @Nullable ajw worldIn, @Nullable co pos, int tintIndex) {
                            return ColorizerFoliage.getFoliageColorBirch();
                        }
                    }, itemBlockData.block);
                } else if (value.equalsIgnoreCase("leaves_jungle")) {
                    blockcolors.registerBlockColorHandler(new IBlockColor() {
                        @Override
                        public int colorMultiplier(atl state, @Nullable ajw worldIn, @Nullable co pos, int tintIndex) {
                            return worldIn != null && pos != null ? BiomeColorHelper.getFoliageColorAtPos(worldIn, pos) : ColorizerFoliage.getFoliageColorBasic();
                        }
                    }, itemBlockData.block);
                } else {
                    throw new IllegalArgumentException("blockColor is invalid:" + value);
                }
            }
        }
    }

    /**
     * Must run after registerItemBlocks, which sets each record's item, and reads the same
     * "blockColor" values; names without an item branch, such as "grass_no_item", are skipped
     * silently instead of throwing.
     */
    public static void registerItemColors(final BlockColors blockColors, ItemColors itemcolors) {
        for (ItemBlockData itemBlockData : itemBlockDatas) {
            final afh item = itemBlockData.item;
            if (itemBlockData.blockInfo.has("blockColor")) {
                String value = itemBlockData.blockInfo.get("blockColor").getAsString();
                if (value.equalsIgnoreCase("grass")) {
                    itemcolors.registerItemColorHandler(new IItemColor() {
                        @Override
                        public int getColorFromItemstack(afj stack, int tintIndex) {
                            @SuppressWarnings("deprecation")
                            atl iblockstate = ((adv) stack.c()).d().a(stack.j());
                            return blockColors.colorMultiplier(iblockstate, (ajw) null, (co) null, tintIndex);
                        }
                    }, item);
                } else if (value.equalsIgnoreCase("leaves_oak")) {
                    itemcolors.registerItemColorHandler(new IItemColor() {
                        @Override
                        public int getColorFromItemstack(afj stack, int tintIndex) {
                            @SuppressWarnings("deprecation")
                            atl iblockstate = ((adv) stack.c()).d().a(stack.j());
                            return blockColors.colorMultiplier(iblockstate, (ajw) null, (co) null, tintIndex);
                        }
                    }, item);
                } else if (value.equalsIgnoreCase("leaves_spruce")) {
                    itemcolors.registerItemColorHandler(new IItemColor() {
                        @Override
                        public int getColorFromItemstack(afj stack, int tintIndex) {
                            @SuppressWarnings("deprecation")
                            atl iblockstate = ((adv) stack.c()).d().a(stack.j());
                            return blockColors.colorMultiplier(iblockstate, (ajw) null, (co) null, tintIndex);
                        }
                    }, item);
                } else if (value.equalsIgnoreCase("leaves_birch")) {
                    itemcolors.registerItemColorHandler(new IItemColor() {
                        @Override
                        public int getColorFromItemstack(afj stack, int tintIndex) {
                            @SuppressWarnings("deprecation")
                            atl iblockstate = ((adv) stack.c()).d().a(stack.j());
                            return blockColors.colorMultiplier(iblockstate, (ajw) null, (co) null, tintIndex);
                        }
                    }, item);
                } else if (value.equalsIgnoreCase("leaves_jungle")) {
                    itemcolors.registerItemColorHandler(new IItemColor() {
                        @Override
                        public int getColorFromItemstack(afj stack, int tintIndex) {
                            @SuppressWarnings("deprecation")
                            atl iblockstate = ((adv) stack.c()).d().a(stack.j());
                            return blockColors.colorMultiplier(iblockstate, (ajw) null, (co) null, tintIndex);
                        }
                    }, item);
                } else if (value.equalsIgnoreCase("leaves_color")) {
                    itemcolors.registerItemColorHandler(new IItemColor() {
                        @Override
                        public int getColorFromItemstack(afj stack, int tintIndex) {
                            @SuppressWarnings("deprecation")
                            atl iblockstate = ((adv) stack.c()).d().a(stack.j());
                            return blockColors.colorMultiplier(iblockstate, (ajw) null, (co) null, tintIndex);
                        }
                    }, item);
                }
            }
        }
    }

    /**
     * Gives every entry of alu.h and afh.g its post-creation hook; each call has its own try, so
     * one failing block or item does not stop the rest.
     */
    public static void onAllBlocksCreated() {
        for (alu block : alu.h) {
            try {
                block.onAllBlocksCreated();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (afh item : afh.g) {
            try {
                item.onAllItemsCreated();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
