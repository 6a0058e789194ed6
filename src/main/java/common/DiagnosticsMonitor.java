package common;

import android.os.StrictMode;

/**
 * Turns on strict-mode checks the first time it is touched.
 */
public final class DiagnosticsMonitor {
    public static final DiagnosticsMonitor INSTANCE = new DiagnosticsMonitor();

    private DiagnosticsMonitor() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }
}
