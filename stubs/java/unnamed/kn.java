package unnamed;

/** Stand-in for the game's EntityDataManager (kn), Minecraft 1.11 client: only what the project calls. */
public class kn {
	public static <T> kk<T> a(Class<? extends sn> entityClass, km<T> serializer) { return new kk<T>(); }
}
