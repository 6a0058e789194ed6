/*
 * Process-wide holder of three executors reached through static accessors: a background pool, a
 * single-thread scheduler and an immediate executor. On a standard JVM the background pool is a
 * cached thread pool. When the runtime name contains "android", the pool comes from
 * AndroidThreadPools instead. The immediate executor keeps a nesting count for each thread, so a
 * task that submits further tasks inline only keeps running on the caller's stack up to a fixed
 * depth.
 */
package internal;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class TaskExecutors {
    /**
     * The single instance is created when the class is initialized, so all three executors exist
     * before any accessor returns.
     */
    private static final TaskExecutors INSTANCE = new TaskExecutors();
    private final ExecutorService background = (!isAndroidRuntime() ? Executors.newCachedThreadPool() : AndroidThreadPools.newThreadPool());
    private final ScheduledExecutorService scheduled = Executors.newSingleThreadScheduledExecutor();
    private final Executor immediate = new ImmediateExecutor();

    // Runs tasks on the calling thread, falling back to the background pool once nesting gets deeper than 15.
    static class ImmediateExecutor implements Executor {
        /**
         * A ThreadLocal gives each thread its own count, so nesting on one thread never pushes
         * another thread's tasks to the background pool.
         */
        private ThreadLocal<Integer> depth;

        private ImmediateExecutor() {
            this.depth = new ThreadLocal<>();
        }

        private int incrementDepth() {
            Integer num = this.depth.get();
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() + 1;
            this.depth.set(Integer.valueOf(intValue));
            return intValue;
        }

        private int decrementDepth() {
            Integer num = this.depth.get();
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() - 1;
            // The entry is removed when the count returns to zero, so an idle thread holds no
            // leftover value.
            if (intValue == 0) {
                this.depth.remove();
            } else {
                this.depth.set(Integer.valueOf(intValue));
            }
            return intValue;
        }

        @Override
        public void execute(Runnable runnable) {
            int currentDepth = incrementDepth();
            try {
                // Worked case: a task that executes another task inline reaches depth 2. The 16th
                // nested call hands its task to the background pool and returns, after which the
                // count drops back to 15.
                if (currentDepth > 15) {
                    TaskExecutors.background().execute(runnable);
                } else {
                    runnable.run();
                }
            } finally {
                // Running this in finally restores the count even when the runnable throws.
                decrementDepth();
            }
        }
    }

    private static boolean isAndroidRuntime() {
        // If the property is missing, this returns false and the cached thread pool is used.
        String property = System.getProperty("java.runtime.name");
        return property != null && property.toLowerCase(Locale.US).contains("android");
    }

    private TaskExecutors() {
    }

    public static ExecutorService background() {
        return INSTANCE.background;
    }

    static ScheduledExecutorService scheduled() {
        return INSTANCE.scheduled;
    }

    static Executor immediate() {
        return INSTANCE.immediate;
    }
}
