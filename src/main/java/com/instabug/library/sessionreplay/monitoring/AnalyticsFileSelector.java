package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.FileSelector;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is responsible for Analytics file selection for the
 * given session directory
 */
public final class AnalyticsFileSelector implements FileSelector {
    /**
     * Each session's analytics live in a single file inside its session directory.
     */
    public File selectFile(SessionDirectory input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return input.getAnalyticsFile();
    }

    /**
     * Untyped entry point; the input must be a SessionDirectory or the cast throws.
     */
    @Override
    public Object invoke(Object input) {
        return selectFile((SessionDirectory) input);
    }
}
