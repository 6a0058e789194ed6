/*
 * Builds the block's continuation unintercepted at construction, with this task as receiver and
 * completion, and launches it cancellably only when onStart runs.
 */
package app;

import kotlin.jvm.functions.Function2;

// Defers running the block until the task is started.
final class LazyStartTask extends DetachedTask {
    private final Resumable<VoidResult> continuation;

    public LazyStartTask(ExecutionContext executionContext, Function2<? super TaskScope, ? super Resumable<? super VoidResult>, ? extends Object> block) {
        super(executionContext, false);
        this.continuation = ContinuationFactory.createUnintercepted(block, this, (Resumable) this);
    }

    @Override
    protected void onStart() {
        CancellableStarter.startCancellable(this.continuation, (Resumable) this);
    }
}
