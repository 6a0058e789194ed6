/*
 * Runs a Kotlin block once on the RxJava io scheduler, fire-and-forget.
 */
package o;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableBlock {
  public static final void runAsync(final Function0<Unit> block) {
    Intrinsics.checkNotNullParameter(block, "block");
    // fromCallable defers the block until subscription, and subscribeOn moves that work onto an io
    // thread. The caller gets nothing back and may return before the block runs.
    Observable.fromCallable(new Callable<Unit>() {
      @Override
      public final Unit call() {
        return ObservableBlock.runBlock(block);
      }
    }).subscribeOn(Schedulers.io()).subscribe();
  }

  private static final Unit runBlock(Function0 block) {
    Intrinsics.checkNotNullParameter(block, "$block");
    block.invoke();
    return Unit.INSTANCE;
  }
}
