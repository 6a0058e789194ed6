/*
 * Wraps a ListenableFuture so that a subclass only has to supply the wrapped future, and both
 * listener registration and the base forwarding hooks reach it. The nested subclass holds one
 * future, given at construction.
 */
package o;

import com.google.common.base.Preconditions;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class ForwardingListenableFuture<V> extends ForwardingFuture<V> implements ListenableFuture<V> {
  protected ForwardingListenableFuture() {
  }

  @Override
  public void addListener(Runnable runnable, Executor executor) {
    // Listeners attach to the delegate, so they run when the wrapped future completes.
    getDelegate().addListener(runnable, executor);
  }

  @Override
  protected Future getFuture() {
    return getDelegate();
  }

  @Override
  protected Object delegate() {
    return getDelegate();
  }

  /**
   * Every forwarded call, including getFuture and delegate, goes through this one method.
   */
  protected abstract ListenableFuture<? extends V> getDelegate();

  /**
   * getDelegate is final here, so subclasses can override other forwarded methods but cannot swap
   * the wrapped future.
   */
  public static abstract class SimpleForwardingListenableFuture<V> extends ForwardingListenableFuture<V> {
    private final ListenableFuture<V> future;

    @Override
    protected Future getFuture() {
      return getDelegate();
    }

    @Override
    protected Object delegate() {
      return getDelegate();
    }

    /**
     * A null delegate fails here with NullPointerException from Preconditions, rather than on the
     * first forwarded call.
     */
    protected SimpleForwardingListenableFuture(ListenableFuture<V> delegate) {
      future = Preconditions.checkNotNull(delegate);
    }

    @Override
    protected final ListenableFuture<V> getDelegate() {
      return future;
    }
  }

}
