package o;

/**
 * Combines a value source with the source marker; it adds no members.
 */
public interface ExitTarget<T> extends ValueSource<T>, SourceMarker {
}
