// Stand-in for Instabug's internal AppFlowExecutor (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.common.concurrent;

import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * An ExecutorService over one key of the SDK's ordered executor: tasks run one after another, in
 * the order they were given. It belongs to the pool, so shutting it down only stops new tasks.
 */
public final class AppFlowExecutor extends AbstractExecutorService {
    private final String key;
    private final OrderedExecutorService orderedExecutor;
    private volatile boolean shutdown;

    public AppFlowExecutor(String key, OrderedExecutorService orderedExecutor) {
        this.key = key;
        this.orderedExecutor = orderedExecutor;
    }

    @Override
    public void execute(Runnable command) {
        if (shutdown) {
            throw new java.util.concurrent.RejectedExecutionException(key + " is shut down");
        }
        orderedExecutor.execute(key, command);
    }

    @Override
    public void shutdown() {
        shutdown = true;
    }

    @Override
    public List<Runnable> shutdownNow() {
        shutdown = true;
        return Collections.emptyList();
    }

    @Override
    public boolean isShutdown() {
        return shutdown;
    }

    @Override
    public boolean isTerminated() {
        return shutdown;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        return shutdown;
    }
}
