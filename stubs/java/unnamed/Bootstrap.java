package unnamed;

import fr.zalrabex.block.BlockList;
import fr.zalrabex.block.SpecialStates;
import fr.zalrabex.block.tileentity.*;
import fr.zalrabex.craft.FurnaceRecipesManager;
import fr.zalrabex.item.ItemList;
import fr.zalrabex.item.RegisterVariants;
import fr.zalrabex.item.RenderItem;

/** Stand-in for the registration part of the game's start (Bootstrap, then Minecraft.startGame), Minecraft 1.11 client: runs the mod's passes in the game's order. */
public class Bootstrap {
	/**
	 * Both colour registries start empty and are static here, while the game builds them in
	 * Minecraft.startGame with its own handlers for grass, leaves and the like already registered.
	 */
	public static final BlockColors blockColors = new BlockColors();
	public static final ItemColors itemColors = new ItemColors();

	public static void register(bes game) {
		for (alu block : alu.h)
			if (block != alv.a) afh.a(block, new adv(block));
		new afl();
		BlockList.registerBlocks(game.O());
		ItemList.registerItems(game.O());
		BlockList.onAllBlocksCreated();
		asc.a("minefield:furnace", TileEntityMinefieldFurnace.class);
		asc.a("minefield:fireworks", TileEntityMinefieldFireworks.class);
		asc.a("minefield:library", TileEntityLibrary.class);
		asc.a("minefield:minetoys", TileEntityMinetoys.class);
		asc.a("minefield:mob_eater", TileEntityMobEater.class);
		asc.a("minefield:pulley", TileEntityPulley.class);
		asc.a("minefield:rack_armor", TileEntityRackArmor.class);
		asc.a("minefield:smoke", TileEntitySmoke.class);
		asc.a("minefield:storage", TileEntityStorage.class);
		FurnaceRecipesManager furnaces = FurnaceRecipesManager.instance();
		furnaces.getRecipes("brick").addSmelting(afl.CLAY_BALL, new afj(afl.BRICK), 0.3F);
		furnaces.getRecipes("brick").addSmeltingRecipeForBlock(alv.e, new afj(alv.b), 0.1F);
		furnaces.getRecipes("glass").addSmeltingRecipeForBlock(alv.m, new afj(alv.w), 0.1F);
		SpecialStates.registerSpecialStates(new bqz());
		RegisterVariants.registerVariantNames(new cbk());
		RenderItem.registerRenderItemBlock(game.ad());
		BlockList.registerBlockColors(blockColors);
		BlockList.registerItemColors(blockColors, itemColors);
	}
}
