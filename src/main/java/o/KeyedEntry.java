package o;

/** A value held under a key in a KeyedMapBase. */
public interface KeyedEntry<T> {
}
