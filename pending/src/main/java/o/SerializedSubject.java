/*
 * Serializes calls into a wrapped subject so that its observer methods run on one thread at a
 * time. A caller that finds no emission in progress claims the emitting flag and calls downstream
 * directly. Callers that arrive meanwhile append their event to a buffer, which the emitting
 * thread replays before giving up the flag. Once a terminal event is seen, done rejects every
 * later event, and subscribers are handed straight to the wrapped subject.
 */
package o;

import io.reactivex.internal.util.NotificationLite;

final class SerializedSubject<T> extends Subject<T> {
    // Events that arrive while another thread is emitting are queued here.
    AppendOnlyBuffer<Object> queue;
    /**
     * True while one thread holds the right to call downstream; read and written only inside
     * synchronized(this).
     */
    boolean emitting;
    /**
     * Volatile so the checks outside the lock see termination quickly; each method checks it again
     * under the lock before acting.
     */
    volatile boolean done;
    final Subject<T> downstream;

    SerializedSubject(Subject<T> downstream) {
        this.downstream = downstream;
    }
    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        downstream.subscribe(observer);
    }
    @Override
    public void onSubscribe(Disposable d) {
        // Stays true when the subject is already done, so a subscription that arrives after
        // termination is cancelled instead of forwarded.
        boolean needCancel = true;
        if (!done) {
            synchronized (this) {
                if (!done) {
                    if (emitting) {
                        AppendOnlyBuffer<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyBuffer<Object>(4);
                            queue = q;
                        }
                        // The emitting thread will pass this subscription on when it drains the
                        // buffer, keeping it in order with queued events.
                        q.add(NotificationLite.subscription(d));
                        return;
                    }
                    emitting = true;
                    needCancel = false;
                }
            }
        }
        if (needCancel) {
            d.cancel();
            return;
        }
        downstream.onSubscribe(d);
        drainLoop();
    }

    @Override
    public void onNext(T value) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyBuffer<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyBuffer<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(value));
                return;
            }
            emitting = true;
        }

        downstream.onNext(value);
        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        // An error after termination goes to the global handler rather than being silently
        // dropped.
        if (done) {
            ErrorHandler.report(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                // Set before queuing, so any event that arrives while the emitting thread still
                // has to drain this error is rejected.
                done = true;
                if (emitting) {
                    AppendOnlyBuffer<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyBuffer<Object>(4);
                        queue = q;
                    }
                    q.setError(NotificationLite.error(t));
                    return;
                }
                reportError = false;
                emitting = true;
            }
        }

        if (reportError) {
            ErrorHandler.report(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Marked done under the lock, so a racing onNext either got in first or returns
            // without emitting.
            done = true;
            if (emitting) {
                AppendOnlyBuffer<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyBuffer<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }

        downstream.onComplete();
    }

    /**
     * Called by the thread that holds emitting. It takes the whole buffer under the lock and
     * replays it outside, and loops because new events can queue during the replay. emitting is
     * cleared under the same lock only when the buffer is empty, so no event is left behind. For
     * example, while thread A is forwarding onNext(1), thread B queues onNext(2), and A's loop
     * then delivers it.
     */
    void drainLoop() {
        for (;;) {
            AppendOnlyBuffer<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            q.accept(downstream);
        }
    }
}
