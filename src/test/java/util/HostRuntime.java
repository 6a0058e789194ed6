package util;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The host's part of the Android runtime (named to surefire as a run listener, so it is in every
 * run): Android's runtime gives every process a default uncaught-exception handler before the
 * application starts (it logs the crash and ends the process); the test JVM has none, so this one
 * logs the crash the same way and leaves the JVM to the test run.
 */
public class HostRuntime extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.println("FATAL EXCEPTION: " + thread.getName());
                e.printStackTrace();
            });
        }
    }
}
