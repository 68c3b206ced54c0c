package unnamed;

/** Stand-in for the game's NonNullList (dd), Minecraft 1.11 client: only what the project calls. */
public class dd<E> extends java.util.AbstractList<E> {
}
