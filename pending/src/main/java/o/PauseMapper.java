/*
 * Abstract base for reactive types that keep an upstream source for subclasses.
 */
package o;

public abstract class PauseMapper<T, R> extends ReactiveType<R> {
    protected ReactiveSource<T> upstream;
}
