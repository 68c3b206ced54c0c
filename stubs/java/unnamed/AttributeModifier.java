package unnamed;

import java.util.UUID;

/** Stand-in for the game's AttributeModifier (readable: no obfuscated use in the project), Minecraft 1.11 client: only what the project calls. */
public class AttributeModifier {
	private final double amount;

	public AttributeModifier(UUID id, String name, double amount, int operation) {
		this.amount = amount;
	}

	public double d() { return amount; }
}
