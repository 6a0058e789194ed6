package common;

import android.content.Context;
import android.text.TextUtils;

import com.app.dream11.core.service.GameConfigListWrapper;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.GameConfig;

import o.JsonProvider;
import o.PreferenceKeys;
import o.PreferenceStoreProvider;

/**
 * The signed-in user's session values kept in the app's preferences: the selected game (site) and
 * its config, the last event trigger and the cached balance.
 */
public class UserSession {
    private static final String GAME_CONFIGS_KEY = "game_config_new";
    private static final String EVENT_TRIGGER_KEY = "event_trigger";
    private static final String BALANCE_KEY = "user_balance";

    private final PreferenceStoreProvider.Preferences prefs;

    public UserSession() {
        this(DreamApplication.getInstance());
    }

    public UserSession(Context context) {
        this.prefs = new PreferenceStoreProvider(context).getPreferences();
    }

    /** The selected site's config from the cached game configs; the default site ("1") when none is selected. */
    public GameConfig getGameConfig() {
        String json = prefs.getString(GAME_CONFIGS_KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            GameConfigListWrapper wrapper = JsonProvider.getInstance().getSerializer().deserialize(json, GameConfigListWrapper.class);
            if (wrapper == null || wrapper.getGameConfigList() == null) {
                return null;
            }
            String siteId = prefs.getString(PreferenceKeys.siteIdKey, "1");
            GameConfig fallback = null;
            for (GameConfig config : wrapper.getGameConfigList()) {
                if (config == null) continue;
                if (siteId.equals(config.getWlsId())) return config;
                if ("1".equals(config.getWlsId())) fallback = config;
            }
            return fallback;
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return null;
        }
    }

    /** The selected sport's slug (for example "cricket"); "cricket" when no game config is known. */
    public String getSportSlug() {
        GameConfig config = getGameConfig();
        return config == null || TextUtils.isEmpty(config.getWLSSlug()) ? "cricket" : config.getWLSSlug();
    }

    /** The session's parameters for web pages of the app, as "name=value&" pairs. */
    public String getUrlQueryParams() {
        return "sport=" + getSportSlug() + "&siteId=" + prefs.getString(PreferenceKeys.siteIdKey, "1") + "&";
    }

    public void setEventTrigger(String trigger) {
        prefs.putString(EVENT_TRIGGER_KEY, trigger);
    }

    public String getEventTrigger() {
        return prefs.getString(EVENT_TRIGGER_KEY, "");
    }

    public void setBalance(String balance) {
        prefs.putString(BALANCE_KEY, balance);
    }

    public String getBalance() {
        return prefs.getString(BALANCE_KEY, "");
    }

    public BalanceCache getBalanceCache() {
        return new BalanceCache();
    }

    /** The cached balance; refresh drops it so the next read fetches it again. */
    public final class BalanceCache {
        public void refresh() {
            prefs.putString(BALANCE_KEY, "");
        }
    }
}
