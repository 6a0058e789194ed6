/*
 * Joins Dagger's Factory with SourceMarker and adds no members of its own.
 */
package o;

public interface ExitTarget<T> extends dagger.internal.Factory<T>, SourceMarker {
}
