/*
 * Base for an observer that sits between an upstream source and a downstream StreamObserver and
 * passes itself down as both subscription and queue. onSubscribe stores the upstream, also keeps
 * it as the queue when it is fuseable, and only then announces this object downstream. dispose,
 * isEmpty and clear forward to those stored references, so they need onSubscribe to have run
 * first. The done flag lets at most one terminal signal reach downstream.
 */
package o;

import io.reactivexport.internal.disposables.DisposableHelper;

public abstract class BaseFuseableObserver implements StreamObserver, FuseableQueue {

    protected final StreamObserver downstream;
    protected DisposableResource upstream;
    protected FuseableQueue queue;
    protected boolean done;
    protected int establishedMode;

    public BaseFuseableObserver(StreamObserver actual) {
        this.downstream = actual;
    }

    @Override
    public final void onSubscribe(DisposableResource d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof FuseableQueue) {
                this.queue = (FuseableQueue)d;
            }

            if (this.beforeDownstream()) {
                this.downstream.onSubscribe(this);
            }
        }

    }

    protected boolean beforeDownstream() {
        return true;
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            // A second terminal signal cannot go downstream, so the error goes to the global hook
            // instead.
            ErrorHooks.onUndeliverableError(t);
        } else {
            this.done = true;
            this.downstream.onError(t);
        }
    }

    protected final int requestFusion(int mode) {
        QueueFusion source = this.queue;
        // With no fuseable upstream, or when bit 4 of mode is set, this returns 0 without asking
        // upstream.
        if (source != null && (mode & 4) == 0) {
            int m = source.requestFusionMode(mode);
            if (m != 0) {
                this.establishedMode = m;
            }

            return m;
        } else {
            return 0;
        }
    }

    protected final void fail(Throwable t) {
        // Fatal errors are rethrown here; any other error cancels upstream before it is sent down.
        FatalErrors.throwIfFatal(t);
        this.upstream.dispose();
        this.onError(t);
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public final boolean offer(Object e) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
