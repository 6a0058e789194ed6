/*
 * Bridges a callback-driven scheduled task to a resolvable future. The constructor hands the
 * Resolver a Callback whose success and failure complete this future, and keeps the
 * ScheduledFuture that the resolver returns. Delay and ordering queries go to that future. Once
 * this one is done, afterDone cancels it, interrupting only if this future was cancelled with
 * interruption.
 */
package o;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class ResolvableScheduledFuture<V> extends AbstractResolvableFuture<V> implements ScheduledFuture<V> {
  private final ScheduledFuture<?> future;

  interface Callback<T> {
    void onFailure(Throwable th);

    void onSuccess(T t);
  }

  interface Resolver<T> {
    ScheduledFuture<?> attach(Callback<T> callback);
  }

  ResolvableScheduledFuture(final Resolver<V> resolver) {
    this.future = resolver.attach(new Callback<V>() {
      @Override
      public void onSuccess(V v) {
        ResolvableScheduledFuture.this.set(v);
      }

      @Override
      public void onFailure(Throwable th) {
        ResolvableScheduledFuture.this.setException(th);
      }
    });
  }

  @Override
  public void afterDone() {
    this.future.cancel(wasInterrupted());
  }

  @Override
  public long getDelay(TimeUnit timeUnit) {
    return this.future.getDelay(timeUnit);
  }

  @Override
  public int compareTo(Delayed delayed) {
    return this.future.compareTo(delayed);
  }
}
