/*
 * Thread factory that wraps each runnable. Each new thread first sets its Android process priority
 * and, if a policy was given, a StrictMode thread policy, then runs the task. Threads are named
 * with the prefix and an increasing counter.
 */
package o;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory {
    private static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();

    private final String namePrefix;
    private final int priority;
    /**
     * The counter is shared across calls, so thread numbers stay unique when threads are created
     * concurrently. The first thread is numbered #0.
     */
    private final AtomicLong threadNumber = new AtomicLong();
    private final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory(final String prefix, final int priority, final StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = prefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        final Thread thread = NamedThreadFactory.DEFAULT_FACTORY.newThread(() -> {
            // Runs inside the new thread, so the priority and policy apply to that thread and not
            // to the caller.
            android.os.Process.setThreadPriority(this.priority);
            if (this.threadPolicy != null) {
                StrictMode.setThreadPolicy(this.threadPolicy);
            }
            runnable.run();
        });

        thread.setName(String.format(Locale.ROOT, "%s Thread #%d", this.namePrefix, this.threadNumber.getAndIncrement()));
        return thread;
    }
}
