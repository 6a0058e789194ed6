/*
 * Collects Runnable and Executor pairs until drain() is called, then submits them in the order
 * they were added. After that first drain, enqueue submits each new pair at once. Under the
 * object's lock it keeps a linked stack of pending tasks and a running flag that only ever goes
 * from false to true.
 */
package o;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class SequentialExecutor {
    private static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    private QueuedTask head;
    private boolean running;

    public void enqueue(Runnable runnable, Executor executor) {
        Intrinsics.checkNotNull(runnable, "Runnable was null.");
        Intrinsics.checkNotNull(executor, "Executor was null.");
        boolean isRunning = false;
        // The flag is read under the lock, but execution happens outside it, so a slow executor
        // never runs while the lock is held.
        synchronized (this) {
            if (!this.running) {
                // Each new task is pushed on the front, so the list reads newest first until drain
                // reverses it.
                this.head = new QueuedTask(runnable, executor, this.head);
                return;
            }
            isRunning = this.running;
        }
        if (isRunning) {
            executeSafely(runnable, executor);
        }
    }

    public void drain() {
        QueuedTask nextTask;
        Object previousTask = null;
        synchronized (this) {
            // A second drain returns at once, and later tasks never enter head, so no task is
            // submitted twice.
            if (this.running) {
                return;
            }
            this.running = true;
            nextTask = this.head;
            this.head = null;
        }

        // Reverse the pending list so tasks run in the order they were added
        while (nextTask != null) {
            // If A, B and C were pushed, the list reads C, B, A. This loop relinks it so
            // previousTask ends at A, followed by B and then C.
            QueuedTask currentTask = nextTask;
            nextTask = currentTask.nextTask;
            currentTask.nextTask = (QueuedTask) previousTask;
            previousTask = currentTask;
        }

        Object taskToRun = previousTask;

        while (taskToRun != null) {
            QueuedTask currentTask = (QueuedTask) taskToRun;
            executeSafely(currentTask.runnable, currentTask.executor);
            taskToRun = currentTask.nextTask;
        }
    }

    /**
     * Only a RuntimeException from execute() is caught and logged at SEVERE, so one failing task
     * does not stop the rest of the drain. Errors still propagate.
     */
    private static void executeSafely(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            Logger logger2 = logger;
            Level level = Level.SEVERE;
            String valueOf = String.valueOf(runnable);
            String valueOf2 = String.valueOf(executor);
            // The capacity 57 is the length of the two fixed text pieces, 42 plus 15, added to the
            // lengths of the two values.
            logger2.log(level, new StringBuilder((valueOf.length() + 57) + valueOf2.length()).append("RuntimeException while executing runnable ").append(valueOf).append(" with executor ").append(valueOf2).toString(), e);
        }
    }

    static final class QueuedTask {
        final Executor executor;
        QueuedTask nextTask;
        final Runnable runnable;

        QueuedTask(Runnable runnable, Executor executor, QueuedTask nextTask) {
            this.runnable = runnable;
            this.executor = executor;
            this.nextTask = nextTask;
        }
    }
}
