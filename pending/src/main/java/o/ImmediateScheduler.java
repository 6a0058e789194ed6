/*
 * Scheduler that runs tasks on the calling thread instead of a pool. A direct schedule runs the
 * task at once, or after blocking the caller for the delay. A worker keeps a priority queue
 * ordered by due time and then by insertion counter. The first thread to enqueue becomes the
 * drainer and runs queued tasks until the queue is empty, while tasks enqueued from inside a
 * running task are only queued and run later in that same loop. Delayed worker tasks sleep until
 * they are due, and disposal stops both draining and pending runs.
 */
package o;

import io.reactivexport.internal.disposables.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImmediateScheduler extends TaskScheduler {
    private static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

    /**
     * Wraps a delayed task so that, once dequeued, it blocks the draining thread until its due
     * time and then runs only if the worker is still not disposed.
     */
    static final class SleepingRunnable implements Runnable {
        private final Runnable runnable;
        private final ImmediateWorker worker;
        private final long execTime;

        SleepingRunnable(Runnable runnable, ImmediateWorker worker, long execTime) {
            this.runnable = runnable;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            if (!this.worker.disposed) {
                long currentTime = this.worker.now(TimeUnit.MILLISECONDS);
                // A task already past due skips the sleep and runs at once; for example, execTime
                // 1000 with now 1005 runs without waiting.
                if (this.execTime > currentTime) {
                    try {
                        Thread.sleep(this.execTime - currentTime);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag, reports the error and drops the task
                        // without running it.
                        Thread.currentThread().interrupt();
                        SchedulerHooks.onError(e);
                        return;
                    }
                }
                // Checked again because the worker may have been disposed during the sleep.
                if (!this.worker.disposed) {
                    this.runnable.run();
                }
            }
        }
    }

    /**
     * Queue entry whose index comes from a per-worker increasing counter, so entries with equal
     * execTime keep their submission order.
     */
    static final class TimedRunnable implements Comparable<TimedRunnable> {
        /**
         * Set by DisposeTask so the drain loop skips this entry instead of running it.
         */
        volatile boolean disposed;
        final Runnable run;
        final long execTime;
        final int index;

        TimedRunnable(Runnable runnable, Long execTime, int index) {
            this.run = runnable;
            this.execTime = execTime.longValue();
            this.index = index;
        }

        @Override
        public int compareTo(TimedRunnable timedRunnable) {
            int result = Comparisons.compareLongs(this.execTime, timedRunnable.execTime);
            // Example: two entries both due at 500 with indexes 3 and 4 compare by index, so 3
            // runs first.
            return result == 0 ? Comparisons.compareInts(this.index, timedRunnable.index) : result;
        }
    }

    /**
     * Worker whose tasks run on whichever thread is currently draining its queue.
     */
    static final class ImmediateWorker extends Worker {
        volatile boolean disposed;
        final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue();
        /**
         * Counts enqueue calls not yet accounted for by the drain loop; nonzero means some thread
         * is already draining.
         */
        private final AtomicInteger wip = new AtomicInteger();
        /**
         * Source of tie-break indexes; it starts at 0, so the first entry gets 1.
         */
        final AtomicInteger counter = new AtomicInteger();

        @Override
        public void dispose() {
            // Only sets the flag; a running drain loop sees it, stops, and clears the queue.
            this.disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public TaskHandle schedule(Runnable runnable) {
            // Immediate tasks use the current time as their due time, so they sort among delayed
            // tasks by when they are due.
            return enqueue(runnable, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public TaskHandle schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
            // Due time in milliseconds, used both for ordering and for the sleep; for example, now
            // 1000 with a 2 second delay gives 3000.
            long execTime = now(TimeUnit.MILLISECONDS) + timeUnit.toMillis(delay);
            return enqueue(new SleepingRunnable(runnable, this, execTime), execTime);
        }

        /**
         * Adds the task and, if no other call is draining, runs the queue until it is empty on
         * this thread. Only an entry left for another drainer gets a handle that can cancel it.
         */
        TaskHandle enqueue(Runnable runnable, long execTime) {
            if (this.disposed) {
                // After disposal nothing is queued and a no-op handle is returned.
                return EmptyDisposable.INSTANCE;
            }
            TimedRunnable timedRunnable = new TimedRunnable(runnable, Long.valueOf(execTime), this.counter.incrementAndGet());
            this.queue.add(timedRunnable);
            // A nonzero previous count means a drain is in progress, possibly on this same thread
            // from inside a running task, so the entry is left for that loop.
            if (this.wip.getAndIncrement() != 0) {
                return TaskHandles.fromRunnable(new DisposeTask(timedRunnable));
            }
            // Only the first caller drains the queue; later callers just add to it.
            int i = 1;
            // i holds how many wip increments this loop has accounted for, starting at 1 for this
            // call's own increment.
            while (!this.disposed) {
                TimedRunnable polled = (TimedRunnable) this.queue.poll();
                if (polled == null) {
                    // Subtracts the accounted increments. A result of 0 means no enqueue arrived
                    // meanwhile, so draining stops; otherwise i becomes the count of new arrivals
                    // and polling resumes. Example: wip 3 after two nested adds, minus i=1, gives
                    // 2 and the loop continues.
                    i = this.wip.addAndGet(-i);
                    if (i == 0) {
                        return EmptyDisposable.INSTANCE;
                    }
                } else if (!polled.disposed) {
                    polled.run.run();
                }
            }
            // Reached only after disposal, and any entries still queued are discarded.
            this.queue.clear();
            return EmptyDisposable.INSTANCE;
        }

        /**
         * Cancels one queued entry by flagging it and removing it from the queue.
         */
        final class DisposeTask implements Runnable {
            final ImmediateWorker outer;
            final TimedRunnable timedRunnable;

            DisposeTask(TimedRunnable timedRunnable) {
                this.outer = ImmediateWorker.this;
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                this.timedRunnable.disposed = true;
                this.outer.queue.remove(this.timedRunnable);
            }
        }
    }

    ImmediateScheduler() {
    }

    public static ImmediateScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public TaskHandle scheduleDirect(Runnable runnable) {
        // Runs the task synchronously on the caller's thread after passing it through the
        // scheduling hook, so the returned handle has nothing left to cancel.
        SchedulerHooks.onSchedule(runnable).run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Worker createWorker() {
        return new ImmediateWorker();
    }

    @Override
    public TaskHandle scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        try {
            // Blocks the calling thread for the whole delay before the task runs.
            timeUnit.sleep(delay);
            SchedulerHooks.onSchedule(runnable).run();
        } catch (InterruptedException e) {
            // On interrupt the task is not run; the flag is restored and the error is reported.
            Thread.currentThread().interrupt();
            SchedulerHooks.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }
}
