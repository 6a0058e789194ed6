/*
 * Submits a runnable and turns a RejectedExecutionException into a false return; any other
 * exception still propagates.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SafeExecutor {
    public static boolean tryExecute(Executor executor, Runnable runnable) {
        try {
            executor.execute(runnable);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }
}
