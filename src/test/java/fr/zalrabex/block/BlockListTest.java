/*
 * Checks the block and item definitions loader against the files shipped as resources and against
 * small definition sets written to a temporary folder. load writes the sets and a list.json naming
 * them, points BlockItemDefLoaderHelper at the folder, runs one registration pass and returns what
 * was printed to System.err. The tests then look up the results by name with alu.b and afh.b.
 */
package fr.zalrabex.block;

import static fr.zalrabex.plugin.Console.has;
import static fr.zalrabex.plugin.Console.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fr.zalrabex.craft.FurnaceRecipesManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import unnamed.afh;
import unnamed.afj;
import unnamed.alu;
import unnamed.atl;
import unnamed.Bootstrap;
import unnamed.ColorizerFoliage;

/** The definitions loader: the shipped files, its argument types and its error paths. */
public class BlockListTest {

	private static JsonElement shipped(String path) throws Exception {
		// Reads a JSON resource from the classpath under /assets/minefield/, decoded as UTF-8.
		return new JsonParser().parse(new InputStreamReader(BlockListTest.class.getResourceAsStream("/assets/minefield/" + path), StandardCharsets.UTF_8));
	}

	@Test
	public void everyShippedDefinitionIsRegistered() throws Exception {
		// An empty script before any lookup; every test here runs one before touching the
		// registries.
		ok("");
		for (JsonElement set : shipped("blockdefs/list.json").getAsJsonArray())
			for (JsonElement e : shipped("blockdefs/" + set.getAsString() + ".json").getAsJsonArray()) {
				JsonObject def = e.getAsJsonObject();
				// Definitions without a class, such as the properties-only entry in the patch set
				// below, register nothing and are skipped here.
				if (!def.has("class"))
					continue;
				alu block = alu.b("minefield:" + def.get("name").getAsString());
				assertNotNull(def.toString(), block);
				// The name in the class's BlockClass annotation must equal the definition's class
				// string, for example minefield:BlockStrut.
				assertEquals(def.get("class").getAsString(), block.getClass().getAnnotation(BlockClass.class).name());
				// A block has an item exactly when its definition has an item key.
				assertEquals(def.toString(), def.has("item"), afh.a(block) != null);
			}
		for (JsonElement set : shipped("itemdefs/list.json").getAsJsonArray())
			for (JsonElement e : shipped("itemdefs/" + set.getAsString() + ".json").getAsJsonArray()) {
				JsonObject def = e.getAsJsonObject();
				// Definitions with overrideMinecraft are looked up in the minecraft namespace
				// instead of minefield.
				afh item = afh.b((def.has("overrideMinecraft") ? "minecraft:" : "minefield:") + def.get("name").getAsString());
				assertNotNull(def.toString(), item);
				assertEquals(def.get("class").getAsString(), item.getClass().getAnnotation(ItemClass.class).name());
			}
	}

	@Test
	public void colourPassesFollowTheWoodTypeOfTheState() throws Exception {
		ok("");
		alu slab = alu.b("minefield:vertical_slab");
		// Metadata 1 of the slab's variant. Its block colour must be the birch foliage colour,
		// while the item at metadata 0 gets the basic one and plaster gets -1.
		atl birch = slab.t().a(((BlockVerticalSlab) slab).VARIANT, ((BlockVerticalSlab) slab).VARIANT.byMetadata(1));
		assertEquals(ColorizerFoliage.getFoliageColorBirch(), Bootstrap.blockColors.colorMultiplier(birch, null, null, 0));
		assertEquals(ColorizerFoliage.getFoliageColorBasic(), Bootstrap.itemColors.getColorFromItemstack(new afj(slab, 1, 0), 0));
		assertEquals(-1, Bootstrap.blockColors.colorMultiplier(alu.b("minefield:plaster").t(), null, null, 0));
	}

	/** Loads the given set files (name, content) from a definitions folder, as definitions_path.txt selects; returns what was printed. */
	private static String load(String kind, String... sets) throws Exception {
		ok("");
		File dir = Files.createTempDirectory("defs").toFile();
		File defs = new File(dir, "minefield/" + kind);
		defs.mkdirs();
		StringBuilder list = new StringBuilder("[");
		// sets come in name and content pairs: load("blockdefs", "a", "[...]", "b", null) writes
		// only a.json but lists ["a","b"] in list.json, which is how the missing-file case is
		// built.
		for (int i = 0; i < sets.length; i += 2) {
			list.append(i > 0 ? "," : "").append('"').append(sets[i]).append('"');
			if (sets[i + 1] != null)
				Files.write(new File(defs, sets[i] + ".json").toPath(), sets[i + 1].getBytes(StandardCharsets.UTF_8));
		}
		Files.write(new File(defs, "list.json").toPath(), (list + "]").getBytes(StandardCharsets.UTF_8));
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream err = System.err;
		// The loader's error messages are checked on System.err, so it is captured here. The
		// finally block restores it and clears the folder even when registration throws, so later
		// tests are not affected.
		System.setErr(new PrintStream(printed, true, "UTF-8"));
		BlockItemDefLoaderHelper.definitionsFilesDirectory = dir;
		try {
			if (kind.equals("blockdefs"))
				BlockList.registerBlocks(null);
			else
				BlockList.registerMinefieldItems(null);
		} finally {
			BlockItemDefLoaderHelper.definitionsFilesDirectory = null;
			System.setErr(err);
		}
		return printed.toString("UTF-8");
	}

	private static String strut(String name, int id, String count) {
		// count goes in raw as the second constructor argument: strut("t", 1, "4") yields args
		// [Material wood, 4].
		return "{\"name\":\"" + name + "\",\"id\":" + id + ",\"class\":\"minefield:BlockStrut\",\"constructor\":{\"args\":[{\"type\":\"Material\",\"value\":\"wood\"}," + count + "]}}";
	}

	@Test
	public void argumentsMatchConstructorsByExactType() throws Exception {
		String out = load("blockdefs",
				"number", "[" + strut("t_double", 3900, "4") + "]",
				"integer", "[" + strut("t_int", 3901, "{\"type\":\"Integer\",\"value\":4}")
						+ ",{\"name\":\"t_slab\",\"id\":3902,\"class\":\"minefield:BlockMinefieldSlab\",\"constructor\":{\"args\":[{\"type\":\"Material\",\"value\":\"ROCK\"},{\"type\":\"PropertyMinefield\",\"name\":\"variant\",\"value\":{\"0\":\"a\",\"4\":\"b\"}}]}}"
						+ ",{\"name\":\"t_double_slab\",\"id\":3903,\"class\":\"minefield:BlockMinefieldDoubleSlab\",\"constructor\":{\"args\":[{\"type\":\"Block\",\"value\":\"minefield:t_slab\",\"class\":\"minefield:BlockMinefieldSlab\"}]}}"
						+ ",{\"name\":\"t_furnace\",\"id\":3904,\"class\":\"minefield:BlockMinefieldFurnace\",\"constructor\":{\"args\":[false,\"t_furnace\"]}}]");
		// A bare JSON number 4 finds no BlockStrut constructor, while the same value typed as
		// Integer does.
		has(out, "Invalid blockdefs/number.json: Failed to find constructor for class minefield:BlockStrut while loading block: t_double");
		assertNull(alu.b("minefield:t_double"));
		assertTrue(alu.b("minefield:t_int") instanceof BlockStrut);
		// The keys of a PropertyMinefield value are metadata, so key 4 maps to "b".
		assertEquals("b", ((BlockMinefieldSlab) alu.b("minefield:t_slab")).VARIANT.byMetadata(4).value);
		// Its Block argument names minefield:t_slab, which is registered earlier in the same file.
		assertTrue(alu.b("minefield:t_double_slab") instanceof BlockMinefieldDoubleSlab);
		// The furnace arguments false and "t_furnace" leave recipes registered under that name.
		assertNotNull(FurnaceRecipesManager.instance().getRecipes("t_furnace"));
		out = load("itemdefs", "items", "[{\"id\":3950,\"name\":\"t_pick\",\"class\":\"minefield:ItemSuperPickaxe\",\"constructor\":{\"args\":[{\"type\":\"ToolMaterial\",\"value\":\"iron\"}]}}"
				+ ",{\"id\":3951,\"name\":\"t_bad\",\"class\":\"minefield:ItemSuperPickaxe\",\"constructor\":{\"args\":[{\"type\":\"ToolMaterial\",\"value\":\"cheese\"}]}}]");
		assertNotNull(afh.b("minefield:t_pick"));
		// The unknown tool material is reported in upper case, and t_pick, defined before it, is
		// still registered.
		has(out, "Invalid itemdefs/items.json: toolMaterial not found: CHEESE");
	}

	@Test
	public void aFailingDefinitionStopsItsFileAndIsReported() throws Exception {
		// Each set after the first holds one kind of failure except the last, which is valid.
		// unknown also has good definitions before and after its bad class, so the asserts show
		// that a failure ends only its own file: t_before loads, t_after does not, and t_last in a
		// later file does.
		String out = load("blockdefs",
				"unknown", "[" + strut("t_before", 3910, "{\"type\":\"Integer\",\"value\":1}")
						+ ",{\"name\":\"t_unknown\",\"id\":3911,\"class\":\"minefield:Nope\",\"constructor\":{\"args\":[]}}," + strut("t_after", 3912, "{\"type\":\"Integer\",\"value\":1}") + "]",
				"patch", "[{\"name\":\"minefield:nope\",\"properties\":{}}]",
				"argblock", "[{\"name\":\"t_rack_top\",\"id\":3913,\"class\":\"minefield:BlockRackArmorTop\",\"constructor\":{\"args\":[{\"type\":\"Material\",\"value\":\"WOOD\"},{\"type\":\"Block\",\"value\":\"minefield:nope\"}]}}]",
				"property", "[{\"name\":\"t_prop\",\"id\":3914,\"class\":\"minefield:BlockMinefield\",\"constructor\":{\"args\":[{\"type\":\"Material\",\"value\":\"ROCK\"}]},\"properties\":{\"nope\":true}}]",
				"missing", null,
				"malformed", "[{\"name\":",
				"last", "[" + strut("t_last", 3915, "{\"type\":\"Integer\",\"value\":1}") + "]");
		has(out, "Invalid blockdefs/unknown.json: Invalid class name: minefield:Nope",
				"Invalid blockdefs/patch.json: Invalid block name:minefield:nope",
				"Invalid blockdefs/argblock.json: block not found: minefield:nope",
				"Invalid blockdefs/property.json: Error while parsing properties, property:nope",
				"Invalid blockdefs/missing.json: File not found",
				"Invalid blockdefs/malformed.json");
		assertNotNull(alu.b("minefield:t_before"));
		assertNull(alu.b("minefield:t_after"));
		// t_prop fails on its unknown property and is not registered at all.
		assertNull(alu.b("minefield:t_prop"));
		assertNotNull(alu.b("minefield:t_last"));
	}
}
