package o;

/** An entry of the item list an ItemResolver resolves against. */
public interface ItemEntry {
}
