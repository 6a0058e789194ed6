/*
 * Base for schedulers that hand work to Workers. Each direct call creates a fresh worker, wraps
 * the decorated Runnable in a Disposable that also disposes that worker, and schedules it, so each
 * one-shot or periodic direct task owns its worker. Worker.schedulePeriodically builds repetition
 * from single delayed schedules: a PeriodicTask runs the work, computes the next absolute due time
 * and reschedules itself, swapping each new Disposable into a SequentialDisposable that the caller
 * holds. Both now methods read wall-clock milliseconds.
 */
package o;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    /**
     * Clock jump tolerance for periodic tasks, read in minutes from the system property
     * rx2.scheduler.drift-tolerance, 15 when unset, then converted to nanoseconds.
     */
    static final long CLOCK_DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15).longValue());

    public abstract Worker createWorker();

    public long now(TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public void start() {
    }

    public Disposable scheduleDirect(Runnable run) {
        return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDirect(Runnable decoratedRun, long delay, TimeUnit unit) {
        Worker w = createWorker();
        Runnable decRun = Hooks.onSchedule(decoratedRun);
        ScheduledRunnable task = new ScheduledRunnable(decRun, w);
        // The returned wrapper lets the caller dispose the task, and with it the worker, before it
        // runs.
        w.schedule(task, delay, unit);
        return task;
    }

    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Worker w = createWorker();
        Runnable decRun = Hooks.onSchedule(run);
        DelayedRunnable task = new DelayedRunnable(decRun, w);
        Disposable d = w.schedulePeriodically(task, initialDelay, period, unit);
        // When the worker hands back EmptyDisposable.INSTANCE, that is returned as is instead of
        // the wrapper.
        if (d == EmptyDisposable.INSTANCE) {
            return d;
        }
        return task;
    }

    static final class DelayedRunnable implements Disposable, Runnable {
        final Runnable decorated;
        volatile boolean disposed;
        final Worker worker;

        DelayedRunnable(Runnable decorated, Worker w) {
            this.decorated = decorated;
            this.worker = w;
        }

        @Override // java.lang.Runnable
        public void run() {
            if (!this.disposed) {
                try {
                    this.decorated.run();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once; other errors first dispose the worker,
                    // then are rethrown wrapped.
                    Errors.throwIfFatal(ex);
                    this.worker.dispose();
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
            }
        }

        @Override // o.Disposable
        public void dispose() {
            this.disposed = true;
            this.worker.dispose();
        }

        @Override // o.Disposable
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    static final class ScheduledRunnable implements Disposable, Runnable {
        final Runnable decorated;
        Thread runner;
        final Worker worker;

        ScheduledRunnable(Runnable decorated, Worker w) {
            this.decorated = decorated;
            this.worker = w;
        }

        @Override // java.lang.Runnable
        public void run() {
            this.runner = Thread.currentThread();
            try {
                this.decorated.run();
            } finally {
                // Disposing after each run releases the worker created for this one task, even
                // when the Runnable throws.
                dispose();
                this.runner = null;
            }
        }

        @Override // o.Disposable
        public void dispose() {
            // a thread worker disposing from its own thread is shut down instead
            if (this.runner == Thread.currentThread() && (this.worker instanceof ThreadWorker)) {
                ((ThreadWorker) this.worker).shutdown();
            } else {
                this.worker.dispose();
            }
        }

        @Override // o.Disposable
        public boolean isDisposed() {
            return this.worker.isDisposed();
        }
    }

    public static abstract class Worker implements Disposable {
        public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

        public Disposable schedule(Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }

        public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
            // first holds the initial schedule's Disposable and sd starts out wrapping first; each
            // later reschedule replaces sd's content, so disposing sd cancels whichever schedule
            // is current.
            SequentialDisposable first = new SequentialDisposable();
            SequentialDisposable sd = new SequentialDisposable(first);
            Runnable decoratedRun = Hooks.onSchedule(run);
            long periodInNanoseconds = unit.toNanos(period);
            long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            long firstStartInNanoseconds = unit.toNanos(initialDelay);
            // The first due time is an absolute nanosecond time: now plus the initial delay.
            PeriodicTask periodicTask = new PeriodicTask(firstNowNanoseconds + firstStartInNanoseconds, decoratedRun, firstNowNanoseconds, sd, periodInNanoseconds);
            Disposable d = schedule(periodicTask, initialDelay, unit);
            if (d == EmptyDisposable.INSTANCE) {
                return d;
            }
            first.replace(d);
            return sd;
        }

        public long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        final class PeriodicTask implements Runnable {
            long count;
            final Runnable decorated;
            long lastNowNanos;
            final long periodNanos;
            final SequentialDisposable sd;
            long startInNanos;

            PeriodicTask(long firstStartInNanoseconds, Runnable decoratedRun, long firstNowNanoseconds, SequentialDisposable sd, long periodInNanoseconds) {
                this.decorated = decoratedRun;
                this.sd = sd;
                this.periodNanos = periodInNanoseconds;
                this.lastNowNanos = firstNowNanoseconds;
                this.startInNanos = firstStartInNanoseconds;
            }

            @Override // java.lang.Runnable
            public void run() {
                long delay;
                this.decorated.run();
                // Checked after the run, so disposal during the run stops any further scheduling.
                if (!this.sd.isDisposed()) {
                    long nextTick = Worker.this.now(TimeUnit.NANOSECONDS);
                    // when the clock jumped outside the tolerance, the schedule is restarted from now
                    if (Scheduler.CLOCK_DRIFT_TOLERANCE_NANOS + nextTick < this.lastNowNanos || nextTick >= this.lastNowNanos + this.periodNanos + Scheduler.CLOCK_DRIFT_TOLERANCE_NANOS) {
                        // Restart case: the next run is one period from now, and startInNanos is
                        // moved so that startInNanos plus count periods equals it; e.g. period
                        // 100, count becoming 3 and now 50000 give target 50100 and start 49800,
                        // which later ticks build on.
                        long j = this.periodNanos;
                        long nextTick2 = nextTick + j;
                        long j2 = this.count + 1;
                        this.count = j2;
                        this.startInNanos = nextTick2 - (j * j2);
                        delay = nextTick2;
                    } else {
                        // Normal case: the target stays on the grid startInNanos plus count times
                        // period, so lateness in one run does not push later runs back; e.g. start
                        // 1000, period 100 and count becoming 2 give target 1200 whether this run
                        // ended at 1110 or 1150.
                        long j3 = this.startInNanos;
                        long j4 = this.count + 1;
                        this.count = j4;
                        delay = j3 + (j4 * this.periodNanos);
                    }
                    this.lastNowNanos = nextTick;
                    // delay holds an absolute time here, so the relative wait passed to schedule
                    // is the target minus now.
                    this.sd.replace(Worker.this.schedule(this, delay - nextTick, TimeUnit.NANOSECONDS));
                }
            }
        }
    }
}
