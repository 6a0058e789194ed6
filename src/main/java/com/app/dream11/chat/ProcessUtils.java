package com.app.dream11.chat;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;

import o.ApplicationHolder;

/**
 * Tells which of the app's processes the code runs in, by the current process name: the main
 * process has the package name, the others the package name plus ":<suffix>".
 */
public final class ProcessUtils {
    public static final String PUSH_SUFFIX = ":push";
    public static final String XIAOMI_SUFFIX = ":xiaomi";

    private ProcessUtils() {
    }

    public static String currentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null && !name.isEmpty()) return name;
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int n = in.read(buffer);
            int end = 0;
            while (end < n && buffer[end] != 0) end++;
            return new String(buffer, 0, end);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isMainProcess(String packageName) {
        return packageName != null && packageName.equals(currentProcessName());
    }

    public static boolean isPushProcess() {
        return currentProcessName().endsWith(PUSH_SUFFIX);
    }

    public static boolean isXIAOMIProcess() {
        return currentProcessName().endsWith(XIAOMI_SUFFIX);
    }

    /** The package name of the running application, or "" before it is set. */
    public static String packageName() {
        Application app = ApplicationHolder.getApplication();
        return app == null ? "" : app.getPackageName();
    }
}
