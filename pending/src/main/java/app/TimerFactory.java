/*
 * Builds timers whose tasks are passed to a TaskExecutor under a tag instead of running on the
 * timer's own callback. Both postTimer and the three-argument createTimer wrap the task in a local
 * Runnable and pass it to the two-argument createTimer, which logs the call and hands it to
 * TimerInterface. The three-argument form also links its wrapper to the returned timer, so that
 * timer is cancelled once the task has run. With a null executor the wrappers do nothing, and
 * exceptions thrown by the execute call are printed, not rethrown.
 */
package app;

import java.util.concurrent.Callable;

public class TimerFactory {

    private Logger logger;
    private TimerInterface timerInterface;
    private TaskExecutor executor;


    public TimerFactory(Logger logger, TimerInterface timerInterface, TaskExecutor executor) {
        this.timerInterface = timerInterface;
        this.executor = executor;
        this.logger = logger;
    }

    /**
     * The wrapper never cancels the returned timer, so any repeat firing is left to the timer
     * interface.
     */
    public Timer postTimer(Runnable task, int delay, String taskName) {
        // Runnable to send to the timer interface
        class ExecutorRunnable implements Runnable {

            private String tag = null;
            private Runnable task = null;

            public ExecutorRunnable(String tag, Runnable task) {
                this.tag = tag;
                this.task = task;
            }

            @Override
            public void run() {

                // A null executor means the task is skipped without any log entry.
                if (executor != null) {
                    try {
                        executor.execute(
                                new Callable() {
                                    @Override
                                    public Object call() throws Exception {
                                        return runTask();
                                    }

                                    public Void runTask() throws Exception {
                                        task.run();
                                        return null;
                                    }

                                }, tag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return createTimer(new ExecutorRunnable(taskName, task), delay);
    }

    /**
     * Creates a timer whose task runs through the executor under the given tag;
     * the timer is cancelled once the task has run.
     */

    public Timer createTimer(Runnable task, int delay, String taskName) {
        // Runnable to send to the timer interface
        class ScheduledRunnable implements Runnable {

            private String tag = null;
            /**
             * Set only after the task returns on the executor, so a task that throws leaves it
             * false.
             */
            private boolean ran;
            private Timer timer;
            private Runnable task = null;

            static Runnable getTask(ScheduledRunnable runnable) {
                return runnable.task;
            }

            public ScheduledRunnable(String tag, Runnable task) {
                this.tag = tag;
                this.task = task;
                timer = null;
                ran = false;
            }

            public void setTimer(Timer timer) {
                this.timer = timer;
            }

            public boolean hasRun() {
                return ran;
            }

            @Override
            public void run() {

                if (executor != null) {

                    try {
                        executor.execute(
                                new Callable() {
                                    @Override
                                    public Object call() throws Exception {
                                        return runTask();
                                    }

                                    public Void runTask() throws Exception {
                                        // The timer is cancelled before the task runs so it stops
                                        // firing; it is still null if the task runs before
                                        // setTimer is called.
                                        if (timer != null) {
                                            timer.cancel();
                                            timer = null;
                                        }
                                        getTask(ScheduledRunnable.this).run();
                                        ran = true;
                                        return null;
                                    }

                                }, tag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        ScheduledRunnable runnable = new ScheduledRunnable(taskName, task);

        // If the timer fires before the next line runs, the wrapper has no timer to cancel, which
        // the check below handles.
        Timer timer = createTimer(runnable, delay);

        runnable.setTimer(timer);

        // The task may already have run before the timer was handed over
        if (runnable.hasRun() && timer != null) {
            // A caller then gets null back, because the task has already finished.
            timer.cancel();
            timer = null;
        }

        // Null when the task already ran or when TimerInterface returned null.
        return timer;
    }

    /**
     * Creates a timer through the timer interface.
     */
    public Timer createTimer(Runnable task, int delay) {
        logger.log("createTimer(): calling TimerInterface.createTimer");
        return timerInterface.createTimer(task, delay);
    }
}
