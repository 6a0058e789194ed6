package o;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds what the video SDK's React Native parts share: the React application context (set by the
 * first player view created) and the SDK's log sink.
 */
public final class ContextHolder {
    public static WeakReference<Context> contextRef;

    private static final LogHandle LOG_HANDLE = new LogHandle();

    private ContextHolder() {
    }

    public static LogHandle getLogger() {
        return LOG_HANDLE;
    }

    /** Gives the sink the video SDK's log lines go to. */
    public static final class LogHandle {
        public VideoLogger getSink() {
            return VideoLoggerProvider.getInstance().getLogger();
        }
    }
}
