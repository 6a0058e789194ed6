/*
 * Holds the list of game configurations and four lookup maps, keyed by id, game id, name and site
 * id, and keeps the selected site id in preferences. Configs come from three places: JSON cached
 * in preferences, loaded on a background thread at construction; the games API; and a bundled
 * games.json asset used when the fetch fails or returns nothing. Each source passes through
 * updateGameConfigs, which preloads images, rebuilds the maps and fixes the selected site id, and
 * can also re-cache the JSON. loadLock and fetchedConfigs skip the cached load when a fetch has
 * already applied fresh configs.
 */
package o;

import android.text.TextUtils;

import com.app.dream11.core.service.GameConfigListWrapper;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.GameConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import common.BackgroundTask;
import common.ErrorReporter;

public class GameConfigManager implements GameConfigSource {
    private ApiProvider apiProvider;
    private List<GameConfig> gameConfigs = new ArrayList();
    /**
     * The four maps are cleared and refilled together by cacheGameConfigs; when two configs share
     * a key, the later one in the list wins.
     */
    private Map<String, GameConfig> gameConfigsById = new TreeMap();
    private Map<String, GameConfig> gameConfigsByGameId = new TreeMap();
    private Map<String, GameConfig> gameConfigsByName = new TreeMap();
    private Map<String, GameConfig> gameConfigsByWlsId = new TreeMap();

    /**
     * Receives failures from reading and parsing the bundled asset in readFromFile.
     */
    private ErrorReporter exceptionHandler = new ErrorReporter(this);
    private final Object loadLock = new Object();
    /**
     * Set under loadLock once the API returns a non-empty list; the constructor's background load
     * then leaves the cached JSON unapplied.
     */
    private boolean fetchedConfigs;
    private final PreferenceStoreProvider preferenceStore;
    private final ContextProvider contextProvider;

    @Override
    public void setSelectedWlsId(String str) {
        // The stored value is what getCurrentConfig and getSelectedConfig later resolve through
        // gameConfigsByWlsId.
        this.preferenceStore.getPreferences().putString(PreferenceKeys.siteIdKey, str);
    }

    public GameConfigManager(ApiProvider apiService, ContextProvider dependencyWrapper, PreferenceStoreProvider sharedPreferences) {
        this.apiProvider = apiService;
        this.contextProvider = dependencyWrapper;
        this.preferenceStore = sharedPreferences;
        // Load the cached configs in the background
        BackgroundTask.fromAction(() -> {
            // Checking fetchedConfigs under loadLock stops this load and a successful fetch from
            // interleaving, since fetchGameConfigs sets the flag under the same lock.
            synchronized (this.loadLock) {
                if (!this.fetchedConfigs) {
                    // With an empty cache the list is empty, so cacheGameConfigs leaves the maps
                    // as they were.
                    cacheGameConfigs(this.gameConfigs = loadCachedConfigs());
                }
            }
        }).runOn(Schedulers.io()).start();
    }

    @Override
    public synchronized GameConfig getConfigByGameId(String str) {
        try {
            // A null or empty game id is looked up as "1".
            GameConfig gameConfig = this.gameConfigsByGameId.get(TextUtils.isEmpty(str) ? "1" : str);
            return gameConfig;
        } catch (Exception e) {
            // When the lookup throws, the id, map contents and stack trace are logged as a
            // non-fatal and the "1" entry is tried; if that also throws, null is returned.
            try {
                CrashLogger.logNonFatal(new Throwable("GAME_CONFIG_CRASH -> gameId " + str + " treemap -> " + this.gameConfigsByGameId + " Exception stack trace -> " + Arrays.toString(e.getStackTrace())));
                return this.gameConfigsByGameId.get("1");
            } catch (Exception e2) {
                CrashLogger.logNonFatal(new Throwable("GAME_CONFIG_CRASH -> gameId " + str + " tree map exception Exception stack trace -> " + Arrays.toString(e2.getStackTrace())));
                return null;
            }
        }
    }

    @Override
    public GameConfig getConfigBySlug(String str) {
        // Scans the list in order without taking the instance lock and returns the first config
        // whose slug matches, ignoring case.
        if (str == null || this.gameConfigs == null) {
            return null;
        }
        for (GameConfig gameConfig : this.gameConfigs) {
            if (str.equalsIgnoreCase(gameConfig.getWLSSlug())) {
                return gameConfig;
            }
        }
        return null;
    }

    @Override
    public synchronized GameConfig getConfigByWlsId(String str) {
        try {
            // Same fallback scheme as getConfigByGameId, keyed by site id, with "1" for a null or
            // empty id.
            GameConfig gameConfig = this.gameConfigsByWlsId.get(TextUtils.isEmpty(str) ? "1" : str);
            return gameConfig;
        } catch (Exception e) {
            try {
                CrashLogger.logNonFatal(new Throwable("GAME_CONFIG_CRASH -> " + str + " treemap -> " + this.gameConfigsByWlsId + " Exception stack trace -> " + Arrays.toString(e.getStackTrace())));
                return this.gameConfigsByWlsId.get("1");
            } catch (Exception e2) {
                CrashLogger.logNonFatal(new Throwable("GAME_CONFIG_CRASH -> " + str + " tree map exception Exception stack trace -> " + Arrays.toString(e2.getStackTrace())));
                return null;
            }
        }
    }

    @Override
    public GameConfig getCurrentConfig() {
        // Tries the stored site id first, then site "1", which also becomes the stored id. For
        // example, a stored "5" with no match while "1" exists returns the "1" config and stores
        // "1".
        String siteId = this.preferenceStore.getPreferences().getString(PreferenceKeys.siteIdKey, "1");
        GameConfig config = getConfigByWlsId(siteId);
        if (config != null) {
            return config;
        }
        // Fall back to the default config, then to the bundled configs
        GameConfig defaultConfig = getConfigByWlsId("1");
        if (defaultConfig != null) {
            setSelectedWlsId("1");
            return defaultConfig;
        }
        // Reached only when neither id is indexed; the bundled configs are loaded and the stored
        // id is tried again.
        loadFallbackConfigs();
        GameConfig fallbackConfig = getConfigByWlsId(siteId);
        // If the id is still missing, "1" is stored and null is returned.
        if (fallbackConfig == null) {
            setSelectedWlsId("1");
            return fallbackConfig;
        }
        setSelectedWlsId(siteId);
        return fallbackConfig;
    }

    public GameConfig getSelectedConfig() {
        // Defaults to empty, not "1", so it returns null when nothing has been selected or the
        // stored id matches no config.
        String wlsId = this.preferenceStore.getPreferences().getString(PreferenceKeys.siteIdKey, "");
        if (TextUtils.isEmpty(wlsId)) {
            return null;
        }
        return getConfigByWlsId(wlsId);
    }

    @Override
    public List<GameConfig> getGameConfigs() {
        // Returns the field itself, which updateGameConfigs and loadFallbackConfigs replace as a
        // whole.
        return this.gameConfigs;
    }

    /**
     * Replaces the list, preloads both team background images of each config, and rebuilds the
     * maps before fixing the selection. When z is true it also stores the list as JSON under
     * game_config_new, which loadCachedConfigs reads on the next start.
     */
    public void updateGameConfigs(List<GameConfig> list, boolean z) {
        this.gameConfigs = list;
        for (GameConfig next : this.gameConfigs) {
            String newTeamPreviewBackground = next.getWlsConfig().getNewTeamPreviewBackground();
            String newTeamCardBackground = next.getWlsConfig().getNewTeamCardBackground();
            ImagePreloader.preload(this.contextProvider.getContext(), newTeamPreviewBackground);
            ImagePreloader.preload(this.contextProvider.getContext(), newTeamCardBackground);
        }
        cacheGameConfigs(list);
        // Runs when no valid site id is stored: the first config's site id is chosen, or "1" for
        // an empty list, and sport_change_refresh is published.
        if (getSelectedConfig() == null) {
            if (!AppUtils.isNotEmpty(list) || list.get(0) == null) {
                setSelectedWlsId("1");
            } else {
                setSelectedWlsId(list.get(0).getWlsId());
            }
            EventNotifier.getInstance().publish("sport_change_refresh");
        }
        // Switch to a game id that was stored for later, then clear it
        if (!TextUtils.isEmpty(this.preferenceStore.getPreferences().getPendingGameId())) {
            // A pending game id that matches no config is still cleared, leaving the selection
            // unchanged.
            GameConfig pendingConfig = getConfigByGameId(this.preferenceStore.getPreferences().getPendingGameId());
            if (pendingConfig != null) {
                setSelectedWlsId(pendingConfig.getWlsId());
            }
            this.preferenceStore.getPreferences().setPendingGameId("");
        }
        if (z) {
            GameConfigListWrapper gameConfigListWrapper = new GameConfigListWrapper();
            gameConfigListWrapper.setGameConfigList(list);
            String json = JsonProvider.getInstance().getSerializer().serialize(gameConfigListWrapper);
            // A null or empty serialization is not written, so the previous cache stays in place.
            if (json != null && json.length() > 0) {
                this.preferenceStore.getPreferences().putString("game_config_new", json);
            }
        }
    }

    private List<GameConfig> loadCachedConfigs() {
        // An empty stored string gives an empty list without parsing.
        String cachedJson = this.preferenceStore.getPreferences().getString("game_config_new", "");
        List<GameConfig> arrayList = new ArrayList<>();
        if (cachedJson.length() > 0) {
            arrayList = parseGameConfigs(cachedJson);
        }
        this.gameConfigs = arrayList;
        return this.gameConfigs;
    }

    private List<GameConfig> parseGameConfigs(String str) {
        GameConfigListWrapper gameConfigListWrapper = new GameConfigListWrapper();
        try {
            // A successful parse also applies the list through updateGameConfigs without writing
            // it back to preferences.
            gameConfigListWrapper = JsonProvider.getInstance().getSerializer().deserialize(str, GameConfigListWrapper.class);
            if (gameConfigListWrapper != null) {
                updateGameConfigs(gameConfigListWrapper.getGameConfigList(), false);
            }
        } catch (Exception e) {
            ErrorReporter.Companion companion = ErrorReporter.Companion;
            // On a parse exception the freshly constructed wrapper is kept, and its list is what
            // gets returned.
            ErrorReporter.Companion.logException(e);
        }
        return gameConfigListWrapper.getGameConfigList();
    }

    private void cacheGameConfigs(List<GameConfig> list) {
        // When AppUtils.isNotEmpty rejects the list, the maps keep their earlier entries;
        // otherwise all four are cleared first so that configs no longer present are dropped.
        synchronized (this) {
            if (AppUtils.isNotEmpty(list)) {
                this.gameConfigsById.clear();
                this.gameConfigsByGameId.clear();
                this.gameConfigsByName.clear();
                this.gameConfigsByWlsId.clear();
                for (GameConfig next : list) {
                    this.gameConfigsById.put(next.getId(), next);
                    this.gameConfigsByGameId.put(next.getGameId(), next);
                    this.gameConfigsByName.put(next.getGameName(), next);
                    this.gameConfigsByWlsId.put(next.getWlsId(), next);
                }
            }
        }
    }

    @Override
    public Observable<List<GameConfig>> fetchGameConfigs() {
        // A non-empty API result sets fetchedConfigs and applies and caches the list under
        // loadLock, while an empty result or an error loads games.json instead. The withDefault
        // list is evaluated when this method is called: the current list, or a new empty list if
        // it is null.
        return ApiCallAdapter.wrap(this.apiProvider.getApiService().games(AppConstants.GAMES_API_PARAM)).onResult(list -> {
            if (list.size() != 0) {
                synchronized (this.loadLock) {
                    this.fetchedConfigs = true;
                    updateGameConfigs(list, true);
                }
            } else {
                loadFallbackConfigs();
            }
        }).onError(e -> onFetchError(e)).withDefault(this.gameConfigs == null ? new ArrayList() : this.gameConfigs).runOn(Schedulers.io());
    }

    private void onFetchError(Throwable th) {
        loadFallbackConfigs();
        // The bundled configs are applied before the error is reported.
        new ErrorReporter(this).report(th);
    }

    // Loads the configs bundled with the app
    private void loadFallbackConfigs() {
        // readFromFile yields null for a missing, empty or unparsable asset; the null is then
        // replaced by an empty list and the maps are left untouched.
        this.gameConfigs = (List) readFromFile("games.json", new GameConfigListTypeToken().getType());
        if (AppUtils.isNotEmpty(this.gameConfigs)) {
            updateGameConfigs(this.gameConfigs, false);
        }
        if (this.gameConfigs == null) {
            this.gameConfigs = new ArrayList();
        }
    }

    public <T> T readFromFile(String str, Type type) {
        try {
            // Reads the asset as text and deserializes it to the given type; empty content gives
            // null, and any exception is reported to exceptionHandler and also gives null.
            String json = AppUtils.readAssetFile(this.contextProvider.getContext(), str);
            if (json == null || json.isEmpty()) {
                return null;
            }
            return JsonProvider.getInstance().getSerializer().deserializeType(json, type);
        } catch (Exception e) {
            this.exceptionHandler.report(e);
            return null;
        }
    }
}
