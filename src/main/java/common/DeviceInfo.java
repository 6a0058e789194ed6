package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import o.KeyValueStore;
import o.PreferenceStore;

/**
 * What the app knows about the device it runs on: its preference storage, a performance monitor
 * and a device logger (both started on demand).
 */
public class DeviceInfo {
    public static final String PREFERENCES_NAME = "app_preferences";
    public static final String CACHE_STORE_NAME = "api_cache_store";
    static final String DEVICE_SALT_KEY = "device_salt";
    static final String DEVICE_SECRET_KEY = "device_secret";

    private final Context context;
    private final Storage storage;
    private final Database database;
    private final Monitor monitor = new Monitor();
    private final Logger logger = new Logger();
    private final String model = Build.MANUFACTURER + " " + Build.MODEL;
    private final int sdkInt = Build.VERSION.SDK_INT;
    private volatile String assignedDeviceId;
    private volatile String advertiserId;

    public DeviceInfo(Context context) {
        this.context = context;
        this.storage = new Storage(new SharedPreferenceStore(
                context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)),
                new SharedKeyValueStore(context.getSharedPreferences(CACHE_STORE_NAME, Context.MODE_PRIVATE)));
        this.database = new Database(storage, new shared.KeyValueStorage(context, PREFERENCES_NAME));
    }

    /** Replaces the device id this process reports (a deep link's "deviceId" in test builds). */
    public void setDeviceId(String deviceId) {
        assignedDeviceId = deviceId;
    }

    public Context getContext() {
        return context;
    }

    /** This device's Android id (stable per app signing key and user), unless setDeviceId replaced it. */
    public String getDeviceId() {
        if (assignedDeviceId != null) return assignedDeviceId;
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /** The installed app's version code; 0 when the package cannot be read. */
    public int getAppVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The installed app's version name; empty when the package cannot be read. */
    public String getAppVersion() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The installed app's version name, as the header builder names it. */
    public String getAppVersionName() {
        return getAppVersion();
    }

    /** The installed app's version code, as the header builder names it. */
    public int getVersionCode() {
        return getAppVersionCode();
    }

    /** The screen's size in pixels, as "widthxheight". */
    public String getResolution() {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** The Android release the device runs (e.g. "15"). */
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The runtime's HTTP user agent. */
    public String getUserAgent() {
        return System.getProperty("http.agent");
    }

    /**
     * The device's advertising id, read once from Play services (off the main thread); empty when
     * the device has no advertising-id service.
     */
    public String getAdvertiserId() {
        if (advertiserId == null) {
            try {
                String id = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                advertiserId = id == null ? "" : id;
            } catch (Exception e) {
                advertiserId = "";
            }
        }
        return advertiserId;
    }

    /** The text under the app cipher (DeviceInfoManager's), as sent in device-bound request params. */
    public String encrypt(String value) {
        return DeviceInfoManager.getInstance(context).encrypt(value);
    }

    /** The device's salt as the server handed it (stored preference); null until one is stored. */
    public String getSalt() {
        return storage.getPreferences().getString(DEVICE_SALT_KEY, null);
    }

    /** The device's secret as the server handed it (stored preference); null until one is stored. */
    public String getSecret() {
        return storage.getPreferences().getString(DEVICE_SECRET_KEY, null);
    }

    /** SHA-256 of the text as lower-case hex; null when the digest is unavailable. */
    public String generateHash(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    public Storage getStorage() {
        return storage;
    }

    public Database getDatabase() {
        return database;
    }

    public Monitor getMonitor() {
        return monitor;
    }

    public Logger getLogger() {
        return logger;
    }

    public String getModel() {
        return model;
    }

    public int getSdkInt() {
        return sdkInt;
    }

    /** The value as JSON text; a String is taken to be JSON text already and is returned as it is. */
    public String toJson(Object value) {
        if (value == null) {
            return null;
        }
        return value instanceof String ? (String) value : new com.google.gson.Gson().toJson(value);
    }

    /**
     * A mobile number as digits only, the last ten when longer (country code or trunk prefix
     * dropped), so differently written forms of one number compare equal.
     */
    public String formatMobileNumber(String number) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits.toString();
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    /** Apps may not read the IMEI (Android 10+), so it is sent empty. */
    public String getImei() {
        return "";
    }

    /** The Wi-Fi interface's hardware address; empty when the device does not expose it. */
    public String getMacAddress() {
        try {
            java.net.NetworkInterface wlan = java.net.NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) return "";
            StringBuilder text = new StringBuilder();
            for (byte b : mac) text.append(text.length() == 0 ? "" : ":").append(String.format("%02X", b));
            return text.toString();
        } catch (java.net.SocketException e) {
            return "";
        }
    }

    /** How many values the device's cache store holds. */
    public int size() {
        return storage.cacheStore.entries().size();
    }

    /** The device's primary ABI (e.g. arm64-v8a). */
    public String getProcessorArchitecture() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : System.getProperty("os.arch", "");
    }

    public AccountStore accountStore() {
        return new AccountStore(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
    }

    /** The device's identifier, once, for whoever subscribes; empty when it cannot be read. */
    public io.reactivex.Observable<String> observeIdentifier() {
        return io.reactivex.Observable.fromCallable(() -> {
            String id = getDeviceId();
            return id == null ? "" : id;
        });
    }

    /** The account signed in on this device, from the device preferences. */
    public static final class AccountStore {
        private final SharedPreferences prefs;

        AccountStore(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public Account account() {
            return new Account(prefs.getString("user_id", ""));
        }
    }

    public static final class Account {
        private final String id;

        Account(String id) {
            this.id = id == null ? "" : id;
        }

        /** The signed-in user's id; empty when nobody is signed in. */
        public String id() {
            return id;
        }
    }

    /** The device's persistent stores. */
    public static final class Storage {
        private final PreferenceStore preferences;
        private final SharedKeyValueStore cacheStore;

        Storage(PreferenceStore preferences, SharedKeyValueStore cacheStore) {
            this.preferences = preferences;
            this.cacheStore = cacheStore;
        }

        public PreferenceStore getPreferences() {
            return preferences;
        }

        /** The API cache's entries (path cache times and category versions). */
        public KeyValueStore getCacheStore() {
            return cacheStore;
        }

        /** The experiment token the server last sent (response header "experiment-token"). */
        public StoredString getExperimentToken() {
            return new StoredString(preferences, "experiment_token");
        }
    }

    /** One string preference: invoke() reads it (null when unset), set() stores it. */
    public static final class StoredString {
        private final PreferenceStore store;
        private final String key;

        StoredString(PreferenceStore store, String key) {
            this.store = store;
            this.key = key;
        }

        public String invoke() {
            return store.getString(key, null);
        }

        public void set(String value) {
            store.putString(key, value);
        }
    }

    /** The device's cached data and its key-value storage; clearAll wipes the API cache store. */
    public static final class Database {
        private final Storage storage;
        private final shared.KeyValueStorage keyValueStorage;

        Database(Storage storage, shared.KeyValueStorage keyValueStorage) {
            this.storage = storage;
            this.keyValueStorage = keyValueStorage;
        }

        /** The device preferences as a key-value storage (the session's tokens, site id, experiment token). */
        public shared.KeyValueStorage getStorage() {
            return keyValueStorage;
        }

        public void clearAll() {
            storage.cacheStore.clear();
        }
    }

    /** A string key-value store over one SharedPreferences file. */
    public static final class SharedKeyValueStore implements KeyValueStore {
        private final SharedPreferences prefs;

        public SharedKeyValueStore(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public String get(String key) {
            Object value = prefs.getAll().get(key);
            return value == null ? "" : value.toString();
        }

        @Override
        public void put(String key, String value) {
            prefs.edit().putString(key, value).commit();
        }

        @Override
        public Set<Map.Entry<String, String>> entries() {
            Map<String, String> copy = new HashMap<>();
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                copy.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return copy.entrySet();
        }

        void clear() {
            prefs.edit().clear().commit();
        }
    }

    /** Watches frame and memory health once started. */
    public static final class Monitor {
        private volatile boolean running;

        public void start() {
            running = true;
        }

        public boolean isRunning() {
            return running;
        }
    }

    /** Writes device-level log lines once started. */
    public static final class Logger {
        private volatile boolean running;

        public void start() {
            running = true;
            Log.i("DeviceInfo", "device logger started");
        }

        public boolean isRunning() {
            return running;
        }
    }

    /** A preference store over one SharedPreferences file. */
    public static final class SharedPreferenceStore implements PreferenceStore {
        private final SharedPreferences prefs;

        public SharedPreferenceStore(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public void putLong(String key, long value) {
            prefs.edit().putLong(key, value).apply();
        }

        @Override
        public void remove(String key) {
            prefs.edit().remove(key).apply();
        }

        @Override
        public void putString(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }

        @Override
        public String getString(String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }

        @Override
        public long getLong(String key, long defaultValue) {
            return prefs.getLong(key, defaultValue);
        }

        @Override
        public int getInt(String key, int defaultValue) {
            return prefs.getInt(key, defaultValue);
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs.getBoolean(key, defaultValue);
        }

        @Override
        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }

        public void putInt(String key, int value) {
            prefs.edit().putInt(key, value).apply();
        }
    }
}
