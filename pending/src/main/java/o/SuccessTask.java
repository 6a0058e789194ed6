/*
 * Delivers a successful result to a SuccessCallback by posting the call to the given executor, so
 * onSuccess runs on that executor's thread.
 */
package o;

import java.util.concurrent.Executor;

public class SuccessTask<TResult> extends ExecutorDispatcher<TResult> {

  private final SuccessCallback<TResult> listener;

  public SuccessTask(Executor executor, SuccessCallback<TResult> listener) {
    super(executor);
    this.listener = listener;
  }

  @Override
  void dispatch(final TResult result) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        listener.onSuccess(result);
      }
    });
  }
}
