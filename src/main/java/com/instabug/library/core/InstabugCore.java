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

    private static volatile com.instabug.library.sessionV3.sync.SessionBatchingFilter v3SessionReadiness =
            com.instabug.library.sessionV3.sync.SessionBatchingFilters.allFilter;

    /** A module tells the v3 session sync which stored sessions have their data ready to be sent. */
    public static void notifyV3SessionDataReadiness(com.instabug.library.sessionV3.sync.SessionBatchingFilter filter) {
        v3SessionReadiness = filter;
    }

    /** The filter the v3 session sync applies: every session until a module says otherwise. */
    public static com.instabug.library.sessionV3.sync.SessionBatchingFilter getV3SessionDataReadiness() {
        return v3SessionReadiness;
    }

    /** The core session now running, or null when none is. */
    public static Session getRunningSession() {
        return SessionStateManager.INSTANCE.getSession();
    }
}
