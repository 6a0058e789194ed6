/*
 * Static factories and helpers that hand the session code its collaborators: a background
 * executor, a session helper, preferences and the session store.
 */
package com.instabug.library.session;

import android.content.Context;

import com.instabug.library.internal.utils.PreferencesUtils;
import com.instabug.library.util.threading.PoolProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SessionComponents {

    public static final SessionComponents INSTANCE = new SessionComponents();

    private SessionComponents() {

    }

    /**
     * Queues the runnable on the networking single-thread executor obtained with "CORE" and
     * returns at once; the Void result is always null.
     */
    public static final Void executeOnNetworkThread(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        PoolProvider.getNetworkingSingleThreadExecutor("CORE").execute(runnable);
        return null;
    }

    public static final SessionHelper createSessionHelper() {
        SessionHelper helper = new SessionHelper();
        return helper;
    }

    /**
     * Each call creates a new PreferencesUtils over the preference file named "instabug".
     */
    public static final PreferencesUtils createPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PreferencesUtils preferencesUtils = new PreferencesUtils(context, "instabug");
        return preferencesUtils;
    }

    /**
     * Always the same DefaultSessionStore instance, unlike the helper and preferences, which are
     * new on each call.
     */
    public static final SessionStore getSessionStore() {
        return DefaultSessionStore.INSTANCE;
    }

}
