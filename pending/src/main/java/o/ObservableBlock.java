package o;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableBlock {
  /**
   * Runs block once on a background scheduler. The result is discarded and no error handler is
   * attached to the subscription.
   */
  public static final void runAsync(final NoArgFunction<UnitValue> block) {
    Intrinsics.checkNotNullParameter(block, "block");
    CallableStream.fromCallable(new Callable<UnitValue>() {
      @Override
      public final UnitValue call() {
        return ObservableBlock.runBlock(block);
      }
    }).subscribeOn(WorkerSchedulers.background()).subscribe();
  }

  /**
   * Wraps a void block so it can be returned from a Callable.
   */
  private static final UnitValue runBlock(NoArgFunction block) {
    Intrinsics.checkNotNullParameter(block, "$block");
    block.invoke();
    return UnitValue.INSTANCE;
  }
}
