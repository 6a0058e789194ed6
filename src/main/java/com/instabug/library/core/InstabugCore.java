package com.instabug.library.core;

import android.content.Context;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.model.common.Session;
import com.instabug.library.sessionV3.manager.SessionStateManager;

import java.util.Locale;

/** Core services SDK modules share: error reporting, the SDK locale. */
public final class InstabugCore {
    private InstabugCore() {
    }

    /** An SDK module's own error: reported through the SDK diagnostics. */
    public static void reportError(Throwable throwable, String message) {
        IBGDiagnostics.reportNonFatal(throwable, message);
    }

    /** The locale the SDK shows its texts in: the context's current one. */
    public static Locale getLocale(Context context) {
        if (context == null) return Locale.getDefault();
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** The core session now running, or null when none is. */
    public static Session getRunningSession() {
        return SessionStateManager.INSTANCE.getSession();
    }
}
