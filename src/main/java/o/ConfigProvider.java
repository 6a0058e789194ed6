package o;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The app config received from the server, kept in a preference store: flags are read from it,
 * and observeConfig emits the provider now and again after every update.
 */
public class ConfigProvider {
    private final PreferenceStore store;
    private final BehaviorSubject<ConfigProvider> updates;

    public ConfigProvider(PreferenceStore store) {
        this.store = store;
        this.updates = BehaviorSubject.createDefault(this);
    }

    /** A missing flag reads false. */
    public boolean getBoolean(String key) {
        return store.getBoolean(key, false);
    }

    public String getString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    /** Stores the received values (booleans, numbers as long, the rest as text), then notifies. */
    public void update(Map<String, ?> values) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                store.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Number) {
                store.putLong(entry.getKey(), ((Number) value).longValue());
            } else if (value != null) {
                store.putString(entry.getKey(), value.toString());
            }
        }
        updates.onNext(this);
    }

    /** The app's config switches (the app service's config). */
    public AppConfig getConfig() {
        return new ConfigServiceProvider().config();
    }

    public Observable<ConfigProvider> observeConfig() {
        return updates;
    }
}
