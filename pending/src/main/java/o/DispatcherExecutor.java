/*
 * Adapts a TaskDispatcher to java.util.concurrent.Executor, passing it an empty coroutine context,
 * and reports the dispatcher's toString as its own.
 */
package o;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Executor that hands each runnable to the wrapped dispatcher.
 */
final class DispatcherExecutor implements Executor {
    /**
     * Must be assigned before execute or toString is called; while it is null, both throw
     * NullPointerException.
     */
    public TaskDispatcher dispatcher;

    DispatcherExecutor() {
    }

    @Override
    public final void execute(Runnable runnable) {
        TaskDispatcher dispatcher2 = this.dispatcher;
        ExecutionContext context = (ExecutionContext) EmptyCoroutineContext.INSTANCE;
        dispatcher2.dispatch(context, runnable);
    }

    @Override
    public final String toString() {
        return this.dispatcher.toString();
    }
}
