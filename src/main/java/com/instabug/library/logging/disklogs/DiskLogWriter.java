/*
 * Queues log writes and flushes on one single-thread executor, so they reach the LoggingThread in
 * the order they were submitted. Each queued task checks at run time that the SDK is not disabled,
 * that logging settings exist and that the logging mode allows the write, so a settings change
 * also affects entries that are already queued. setLoggingEnabled runs on the caller's thread: for
 * mode 0 it interrupts and drops the LoggingThread, and for other modes it recreates the thread
 * when an application context is available.
 */
package com.instabug.library.logging.disklogs;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugState;
import com.instabug.library.InstabugStateProvider;
import com.instabug.library.internal.resolver.LoggingSettingResolver;
import com.instabug.library.model.LogEntry;
import com.instabug.library.model.LoggingSettings;
import com.instabug.library.util.threading.PoolProvider;

import java.util.concurrent.Executor;

public final class DiskLogWriter {

    private LoggingThread logWriter;
    private Executor executor;
    private LoggingSettingResolver resolver;

    public DiskLogWriter(Context context) {
        // A single thread keeps the writes and flushes in submission order.
        executor = PoolProvider.getSingleThreadExecutor("LoggingExecutor");
        // A writer is created here no matter what the current logging mode is; the mode is only
        // checked when each task runs.
        logWriter = new LoggingThread(context);
        resolver = LoggingSettingResolver.getInstance();
    }

    /**
     * Writes the log to disk unless the logging mode is 0
     */
    public void writeLog(final String label, final String message, final String priority, final long timeStamp) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                // The state is read when the task runs, not when it is queued, so disabling the
                // SDK also drops entries that are still pending.
                if (InstabugStateProvider.getInstance().getState() == InstabugState.DISABLED) return;

                LoggingSettings logConfig = resolver.getLoggingSettings();
                // Copying the field into a local means a concurrent setLoggingEnabled(0), which
                // nulls the field, cannot cause a null dereference between the check and the call.
                LoggingThread writer = logWriter;
                if (logConfig != null && logConfig.getLoggingMode() != 0 && writer != null) {
                    writer.addLog(label, message, priority, timeStamp);
                }
            }
        });
    }

    /**
     * Writes the log to disk only when the logging mode is 2
     */
    public void writeLogForMode(final String label, final String message, final String priority, final long timeStamp) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                if (InstabugStateProvider.getInstance().getState() == InstabugState.DISABLED) return;

                LoggingSettings logConfig = resolver.getLoggingSettings();
                LoggingThread writer = logWriter;
                // Only mode 2 writes here. For example, with mode 1, writeLog stores an entry but
                // this method drops it.
                if (logConfig != null && logConfig.getLoggingMode() == 2 && writer != null) {
                    writer.addLog(label, message, priority, timeStamp);
                }
            }
        });
    }

    /**
     * Writes the entry to disk unless the logging mode is 0
     */
    public void writeLogEntry(final LogEntry logEntry) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                if (InstabugStateProvider.getInstance().getState() == InstabugState.DISABLED) return;

                LoggingSettings logConfig = resolver.getLoggingSettings();
                LoggingThread writer = logWriter;
                if (logConfig != null && logConfig.getLoggingMode() != 0 && writer != null) {
                    writer.addLogEntry(logEntry);
                }
            }
        });
    }

    /**
     * Passes the timestamp to LoggingThread.flushLogsBefore under the same state and mode checks
     * that the writes use.
     */
    public void flushLogsBefore(final long timestamp) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                if (InstabugStateProvider.getInstance().getState() == InstabugState.DISABLED) return;

                LoggingSettings logConfig = resolver.getLoggingSettings();
                LoggingThread writer = logWriter;
                if (logConfig != null && logConfig.getLoggingMode() != 0 && writer != null) {
                    writer.flushLogsBefore(timestamp);
                }
            }
        });
    }

    public void setLoggingEnabled(int loggingMode) {
        if (loggingMode == 0) {
            if (logWriter != null) {
                // The thread is interrupted and the reference cleared, so tasks still in the queue
                // find no writer and skip their work.
                logWriter.interrupt();
                logWriter = null;
            }
        } else {
            // A new thread is made only if none exists, so repeated non-zero calls keep the same
            // writer. Without an application context, logging stays off.
            if (logWriter == null && Instabug.getApplicationContext() != null)
                logWriter = new LoggingThread(Instabug.getApplicationContext());
        }
    }

}
