package o;

/** A handle on a resolved type T (see TypeResolver). */
public interface TypeHandle<T> {
}
