// Stand-in for Instabug's SettingsManager: the SDK's stored settings, kept in the "instabug" shared
// preferences once the SDK has a context (in memory before that); only the members this app calls.
package com.instabug.library.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;

public final class SettingsManager {
    private static final String PREFS = "instabug";
    private static final String KEY_LAST_APP_VERSION = "last_app_version";
    private static final String KEY_FIRST_SEEN = "first_seen";
    private static final SettingsManager INSTANCE = new SettingsManager();

    private String lastAppVersion;
    private long firstSeen = -1;

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        Context context = Instabug.getApplicationContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized String getLastAppVersion() {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getString(KEY_LAST_APP_VERSION, null) : lastAppVersion;
    }

    public synchronized void setLastAppVersion(String version) {
        lastAppVersion = version;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_LAST_APP_VERSION, version).apply();
        }
    }

    public synchronized long getFirstSeen() {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getLong(KEY_FIRST_SEEN, -1) : firstSeen;
    }

    public synchronized void setFirstSeen(long value) {
        firstSeen = value;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(KEY_FIRST_SEEN, value).apply();
        }
    }

    private volatile int experimentsStoreLimit = 200;

    /** How many experiment names are kept at most (from the features response; 200 until set). */
    public int getExperimentsStoreLimit() {
        return experimentsStoreLimit;
    }

    public void setExperimentsStoreLimit(int limit) {
        experimentsStoreLimit = limit;
    }

    private static final String KEY_LAST_SDK_VERSION = "last_sdk_version";
    private static final String KEY_LAST_SDK_VERSION_CODE = "last_sdk_version_code";
    private String lastSdkVersion;
    private int lastSdkVersionCode = -1;

    /** The SDK version name last recorded (null before any). */
    public synchronized String getLastSdkVersion() {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getString(KEY_LAST_SDK_VERSION, null) : lastSdkVersion;
    }

    public synchronized void setLastSdkVersion(String version) {
        lastSdkVersion = version;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_LAST_SDK_VERSION, version).apply();
        }
    }

    /** The SDK version code last recorded (-1 before any). */
    public synchronized int getLastSdkVersionCode() {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getInt(KEY_LAST_SDK_VERSION_CODE, -1) : lastSdkVersionCode;
    }

    public synchronized void setLastSdkVersionCode(int versionCode) {
        lastSdkVersionCode = versionCode;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(KEY_LAST_SDK_VERSION_CODE, versionCode).apply();
        }
    }
}
