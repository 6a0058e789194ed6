/*
 * Logging facade whose info, warn, debug, error and warning methods each throw if the message or
 * the args array is null. Each then hands a copy of args to log. The message and any Throwable are
 * checked or accepted but are never passed to log.
 */
package common;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLogger {
    /**
     * Used only in a null check inside log.
     */
    private final LogSink sink;

    public ActivityLogger(LogSink sink) {
        this.sink = sink;
    }

    public final void info(String message, Object... args) {
        Intrinsics.checkNotNull((Object) message, "message");
        Intrinsics.checkNotNull(args, "args");
        log(Arrays.copyOf(args, args.length));
    }

    /**
     * The Throwable is not null-checked, so null is accepted.
     */
    public final void error(Throwable e, String message, Object... args) {
        Intrinsics.checkNotNull((Object) message, "message");
        Intrinsics.checkNotNull(args, "args");
        log(Arrays.copyOf(args, args.length));
    }

    public final void warn(String message, Object... args) {
        Intrinsics.checkNotNull((Object) message, "message");
        Intrinsics.checkNotNull(args, "args");
        log(Arrays.copyOf(args, args.length));
    }

    public final void debug(String message, Object... args) {
        Intrinsics.checkNotNull((Object) message, "message");
        Intrinsics.checkNotNull(args, "args");
        log(Arrays.copyOf(args, args.length));
    }

    public final void warning(Throwable e, String message, Object... args) {
        Intrinsics.checkNotNull((Object) message, "message");
        Intrinsics.checkNotNull(args, "args");
        log(Arrays.copyOf(args, args.length));
    }

    /**
     * Copies the array again only when a sink is set, and the copy is discarded. Nothing is passed
     * to the sink.
     */
    private final void log(Object... args) {
        // Output is disabled; the arguments are only copied.
        if (this.sink != null) {
            Arrays.copyOf(args, args.length);
        }
    }
}
