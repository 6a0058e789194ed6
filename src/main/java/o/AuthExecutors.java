package o;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class AuthExecutors
{
    public static final Executor EXECUTOR;
    private static int threadCount;
    
    static {
        // Cached pool, so idle workers are reused and new threads start only when none are free.
        EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable runnable) {
                // Each worker thread gets a numbered name
                final StringBuilder sb = new StringBuilder();
                sb.append("AmazonAuthorzationLibrary#");
                // The counter is bumped under the class lock, so two threads created at once
                // get distinct numbers.
                synchronized (AuthExecutors.class) {
                    sb.append(++AuthExecutors.threadCount);
                }
                return new Thread(runnable, sb.toString());
            }
        });
    }
    
    public static boolean isOnMainThread() {
        // False when no main looper exists yet, as in plain JVM tests.
        return Looper.getMainLooper() != null && Looper.getMainLooper() == Looper.myLooper();
    }
}
