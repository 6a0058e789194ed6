package o;

/** Marker: the type is cached. */
public interface Cached {
}
