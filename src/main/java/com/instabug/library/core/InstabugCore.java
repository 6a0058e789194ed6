package com.instabug.library.core;

import com.instabug.library.diagnostics.IBGDiagnostics;

/** Core services SDK modules share: error reporting. */
public final class InstabugCore {
    private InstabugCore() {
    }

    /** An SDK module's own error: reported through the SDK diagnostics. */
    public static void reportError(Throwable throwable, String message) {
        IBGDiagnostics.reportNonFatal(throwable, message);
    }
}
