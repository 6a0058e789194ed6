/*
 * Passes every ExecutorService call to a wrapped executor, and also keeps the Future of each
 * Callable given to submit in a list that count and cancelAll work on. Only submit(Callable) adds
 * to that list. Runnables given to submit or execute, and tasks given to invokeAll or invokeAny,
 * are not tracked, so cancelAll does not reach them. The list is guarded by synchronizing on
 * itself. Finished futures stay in it until count prunes them or cancelAll clears it.
 */
package com.sendbird.android.internal.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Wraps an ExecutorService and keeps the futures of the callables submitted to it, so that all
 * pending tasks can be counted and cancelled at once (cancelAll); everything else is delegated.
 */
public class CancelableExecutorService implements ExecutorService {
    /**
     * Lets callers reach the factory through Companion as well as through the static method.
     */
    public static final Companion Companion = new Companion();
    private final ExecutorService executorService;
    /**
     * Not thread-safe by itself; each method here that touches it holds its monitor.
     */
    private final List<Future<?>> futures = new ArrayList<>();

    public CancelableExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    /**
     * Wraps the single-thread executor that NamedExecutors.INSTANCE builds for the given prefix.
     */
    public static CancelableExecutorService newSingleThreadExecutor(String threadNamePrefix) {
        return new CancelableExecutorService(NamedExecutors.INSTANCE.newSingleThreadExecutor(threadNamePrefix));
    }

    public static final class Companion {
        private Companion() {
        }

        public final CancelableExecutorService newSingleThreadExecutor(String threadNamePrefix) {
            return CancelableExecutorService.newSingleThreadExecutor(threadNamePrefix);
        }
    }

    public final ExecutorService getExecutorService() {
        return executorService;
    }

    /** The tracked futures; lock this list while using it. */
    public final List<Future<?>> getFutures() {
        return futures;
    }

    /** Cancels every tracked task that has not finished (interrupting running ones when forced). */
    public final void cancelAll(boolean mayInterruptIfRunning) {
        // Cancelling a future that has already finished has no effect, so every entry can be
        // cancelled. The list is then emptied, so count returns 0 until something new is
        // submitted.
        synchronized (futures) {
            for (Future<?> f : futures) f.cancel(mayInterruptIfRunning);
            futures.clear();
        }
    }

    /** How many tracked tasks have not finished yet. */
    public final int count() {
        synchronized (futures) {
            // Done futures, whether completed, failed or cancelled, are removed here: with three
            // tracked and one done, two remain and 2 is returned.
            Iterator<Future<?>> it = futures.iterator();
            while (it.hasNext()) if (it.next().isDone()) it.remove();
            return futures.size();
        }
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        // The task is submitted before the lock is taken, so it can finish before its future is
        // recorded; the next count then drops it.
        Future<T> future = executorService.submit(callable);
        synchronized (futures) {
            futures.add(future);
        }
        return future;
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        return executorService.submit(runnable);
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T result) {
        return executorService.submit(runnable, result);
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }

    @Override
    public void shutdown() {
        executorService.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return executorService.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return executorService.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executorService.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executorService.awaitTermination(timeout, unit);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return executorService.invokeAll(tasks);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return executorService.invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return executorService.invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return executorService.invokeAny(tasks, timeout, unit);
    }
}
