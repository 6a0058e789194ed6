package com.sendbird.android.internal.utils;

import com.sendbird.android.utils.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import o.Checks;

/**
 * Builds standard java.util.concurrent executors whose threads come from a NamedThreadFactory
 * built with the given prefix.
 */
public final class NamedExecutors {
    public static final NamedExecutors INSTANCE = new NamedExecutors();

    private NamedExecutors() {
    }

    /**
     * One worker runs every scheduled task in turn, so a long-running task delays all later ones.
     */
    public final ScheduledExecutorService newSingleThreadScheduledExecutor(String threadNamePrefix) {
        Checks.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor(
                (ThreadFactory) new NamedThreadFactory(threadNamePrefix));
        Checks.checkNotNullExpressionValue(scheduledExecutorService,
                "newSingleThreadScheduled\u2026actory(threadNamePrefix))");
        return scheduledExecutorService;
    }

    public final ExecutorService newSingleThreadExecutor(String threadNamePrefix) {
        Checks.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        ExecutorService executorService = Executors.newSingleThreadExecutor(
                (ThreadFactory) new NamedThreadFactory(threadNamePrefix));
        Checks.checkNotNullExpressionValue(executorService,
                "newSingleThreadExecutor(\u2026actory(threadNamePrefix))");
        return executorService;
    }

    /**
     * Thread creation is left to CancelableExecutorService rather than Executors.
     */
    public final CancelableExecutorService newCancelableSingleThreadExecutor(String threadNamePrefix) {
        Checks.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        return CancelableExecutorService.Companion.newSingleThreadExecutor(threadNamePrefix);
    }

    /**
     * The pool has no upper bound on threads. A task submitted while every thread is busy starts a
     * new one.
     */
    public final ExecutorService newCachedThreadPool(String threadNamePrefix) {
        Checks.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        ExecutorService executorService = Executors.newCachedThreadPool(
                (ThreadFactory) new NamedThreadFactory(threadNamePrefix));
        Checks.checkNotNullExpressionValue(executorService,
                "newCachedThreadPool(Name\u2026actory(threadNamePrefix))");
        return executorService;
    }

    /**
     * nThreads must be positive; otherwise Executors throws IllegalArgumentException.
     */
    public final ExecutorService newFixedThreadPool(int nThreads, String threadNamePrefix) {
        Checks.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        ExecutorService executorService = Executors.newFixedThreadPool(nThreads,
                (ThreadFactory) new NamedThreadFactory(threadNamePrefix));
        Checks.checkNotNullExpressionValue(executorService,
                "newFixedThreadPool(nThre\u2026actory(threadNamePrefix))");
        return executorService;
    }
}
