/*
 * Callbacks inner observers use to report items, completion and errors to a parent, plus drain to
 * process queued work.
 */
package o;

import io.reactivex.rxjava3.internal.observers.InnerQueuedObserver;

public interface InnerQueueDrainer<T> {

    void drain();

    void innerComplete(InnerQueuedObserver<T> innerQueuedObserver);

    void innerError(InnerQueuedObserver<T> innerQueuedObserver, Throwable error);

    void innerNext(InnerQueuedObserver<T> innerQueuedObserver, T value);
}
