package unnamed;

import fr.zalrabex.block.BlockLibrary;
import fr.zalrabex.block.ItemClass;

/** Stand-in for the game's ItemBook (ady), Minecraft 1.11 client, as the modified game has it: a book used on an empty library goes into it (BlockLibrary.insertBook). */
@ItemClass(name = "minecraft:ItemBook")
public class ady extends afh {
	@Override
	public rk a(aay player, ajs world, co pos, ri hand, cv facing, float hitX, float hitY, float hitZ) {
		afj stack = player.b(hand), book = stack.l();
		book.e(1);
		if (!(world.o(pos).v() instanceof BlockLibrary) || !((BlockLibrary) world.o(pos).v()).insertBook(world, pos, book)) return rk.PASS;
		stack.g(1);
		return rk.SUCCESS;
	}
}
