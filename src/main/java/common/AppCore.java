package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.ServerTimeResponse;

import java.io.IOException;
import com.app.dream11.model.DataHolderFactory;

import o.HttpClientRest;
import o.PreferenceStore;
import retrofit2.Response;

/**
 * The app's core state once services are up: its configuration, the signed-in session and the
 * event dispatcher. init builds it; getInstance is null before that.
 */
public final class AppCore {
    private static AppCore instance;

    private final ConfigManager configManager;
    private final SessionStore sessionStore;
    private final EventDispatcher dispatcher;

    private AppCore(ConfigManager configManager, SessionStore sessionStore, EventDispatcher dispatcher) {
        this.configManager = configManager;
        this.sessionStore = sessionStore;
        this.dispatcher = dispatcher;
    }

    public static synchronized void init(ServiceFactory serviceFactory, DataHolderFactory dataHolderFactory) {
        PreferenceStore prefs = dataHolderFactory.getProvider().getDevice().getStorage().getPreferences();
        instance = new AppCore(new ConfigManager(prefs), new SessionStore(prefs),
                serviceFactory.getCoreServices().getEventDispatcher());
    }

    public static synchronized AppCore getInstance() {
        return instance;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public SessionStore getSessionStore() {
        return sessionStore;
    }

    public EventDispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * App settings kept in the device preferences. preload copies the flags into memory; the
     * getters read the copy, so a flag written later counts after the next preload.
     */
    public static final class ConfigManager {
        private final PreferenceStore prefs;
        private volatile boolean monitoringEnabled;
        private volatile boolean loggingEnabled;
        private volatile boolean debugEnabled;
        private volatile boolean preloaded;
        private volatile long serverTimeOffsetMillis;

        ConfigManager(PreferenceStore prefs) {
            this.prefs = prefs;
        }

        public void preload() {
            monitoringEnabled = prefs.getBoolean("is_monitoring_enabled", false);
            loggingEnabled = prefs.getBoolean("is_device_logging_enabled", false);
            debugEnabled = prefs.getBoolean("is_debug_enabled", false);
            preloaded = true;
        }

        public boolean isPreloaded() {
            return preloaded;
        }

        public boolean isMonitoringEnabled() {
            return monitoringEnabled;
        }

        public boolean isLoggingEnabled() {
            return loggingEnabled;
        }

        public boolean isDebugEnabled() {
            return debugEnabled;
        }

        /**
         * Fetches the app's init settings (init/v3) and the server clock (/timestamp) from the
         * backend, re-reads the settings and notes when that happened; the remote config's fetch
         * listeners hear how it ended. A failed fetch throws after telling them.
         */
        public void fetchInitSettings() throws Exception {
            HttpInterface api = HttpClientRest.httpInterface(ServiceFactory.getInstance().httpClient.get());
            try {
                Response<AppInit> init = api.init().execute();
                if (!init.isSuccessful()) throw new IOException("init settings: HTTP " + init.code());
                Response<ServerTimeResponse> time = api.serverTime().execute();
                if (time.isSuccessful() && time.body() != null) {
                    serverTimeOffsetMillis = time.body().getTimestamp() - System.currentTimeMillis();
                }
            } catch (Exception e) {
                RemoteConfigFetcher.getFetchNotifier().notify("fetchFailure");
                throw e;
            }
            preload();
            prefs.putLong("init_settings_fetched_at", System.currentTimeMillis());
            RemoteConfigFetcher.getFetchNotifier().notify("fetchSuccess");
        }

        /** The server's clock: this device's time corrected by the last /timestamp answer. */
        public long serverTimeMillis() {
            return System.currentTimeMillis() + serverTimeOffsetMillis;
        }

        /** Keeps the last app event and when it came. */
        public void handleEvent(String event) {
            prefs.putString("last_app_event", event);
            prefs.putLong("last_app_event_at", System.currentTimeMillis());
        }
    }

    /** The signed-in user as stored on the device; user id -1 means nobody is signed in. */
    public static final class SessionStore {
        private final PreferenceStore prefs;

        SessionStore(PreferenceStore prefs) {
            this.prefs = prefs;
        }

        public int getUserId() {
            return prefs.getInt("user_id", -1);
        }

        public boolean isLoggedIn() {
            return getUserId() != -1;
        }
    }
}
