/*
 * Serves as a StrictMode listener for both thread and VM policy violations, logging each through
 * Logger.e unless it matches the fixed allow list. Both callbacks turn the violation's full stack
 * trace into text. Logging is skipped when any allow-list entry appears in that text as a
 * case-sensitive substring.
 */
package com.sendbird.android.internal.utils;

import android.os.StrictMode;
import android.os.strictmode.Violation;

import com.sendbird.android.internal.log.Logger;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.ExceptionsKt;

public final class StrictModerLogger
        implements StrictMode.OnThreadViolationListener,
        StrictMode.OnVmViolationListener {
    public static final StrictModerLogger INSTANCE = new StrictModerLogger();
    private static final List<String> allowList;

    private StrictModerLogger() {
    }

    static {
        // Entries are matched against the whole trace text, including its first line, so they can
        // name classes in the frames or text from the violation's message.
        String[] objectArray = new String[]{"com.android.commands.am.Instrument$TextStatusReporter",
                "androidx.test.runner.AndroidJUnitRunner", "Untagged socket detected;"};
        allowList = ArraysKt.asList(objectArray);
    }

    @Override
    public void onThreadViolation(Violation v) {
        Intrinsics.checkNotNullParameter(v, "v");
        Throwable throwable = v;
        String description = ExceptionsKt.stackTraceToString(throwable);
        boolean shouldLog = true;
        // Violations whose stack trace mentions an allow-listed entry are not logged
        for (String allowed : allowList) {
            if (StringsKt.contains(description, allowed, false)) {
                shouldLog = false;
                break;
            }
        }
        if (shouldLog) {
            Logger.e("StrictMode policy violation:", throwable);
        }
    }

    @Override
    public void onVmViolation(Violation v) {
        // This uses the same filter as onThreadViolation, so any change to the matching rule has
        // to be made in both callbacks.
        Intrinsics.checkNotNullParameter(v, "v");
        Throwable throwable = v;
        String description = ExceptionsKt.stackTraceToString(throwable);
        boolean shouldLog = true;
        // Violations whose stack trace mentions an allow-listed entry are not logged
        for (String allowed : allowList) {
            if (StringsKt.contains(description, allowed, false)) {
                shouldLog = false;
                break;
            }
        }
        if (shouldLog) {
            Logger.e("StrictMode policy violation:", throwable);
        }
    }
}
