/*
 * Runs a Runnable again and again on an executor: each run ends by submitting this same task once
 * more, so it repeats until disposed or until the Runnable throws. Two atomic slots hold futures;
 * dispose swaps a shared DISPOSED marker into both and cancels what was there, and the setters
 * cancel any future that arrives after disposal. runner records the thread running the task, so a
 * cancel issued from inside the task never interrupts its own thread.
 */
package o;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

final class ScheduledTask implements Callable, Disposable {
    static final FutureTask<Void> DISPOSED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);
    final ExecutorService executor;
    final AtomicReference<Future<?>> firstFuture;
    Thread runner;
    final AtomicReference<Future<?>> secondFuture;
    final Runnable task;

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return runTask();
    }

    ScheduledTask(Runnable runnable, ExecutorService executor) {
        this.task = runnable;
        this.firstFuture = new AtomicReference<>();
        this.secondFuture = new AtomicReference<>();
        this.executor = executor;
    }

    // runs the task, then resubmits itself to the executor
    public Void runTask() throws Exception {
        this.runner = Thread.currentThread();
        try {
            this.task.run();
            // Resubmission is skipped when the task throws, so an exception ends the repetition
            // and goes to Hooks.onError instead.
            setSecond(this.executor.submit(this));
            this.runner = null;
        } catch (Throwable e) {
            this.runner = null;
            Hooks.onError(e);
        }
        return null;
    }

    @Override // o.Disposable
    public void dispose() {
        AtomicReference<Future<?>> atomicReference = this.firstFuture;
        FutureTask<Void> futureTask = DISPOSED;
        Future<?> previousFirst = atomicReference.getAndSet(futureTask);
        boolean interruptOwnThread = false;
        if (previousFirst != null && previousFirst != futureTask) {
            previousFirst.cancel(this.runner != Thread.currentThread());
        }
        Future<?> previousSecond = this.secondFuture.getAndSet(futureTask);
        if (previousSecond != null && previousSecond != futureTask) {
            previousSecond.cancel(this.runner != Thread.currentThread() ? true : interruptOwnThread);
        }
    }

    @Override // o.Disposable
    public boolean isDisposed() {
        // Only the first slot is checked; dispose marks both slots at once.
        return this.firstFuture.get() == DISPOSED;
    }

    void setFirst(Future<?> second) {
        Future<?> currentFuture;
        do {
            currentFuture = this.firstFuture.get();
            if (currentFuture == DISPOSED) {
                // Disposal won the race: the new future is cancelled instead of stored, with
                // interruption only when another thread is running the task.
                second.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while (!this.firstFuture.compareAndSet(currentFuture, second));
    }

    void setSecond(Future<?> f) {
        Future<?> currentFuture;
        do {
            currentFuture = this.secondFuture.get();
            if (currentFuture == DISPOSED) {
                f.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while (!this.secondFuture.compareAndSet(currentFuture, f));
    }
}
