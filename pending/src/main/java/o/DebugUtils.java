/*
 * Abstract subscriber that sits between an upstream Subscription and a downstream subscriber,
 * passing request and cancel upward and terminal signals downward. onSubscribe must run first: it
 * stores the upstream, takes it as the queue when it is a FuseableQueue, and only then registers
 * itself downstream. The done flag lets only the first terminal signal reach downstream.
 */
package o;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public abstract class DebugUtils<T, R>
implements Serializable<T>,
FuseableQueue<R> {
    protected final Serializable<? super R> downstream;
    protected boolean done;
    protected FuseableQueue<T> queue;
    protected int sourceMode;
    protected Subscription upstream;

    public DebugUtils(Serializable<? super R> serializable) {
        this.downstream = serializable;
    }

    /**
     * Hook checked in onSubscribe; returning false skips registering with downstream there,
     * leaving that call to the subclass.
     */
    protected boolean beforeDownstream() {
        return true;
    }

    public void cancel() {
        // Needs onSubscribe to have run, since upstream is null until then.
        this.upstream.cancel();
    }

    public void clear() {
        // queue is set only when the upstream is a FuseableQueue, so clear and isEmpty depend on a
        // fused upstream.
        this.queue.clear();
    }

    protected final void fail(Throwable throwable) {
        ErrorChecks.throwIfFatal(throwable);
        // Upstream is cancelled before onError so no further items arrive after the error is sent
        // down.
        this.upstream.cancel();
        this.onError(throwable);
    }

    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    public final boolean offer(R r) {
        // Items come from upstream, so callers cannot push values into this queue.
        throw new UnsupportedOperationException("Should not be called!");
    }

    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    public void onError(Throwable throwable) {
        if (this.done) {
            // A terminal signal has already gone downstream, so this later error goes to
            // ErrorReporter instead.
            ErrorReporter.report(throwable);
            return;
        }
        this.done = true;
        this.downstream.onError(throwable);
    }

    public final void onSubscribe(Subscription subscription) {
        // RxJava's validate rejects a null or second subscription, so setup happens at most once.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            if (subscription instanceof FuseableQueue) {
                this.queue = (FuseableQueue)subscription;
            }
            if (this.beforeDownstream()) {
                this.downstream.onSubscribe(this);
            }
        }
    }

    public void request(long l) {
        this.upstream.request(l);
    }

    protected final int transitiveFusion(int mode) {
        FuseableQueue<T> fuseableQueue = this.queue;
        // Fusion is only requested from the upstream queue when flag 4 is not set.
        if (fuseableQueue != null && (mode & 4) == 0) {
            mode = fuseableQueue.requestFusion(mode);
            // A result of 0 means upstream declined fusion, and sourceMode keeps its earlier
            // value.
            if (mode != 0) {
                this.sourceMode = mode;
            }
            return mode;
        }
        return 0;
    }
}
