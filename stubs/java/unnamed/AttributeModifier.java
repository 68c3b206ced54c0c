package unnamed;

import java.util.UUID;

/** Stand-in for the game's AttributeModifier (readable: no obfuscated use in the project), Minecraft 1.11 client: only what the project calls. */
public class AttributeModifier {
	private final UUID id;
	private final String name;
	private final double amount;
	private final int operation;

	public AttributeModifier(UUID id, String name, double amount, int operation) {
		this.id = id; this.name = name; this.amount = amount; this.operation = operation;
	}

	public double d() { return amount; }
}
