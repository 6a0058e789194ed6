/*
 * Wraps a ScheduledExecutorService so it can serve where a CancelableExecutorService is expected
 * while still offering the scheduling API. The same executor is given to the parent and also kept
 * locally. The Callable form of schedule runs on the parent's executor and records its future in
 * the parent's futures collection, synchronizing on that collection. Every other ExecutorService
 * and ScheduledExecutorService method forwards directly to the wrapped executor and records
 * nothing. The companion builds instances around a single-threaded named scheduler.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.internal.log.Logger;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CancelableScheduledExecutorService extends CancelableExecutorService implements ScheduledExecutorService {
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  /**
   * This is the same object passed to the superclass, kept here with its scheduled type so the
   * forwarding methods need no cast.
   */
  private final ScheduledExecutorService scheduledExecutorService;

  public CancelableScheduledExecutorService(ScheduledExecutorService scheduledExecutorService) {
    super((ExecutorService) scheduledExecutorService);
    // This check runs only after super() has already received the argument, because the superclass
    // call must come first.
    Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
    this.scheduledExecutorService = scheduledExecutorService;
  }

  /**
   * Static entry point so Java callers need not go through Companion. It delegates without change.
   */
  public static CancelableScheduledExecutorService newSingleThreadScheduledExecutor(String threadNamePrefix) {
    return Companion.newSingleThreadScheduledExecutor(threadNamePrefix);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * The thread comes from NamedExecutors using the given prefix, and the result wraps that
     * one-thread scheduler.
     */
    public final CancelableScheduledExecutorService newSingleThreadScheduledExecutor(String str) {
      Intrinsics.checkNotNullParameter(str, "threadNamePrefix");
      return new CancelableScheduledExecutorService(NamedExecutors.INSTANCE.newSingleThreadScheduledExecutor(str));
    }
  }

  @Override
  public <T> ScheduledFuture<T> schedule(Callable<T> callable, long delay, TimeUnit timeUnit) {
    Intrinsics.checkNotNullParameter(callable, "callable");
    Logger.dev("submit callable: " + callable, new Object[0]);
    // Returns null instead of throwing when the parent's executor is not a scheduler. The
    // constructor passes a ScheduledExecutorService to super(), so this check guards only against
    // the parent returning something else.
    if (!(getExecutorService() instanceof ScheduledExecutorService)) {
      return null;
    }
    ScheduledFuture<T> schedule = ((ScheduledExecutorService) getExecutorService()).schedule(callable, delay, timeUnit);
    Intrinsics.checkNotNullExpressionValue(schedule, "executorService.schedule(callable, delay, unit)");
    return addFuture(schedule);
  }

  /**
   * Locks the shared futures collection itself, so concurrent schedule calls and any other code
   * locking that collection do not interleave their changes. It returns the same future so the
   * caller can return it directly.
   */
  private final <T> ScheduledFuture<T> addFuture(ScheduledFuture<T> scheduledFuture) {
    synchronized (getFutures()) {
      getFutures().add(scheduledFuture);
    }
    return scheduledFuture;
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
    return this.scheduledExecutorService.awaitTermination(timeout, timeUnit);
  }

  @Override
  public void execute(Runnable runnable) {
    this.scheduledExecutorService.execute(runnable);
  }

  @Override
  public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
    return this.scheduledExecutorService.invokeAll(collection);
  }

  @Override
  public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
    return this.scheduledExecutorService.invokeAll(collection, timeout, timeUnit);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
    return this.scheduledExecutorService.invokeAny(collection);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
    return this.scheduledExecutorService.invokeAny(collection, timeout, timeUnit);
  }

  @Override
  public boolean isShutdown() {
    return this.scheduledExecutorService.isShutdown();
  }

  @Override
  public boolean isTerminated() {
    return this.scheduledExecutorService.isTerminated();
  }

  /**
   * Unlike the Callable overload, this method and the periodic forms below return the executor's
   * future without recording it.
   */
  @Override
  public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
    return this.scheduledExecutorService.schedule(runnable, delay, timeUnit);
  }

  @Override
  public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
    return this.scheduledExecutorService.scheduleAtFixedRate(runnable, initialDelay, period, timeUnit);
  }

  @Override
  public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
    return this.scheduledExecutorService.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit);
  }

  /**
   * Both shutdown and shutdownNow act only on the wrapped executor and leave any recorded futures
   * in the collection.
   */
  @Override
  public void shutdown() {
    this.scheduledExecutorService.shutdown();
  }

  @Override
  public List<Runnable> shutdownNow() {
    return this.scheduledExecutorService.shutdownNow();
  }

  @Override
  public Future<?> submit(Runnable runnable) {
    return this.scheduledExecutorService.submit(runnable);
  }

  @Override
  public <T> Future<T> submit(Runnable runnable, T result) {
    return this.scheduledExecutorService.submit(runnable, result);
  }

  @Override
  public <T> Future<T> submit(Callable<T> callable) {
    return this.scheduledExecutorService.submit(callable);
  }
}
