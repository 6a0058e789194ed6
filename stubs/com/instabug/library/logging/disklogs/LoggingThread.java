// Stand-in for Instabug's LoggingThread (SDK code, not served): buffers log lines and, every few seconds
// or when the buffer grows large, appends them to today's log file under files/instabug_logs, keeping
// the folder within the storage limit. Starts itself; interrupt() stops it after a last write.
package com.instabug.library.logging.disklogs;

import android.content.Context;

import com.instabug.library.model.LogEntry;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoggingThread extends Thread {
    static final String LOGS_DIRECTORY = "instabug_logs";
    private static final long FLUSH_INTERVAL_MS = 3000L;
    private static final int MAX_BUFFERED = 100;

    private final Context context;
    private final List<LogEntry> buffer = new ArrayList<>();

    public LoggingThread(Context context) {
        super("IBG-LoggingThread");
        this.context = context;
        setDaemon(true);
        start();
    }

    public void addLog(String label, String message, String priority, long timeStamp) {
        addLogEntry(new LogEntry(label, message, priority, timeStamp));
    }

    public void addLogEntry(LogEntry entry) {
        boolean full;
        synchronized (buffer) {
            buffer.add(entry);
            full = buffer.size() >= MAX_BUFFERED;
        }
        if (full) {
            writeBuffered(Long.MAX_VALUE);
        }
    }

    /** Writes out now every buffered line older than timestamp. */
    public void flushLogsBefore(long timestamp) {
        writeBuffered(timestamp);
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                Thread.sleep(FLUSH_INTERVAL_MS);
                writeBuffered(Long.MAX_VALUE);
            }
        } catch (InterruptedException ignored) {
        }
        writeBuffered(Long.MAX_VALUE);
    }

    private void writeBuffered(long before) {
        StringBuilder text = new StringBuilder();
        synchronized (buffer) {
            Iterator<LogEntry> it = buffer.iterator();
            while (it.hasNext()) {
                LogEntry entry = it.next();
                if (entry.getTimestamp() < before) {
                    if (text.length() > 0) text.append('\n');
                    text.append(entry);
                    it.remove();
                }
            }
        }
        if (text.length() == 0 || context == null) return;
        try {
            File directory = new File(context.getFilesDir(), LOGS_DIRECTORY);
            if (!directory.exists() && !directory.mkdirs()) return;
            if (DiskLogFileUtils.isSizeLimitReached(directory)) {
                DiskLogFileUtils.deleteOldestFile(directory);
            }
            File file = DiskLogFileUtils.getLatestLogFile(directory);
            if (file != null && DiskLogFileUtils.isLogFileFull(file)) {
                file = DiskLogFileUtils.createLogFile(directory);
            }
            if (file != null) {
                new DiskLogOperation(file, text.toString()).execute(context);
            }
        } catch (Exception e) {
            InstabugSDKLogger.e("IBG-Core", "Couldn't write disk logs: " + e.getMessage(), e);
        }
    }
}
