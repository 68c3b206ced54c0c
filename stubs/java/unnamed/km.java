package unnamed;

/** Stand-in for the game's DataSerializers (km; also the DataSerializer type of its fields), Minecraft 1.11 client: only what the project calls. */
public class km<T> {
	public static final km<Byte> a = new km<Byte>();
}
