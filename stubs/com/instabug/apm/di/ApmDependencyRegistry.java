// Stand-in for Instabug's APM service locator (SDK code, not served): written from the callers in
// this repo (the app flow service locator). Each dependency is made once, on first use.
package com.instabug.apm.di;

import android.content.Context;

import com.instabug.apm.appStateDispacher.AppStateEventDispatcher;
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.configuration.ApmConfigurations;
import com.instabug.apm.configuration.ApmSettings;
import com.instabug.apm.configuration.PreferencePropertyFactory;
import com.instabug.apm.handler.session.SessionHandler;
import com.instabug.apm.handler.session.SessionObserverRegistry;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.v3_session_data_readiness.ApmSessionLazyDataProvider;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadyCallback;
import com.instabug.library.Instabug;
import com.instabug.library.SpanIDProvider;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.map.Mapper;
import com.instabug.library.util.LimitConstraintApplier;

import org.json.JSONArray;

import java.util.List;
import java.util.UUID;

public final class ApmDependencyRegistry {
    private static final Object serviceLocatorLock = new Object();
    private static InternalLogger apmLogger;
    private static ApmConfigurations apmConfigurations;
    private static LimitConstraintApplier limitConstraintApplier;
    private static SessionMetaDataCacheHandler metaDataHandler;
    private static SessionHandler sessionHandler;
    private static SpanIDProvider appLaunchIdProvider;
    private static AppStateEventDispatcher appStateEventDispatcher;
    private static ApmSessionLazyDataProvider sessionLazyDataProvider;

    private ApmDependencyRegistry() {
    }

    /** The one lock the APM service locators create their dependencies under. */
    public static Object getServiceLocatorLock() {
        return serviceLocatorLock;
    }

    public static synchronized InternalLogger getApmLogger() {
        if (apmLogger == null) apmLogger = new InternalLogger();
        return apmLogger;
    }

    /** APM settings as the server would set them; see ApmSettings (all off until set). */
    public static synchronized ApmConfigurations getApmConfigurationProvider() {
        if (apmConfigurations == null) apmConfigurations = ApmSettings.create();
        return apmConfigurations;
    }

    /** Preferences of the APM module; null until the SDK has an application context. */
    public static PreferencePropertyFactory getApmConfigSource() {
        Context context = Instabug.getApplicationContext();
        if (context == null) return null;
        return new PreferencePropertyFactory(context.getSharedPreferences("instabug_apm", Context.MODE_PRIVATE));
    }

    public static synchronized LimitConstraintApplier getLimitConstraintApplier() {
        if (limitConstraintApplier == null) limitConstraintApplier = new LimitConstraintApplier();
        return limitConstraintApplier;
    }

    /** The SDK database; null until the SDK has an application context. */
    public static DatabaseManager getDatabaseManager() {
        if (Instabug.getApplicationContext() == null) return null;
        return DatabaseManager.getInstance();
    }

    public static synchronized SessionMetaDataCacheHandler getMetaDataHandler() {
        if (metaDataHandler == null) metaDataHandler = new SessionMetaDataCacheHandler();
        return metaDataHandler;
    }

    /** Follows session starts from the first call on. */
    public static synchronized SessionHandler getSessionHandler() {
        if (sessionHandler == null) {
            sessionHandler = new SessionHandler();
            SessionObserverRegistry.register(sessionHandler);
        }
        return sessionHandler;
    }

    /** One id for this app launch (process). */
    public static synchronized SpanIDProvider getAppLaunchIdProvider() {
        if (appLaunchIdProvider == null) {
            String launchId = UUID.randomUUID().toString();
            appLaunchIdProvider = () -> launchId;
        }
        return appLaunchIdProvider;
    }

    public static synchronized AppStateEventDispatcher getAppStateEventDispatcher() {
        if (appStateEventDispatcher == null) appStateEventDispatcher = new AppStateEventDispatcher();
        return appStateEventDispatcher;
    }

    public static synchronized ApmSessionLazyDataProvider getAPMSessionLazyDataProvider() {
        if (sessionLazyDataProvider == null) sessionLazyDataProvider = new ApmSessionLazyDataProvider();
        return sessionLazyDataProvider;
    }

    /** Told when a new session's app flow data is ready; no session sync runs here, so none. */
    public static SessionDataReadyCallback getFlowConfigProvider() {
        return null;
    }

    /**
     * Execution traces of a session as JSON. Their mapper is SDK code that isn't served, so no
     * trace is written: always an empty array.
     */
    public static Mapper<List<com.instabug.apm.cache.model.ExecutionTrace>, JSONArray> getExecutionTracesMapper() {
        return traces -> new JSONArray();
    }
}
