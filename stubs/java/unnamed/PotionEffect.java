package unnamed;

/** Stand-in for the game's PotionEffect (readable: no obfuscated use in the project), Minecraft 1.11 client: only what the project calls. */
public class PotionEffect {
	private final Potion potion;
	private final int duration, amplifier;

	public PotionEffect(Potion potion, int duration, int amplifier) {
		this.potion = potion; this.duration = duration; this.amplifier = amplifier;
	}

	public Potion getPotion() { return potion; }

	@Override
	public String toString() { return potion.getName() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
