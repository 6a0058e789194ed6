package o;

import android.content.Context;
import android.text.TextUtils;

import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;

import common.DeviceInfo;

/**
 * Base of the deep-link handler: the app data, the services it reads (matches, experiments, feature
 * flags, game configs), the device preferences and the session state the links are resolved against.
 */
public abstract class BaseDeepLinkHandler {
    protected final IAppDataProvider dataProvider;
    protected final Services serviceProvider;
    /** The device preferences ("app_preferences") the links store their referral code, promo id and utm_ref in. */
    protected final DeviceInfo.SharedPreferenceStore database;
    protected final Logger logger = new Logger();

    protected BaseDeepLinkHandler(IAppDataProvider dataProvider, ServiceProvider serviceProvider) {
        this.dataProvider = dataProvider;
        this.serviceProvider = new Services(serviceProvider, dataProvider.getDevice().getContext());
        this.database = new DeviceInfo.SharedPreferenceStore(dataProvider.getDevice().getContext().getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE));
    }

    /** The game config of the sport with this wls id; null when none is known. */
    public GameConfig getGameByWlsId(String wlsId) {
        return serviceProvider.getGameRepository().getGames().getConfigByWlsId(wlsId);
    }

    /** The game config of the sport the user has selected. */
    public GameConfig getActiveGameConfig() {
        return serviceProvider.getGameRepository().getGames().getCurrentConfig();
    }

    public boolean isUserLoggedIn() {
        return !TextUtils.isEmpty(SessionState.getUserId());
    }

    public boolean isOnBoarding() {
        return common.AppComponent.getInstance().getAppConfigStore().isOnBoarding();
    }

    public boolean isMobileNumberVerified() {
        return dataProvider.getDevice().getStorage().getPreferences().getBoolean(VerificationFeature.KEY_MOBILE_VERIFIED, false);
    }

    /** The signed-in user's numeric id; 0 when nobody is signed in. */
    public int getUserId() {
        try {
            return Integer.parseInt(SessionState.getUserId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The services of the graph as the deep links read them. */
    public static final class Services {
        private final ServiceProvider services;
        private final MatchRepository matchRepository;
        private final GameRepository gameRepository;

        Services(ServiceProvider services, Context context) {
            this.services = services;
            this.matchRepository = new MatchRepository(services.getHttpClient());
            this.gameRepository = new GameRepository(services.getGameConfigService());
        }

        public MatchRepository getMatchRepository() {
            return matchRepository;
        }

        /** The server-driven feature flags (app config). */
        public AppService getFeatureFlags() {
            return services.getAppService();
        }

        public RemoteConfig getRemoteConfig() {
            return new RemoteConfig(services.getExperimentService().getConfig());
        }

        public GameRepository getGameRepository() {
            return gameRepository;
        }
    }

    /** The remote (experiment) config. */
    public static final class RemoteConfig {
        private final Experiments experiments;

        RemoteConfig(ExperimentServices.Experiments experiments) {
            this.experiments = new Experiments(experiments);
        }

        public Experiments getExperiments() {
            return experiments;
        }
    }

    /** The A/B experiment values. */
    public static final class Experiments {
        private final ExperimentServices.Experiments experiments;

        Experiments(ExperimentServices.Experiments experiments) {
            this.experiments = experiments;
        }

        public boolean getBoolean(String experimentName, String variableName, boolean defaultValue) {
            return experiments.getBooleanVariable(experimentName, variableName, defaultValue);
        }

        public boolean isEnabled(String experimentName) {
            return experiments.isEnabled(experimentName);
        }
    }

    /** The sports' game configs, looked up by the site segment of a link. */
    public static final class GameRepository {
        private final GameConfigService games;

        GameRepository(GameConfigService games) {
            this.games = games;
        }

        public GameConfigService getGames() {
            return games;
        }

        /** The config whose site slug is this URL segment (e.g. "cricket"); null when none. */
        public GameConfig getGameConfigBySegment(String segment) {
            return games.getConfigBySlug(segment);
        }
    }

    /** Logs caught errors as non-fatal. */
    public static final class Logger {
        public void log(Throwable throwable) {
            AppLogger.logError(throwable);
            CrashLogger.logNonFatal(throwable);
        }
    }
}
