/*
 * Separates fatal throwables from recoverable ones, and rethrows fatal ones unchanged, without
 * wrapping them.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class getDomain {
    public static final boolean isNonFatal(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "t");
        // Fatal means VirtualMachineError (such as OutOfMemoryError), ThreadDeath,
        // InterruptedException or LinkageError; anything else, such as an IOException, counts as
        // non-fatal.
        if (!(th instanceof VirtualMachineError) && !(th instanceof ThreadDeath) && !(th instanceof InterruptedException) && !(th instanceof LinkageError)) {
            return true;
        }
        return false;
    }

    public static final Throwable nonFatalOrThrow(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "$this$nonFatalOrThrow");
        if (isNonFatal(th)) {
            return th;
        }
        // sneakyThrow always throws, so this throw statement never runs; it only lets the method
        // compile without a return.
        throw sneakyThrow(th);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so checked exceptions pass through without being wrapped.
        throw (T) thrown;
    }
}
