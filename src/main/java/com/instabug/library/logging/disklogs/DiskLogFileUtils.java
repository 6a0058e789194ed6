/*
 * Helpers for a directory of log files, each named by its creation time in milliseconds followed
 * by .txt. getLatestLogFile reuses the most recently modified file when the timestamp in its name
 * falls today, and otherwise creates a new one through createLogFile. The size checks compare
 * against limits from the logging settings and fall back to fixed defaults when there are no
 * settings. deleteOldestFile frees space by removing the least recently modified file.
 */
package com.instabug.library.logging.disklogs;

import android.text.format.DateUtils;

import com.instabug.library.internal.resolver.LoggingSettingResolver;
import com.instabug.library.model.LoggingSettings;
import com.instabug.library.util.FileUtils;
import com.instabug.library.util.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class DiskLogFileUtils {

    public static final DiskLogFileUtils INSTANCE = new DiskLogFileUtils();

    private DiskLogFileUtils() {
    }

    /**
     * Finds and deletes the oldest file in the log directory
     */
    public static void deleteOldestFile(File logDirectory) {
        File[] logFiles = logDirectory != null ? logDirectory.listFiles() : null;
        if (logFiles != null && logFiles.length != 0) {
            // The array is copied into a list so it can be sorted in place, which leaves the least
            // recently modified file at index 0.
            List<File> fileList = Arrays.asList(Arrays.copyOf(logFiles, logFiles.length));
            FileUtils.sortByLastModifiedAsc(fileList);
            fileList.get(0).delete();
        }
    }

    /**
     * Check if the log size is reached or not
     */
    public static boolean isSizeLimitReached(File directory) {
        if (directory != null) {
            LoggingSettings logConfig = LoggingSettingResolver.getInstance().getLoggingSettings();
            // Without settings the directory limit is 20,000. Reaching the limit exactly already
            // counts, so a total of 20,000 returns true.
            long logStorageSize = logConfig != null ? logConfig.getMaxStorageSize() : 20_000L;
            return FileUtils.getSize(directory) >= logStorageSize;
        }
        return false;
    }

    /**
     * Check if the log file is full or not
     */
    public static boolean isLogFileFull(File logFile) {
        LoggingSettings logConfig = LoggingSettingResolver.getInstance().getLoggingSettings();
        // Without settings the per-file limit is 5,000, again with an equal size counting as full.
        long logFileSize = logConfig != null ? logConfig.getMaxFileSize() : 5_000L;
        return FileUtils.getSize(logFile) >= logFileSize;
    }

    /**
     * Get the timestamp saved in the log file's name.
     */
    public static long getFileTimestamp(File file) {
        if (file != null) {
            try {
                String fileName = file.getName();

                // For example, 12345.txt gives 12345. A name that is not a plain number, such as
                // log.txt, makes parseLong throw, and the method then returns -1.
                if (fileName.endsWith(".txt")) {
                    fileName = fileName.replace(".txt", "");
                }

                return Long.parseLong(fileName);
            } catch (Exception ignored) {
            }
        }
        return -1L;
    }

    /**
     * Get latest file in the directory if it's valid and create a new one otherwise
     */
    public static File getLatestLogFile(File logDirectory) throws IOException {
        if (logDirectory != null) {
            File[] fileList = logDirectory.listFiles();
            if (fileList != null && fileList.length != 0) {
                List<File> logList = Arrays.asList(Arrays.copyOf(fileList, fileList.length));
                FileUtils.sortByLastModifiedAsc(logList);
                // Only the most recently modified file is considered. If its name is not from
                // today, including an unparseable name that yields -1, a new file is created
                // instead.
                if (isFileFromToday(logList.get(logList.size() - 1))) {
                    return logList.get(logList.size() - 1);
                }
            }
            // Also reached when the directory is empty or cannot be listed.
            return createLogFile(logDirectory);
        }
        return null;
    }

    public static boolean isFileFromToday(File file) {
        return file != null ? DateUtils.isToday(getFileTimestamp(file)) : false;
    }

    public static File createLogFile(File logDirectory) throws IOException {
        if (logDirectory != null) {
            long currentTime = TimeUtils.currentTimeMillis();
            String logFilePath = new StringBuilder().append(logDirectory.getAbsolutePath()).append("/")
                    .append(currentTime).append(".txt").toString();
            File freshLogFile = new File(logFilePath);
            // A file that already has the same millisecond name is reused. If createNewFile
            // reports failure, null is returned.
            if (!freshLogFile.exists()) {
                return freshLogFile.createNewFile() ? freshLogFile : null;
            }
            return freshLogFile;
        }
        return null;
    }
}
