package unnamed;

/** Stand-in for the game's SoundEvent (type of the SoundEvents fields), Minecraft 1.11 client: only what the project calls. */
public class SoundEvent {
	private final kq id;

	public SoundEvent(kq id) { this.id = id; }

	public kq a() { return id; }
}
