/*
 * Builds java.util.concurrent executors whose threads come from a NamedThreadFactory created with
 * the caller's prefix, reached through the single INSTANCE. Each factory method first rejects a
 * null prefix and then calls the matching Executors factory. The cancelable variant instead hands
 * the prefix to CancelableExecutorService's companion. Nothing here shuts the executors down, so
 * that is left to whoever receives them.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.utils.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import kotlin.jvm.internal.Intrinsics;

public final class NamedExecutors {
    public static final NamedExecutors INSTANCE = new NamedExecutors();

    private NamedExecutors() {
    }

    /**
     * A single thread runs the delayed and periodic tasks one at a time, in the order they fall
     * due.
     */
    public final ScheduledExecutorService newSingleThreadScheduledExecutor(String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor(
                (ThreadFactory) new NamedThreadFactory(threadNamePrefix));
        Intrinsics.checkNotNullExpressionValue(scheduledExecutorService,
                "newSingleThreadScheduled\u2026actory(threadNamePrefix))");
        return scheduledExecutorService;
    }

    /**
     * Tasks run one at a time on a single thread, in the order they were submitted.
     */
    public final ExecutorService newSingleThreadExecutor(String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        ExecutorService executorService = Executors.newSingleThreadExecutor(
                (ThreadFactory) new NamedThreadFactory(threadNamePrefix));
        Intrinsics.checkNotNullExpressionValue(executorService,
                "newSingleThreadExecutor(\u2026actory(threadNamePrefix))");
        return executorService;
    }

    public final CancelableExecutorService newCancelableSingleThreadExecutor(String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        return CancelableExecutorService.Companion.newSingleThreadExecutor(threadNamePrefix);
    }

    /**
     * Threads are created on demand and reused when idle; Executors ends a thread after it has
     * been idle for sixty seconds.
     */
    public final ExecutorService newCachedThreadPool(String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        ExecutorService executorService = Executors.newCachedThreadPool(
                (ThreadFactory) new NamedThreadFactory(threadNamePrefix));
        Intrinsics.checkNotNullExpressionValue(executorService,
                "newCachedThreadPool(Name\u2026actory(threadNamePrefix))");
        return executorService;
    }

    /**
     * Keeps nThreads threads; Executors throws IllegalArgumentException when nThreads is zero or
     * negative.
     */
    public final ExecutorService newFixedThreadPool(int nThreads, String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        ExecutorService executorService = Executors.newFixedThreadPool(nThreads,
                (ThreadFactory) new NamedThreadFactory(threadNamePrefix));
        Intrinsics.checkNotNullExpressionValue(executorService,
                "newFixedThreadPool(nThre\u2026actory(threadNamePrefix))");
        return executorService;
    }
}
