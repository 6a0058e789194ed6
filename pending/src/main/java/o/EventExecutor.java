/*
 * Executor that can tell whether a thread is its event loop and can create promises and
 * already-completed futures.
 */
package o;

public interface EventExecutor extends ExecutorBase {

  boolean inEventLoop();

  boolean inEventLoop(Thread thread);

  <V> Promise<V> newPromise();

  <V> Future<V> newSucceededFuture(V result);

  <V> Future<V> newFailedFuture(Throwable cause);
}
