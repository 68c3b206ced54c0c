package unnamed;

import java.util.List;

/** Stand-in for the game's ItemStackHelper (rd), Minecraft 1.11 client: only what the project calls. */
public class rd {
	public static afj a(List<afj> stacks, int index, int count) {
		if (index < 0 || index >= stacks.size() || stacks.get(index).b() || count <= 0) return afj.a_3;
		afj stack = stacks.get(index), split = stack.l();
		split.e(Math.min(count, stack.E()));
		stack.g(split.E());
		return split;
	}

	public static afj a(List<afj> stacks, int index) {
		if (index < 0 || index >= stacks.size()) return afj.a_3;
		return stacks.set(index, afj.a_3);
	}

	public static du a(du compound, dd<afj> stacks) {
		List<du> items = new java.util.ArrayList<du>();
		for (int i = 0; i < stacks.size(); i++) {
			if (stacks.get(i).b()) continue;
			du tag = new du();
			tag.a("Slot", (byte) i);
			items.add(stacks.get(i).a(tag));
		}
		compound.a("Items", items);
		return compound;
	}

	public static void b(du compound, dd<afj> stacks) {
		for (du tag : compound.c("Items", 10)) {
			int slot = tag.f("Slot") & 255;
			if (slot < stacks.size()) stacks.set(slot, new afj(tag));
		}
	}
}
