/*
 * Builds the executor for background work, sized from the processor count read once when the class
 * loads.
 */
package internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background pool used on Android runtimes: sized from the CPU count, idle core threads time out.
 */
final class AndroidThreadPools {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    /**
     * With 4 processors, the core size is 5 and the maximum is 9.
     */
    private static final int MAX_POOL_SIZE = (CPU_COUNT * 2) + 1;
    private static final long KEEP_ALIVE_SECONDS = 1L;

    private AndroidThreadPools() {
    }

    static ExecutorService newThreadPool() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Core threads also end after 1 idle second, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
