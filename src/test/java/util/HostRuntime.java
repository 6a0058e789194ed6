package util;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The host's part of the Android runtime (named to surefire as a run listener, so it is in every
 * run): Android's runtime gives every process a default uncaught-exception handler before the
 * application starts (it logs the crash and ends the process); the test JVM has none, so this one
 * logs the crash the same way and leaves the JVM to the test run. It also sets the HTTP user agent
 * ("http.agent") the runtime gives every process.
 */
public class HostRuntime extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        // Android's runtime also sets every process's HTTP user agent.
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric Build/AP4A)");
        }
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.println("FATAL EXCEPTION: " + thread.getName());
                e.printStackTrace();
            });
        }
    }
}
