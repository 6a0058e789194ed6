/*
 * Adapts a DisposableTask to Future so that a caller holding only a Future can stop the task.
 * cancel disposes it, the other methods report it as neither done nor cancelled, and get returns
 * null at once without waiting.
 */
package o;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DisposingFuture implements Future<Object> {
    final DisposableTask state;

    @Override // java.util.concurrent.Future
    public boolean isCancelled() {
        return false;
    }

    @Override // java.util.concurrent.Future
    public boolean isDone() {
        return false;
    }

    public DisposingFuture(DisposableTask task) {
        this.state = task;
    }

    @Override // java.util.concurrent.Future
    public boolean cancel(boolean mayInterruptIfRunning) {
        this.state.dispose();
        return false;
    }

    @Override // java.util.concurrent.Future
    public Object get() {
        return null;
    }

    @Override // java.util.concurrent.Future
    public Object get(long timeout, TimeUnit unit) {
        return null;
    }
}
