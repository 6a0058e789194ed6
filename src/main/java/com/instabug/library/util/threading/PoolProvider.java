/*
 * One lazily created holder for the SDK's executors. Unkeyed IO work goes to a cached pool that
 * adds threads as needed, and keyed IO work goes through an OrderedExecutorService on that same
 * pool. Delayed work uses one scheduler thread, and main-thread work is posted to a Handler on the
 * main looper. Named single-thread executors are created on first request and cached by name for
 * reuse.
 */
package com.instabug.library.util.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The SDK's threads: an IO pool, ordered (per key) IO work, named single-thread executors, a
 * scheduler and the main thread.
 */
public final class PoolProvider {
    /**
     * volatile, so the unlocked read in getInstance's double check sees a fully built object.
     */
    private static volatile PoolProvider instance;

    private final ExecutorService ioExecutor = Executors.newCachedThreadPool();
    private final OrderedExecutorService orderedExecutor = new OrderedExecutorService(ioExecutor);
    private final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Always posts, even when the caller is already on the main thread, unlike postMainThreadTask.
     */
    private final Executor mainExecutor = mainHandler::post;
    private final Map<String, ExecutorService> singleThreadExecutors = new HashMap<>();

    private PoolProvider() {
    }

    public static PoolProvider getInstance() {
        if (instance == null) {
            synchronized (PoolProvider.class) {
                if (instance == null) {
                    instance = new PoolProvider();
                }
            }
        }
        return instance;
    }

    public OrderedExecutorService getOrderedExecutor() {
        return orderedExecutor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }

    public ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }

    public ExecutorService getIOExecutor() {
        return ioExecutor;
    }

    public static void postIOTask(Runnable task) {
        // The pool's execute throws NullPointerException for a null task; postIOTaskWithCheck
        // skips a null task instead.
        getInstance().ioExecutor.execute(task);
    }

    /** Runs the task on the IO pool unless it is null. */
    public static void postIOTaskWithCheck(Runnable task) {
        if (task != null) {
            postIOTask(task);
        }
    }

    public static void postOrderedIOTask(String key, Runnable task) {
        getInstance().orderedExecutor.execute(key, task);
    }

    public static void postMainThreadTask(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // When the caller is already on the main thread, the task runs inline before the
            // method returns.
            task.run();
        } else {
            getInstance().mainHandler.post(task);
        }
    }

    public static <T> Future<T> submitMainThreadTask(Callable<T> task) {
        FutureTask<T> future = new FutureTask<>(task);
        // When called on the main thread, the future is already finished when it is returned.
        // Elsewhere, get blocks until the main looper runs the task.
        postMainThreadTask(future);
        return future;
    }

    /**
     * static synchronized locks the class, so two callers asking for the same name get the same
     * executor, whose single thread carries that name.
     */
    public static synchronized ExecutorService getSingleThreadExecutor(String name) {
        PoolProvider provider = getInstance();
        ExecutorService executor = provider.singleThreadExecutors.get(name);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> new Thread(r, name));
            provider.singleThreadExecutors.put(name, executor);
        }
        return executor;
    }

    public static ExecutorService getNetworkingSingleThreadExecutorService(String name) {
        // Adds the "network-" prefix, so "sync" becomes "network-sync" and gets a cache entry
        // separate from the plain name.
        return getSingleThreadExecutor("network-" + name);
    }

    public static Executor getNetworkingSingleThreadExecutor(String name) {
        // Returns the same cached executor as the service variant, typed as Executor.
        return getNetworkingSingleThreadExecutorService(name);
    }
}
