/*
 * Adds a cancelled flag and a cancellation handle set by the caller to a result emitter.
 */
package o;

public interface CancellableRequest<T> extends ResultEmitter<T> {
    boolean isCancelled();

    void setDisposable(CancellationHandle handle);
}
