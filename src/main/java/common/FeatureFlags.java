/*
 * Resolves boolean feature flags and exposes them to React Native. A flag's value comes first from
 * the "Dream11DashboardFlags" SharedPreferences file. If that has no entry, the in-memory cache is
 * used, and failing that, evaluateFlag asks the app and experiment services. toReactArray walks
 * the flag definitions in flagList, evaluates each one, and fills both flagCache and the
 * experiment-to-flag map. getFlag and getExperimentFlag therefore only find entries after
 * toReactArray or setFlag has run. Both return null unless DebugFlags.isPtFileLogsEnable is true.
 */
package common;

import android.content.SharedPreferences;
import android.content.Context;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    /**
     * Last resolved value per flag key, shared by every static method; it is written by
     * toReactArray and setFlag and emptied by clearFlags.
     */
    private static HashMap<String, Boolean> flagCache = new HashMap<>();
    /**
     * Maps "experimentIdentifier_experimentVariable" to a flag key, for example "exp1_value" to
     * "flagX"; a null variable is concatenated as the text "null".
     */
    private static HashMap<String, String> experimentKeys = new HashMap<>();
    /**
     * Flag definitions as JSON objects with featureFlagKey, experimentIdentifier,
     * experimentVariable and featureFlagDescription fields.
     */
    private static JSONArray flagList = new JSONArray();

    private FeatureFlags() {
    }

    public final WritableNativeArray toReactArray(ReactApplicationContext context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            WritableNativeArray array = new WritableNativeArray();
            int length = flagList.length();
            for (int l = 0; l < length; l++) {
                JSONObject obj = flagList.getJSONObject(l);
                Intrinsics.checkNotNullExpressionValue(obj, "obj");
                // Mask bit 2 forces a null default, so a missing field yields null, which is then
                // replaced by an empty key.
                String featureFlagKey = optStringField(obj, "featureFlagKey", null, 2);
                if (featureFlagKey == null) {
                    featureFlagKey = "";
                }
                String experimentIdentifier = optStringField(obj, "experimentIdentifier", null, 2);
                String experimentVariable = optStringField(obj, "experimentVariable", null, 2);
                if (experimentIdentifier != null) {
                    experimentKeys.put(experimentIdentifier + "_" + experimentVariable, featureFlagKey);
                }
                Boolean cached = flagCache.get(featureFlagKey);
                // A stored preference wins over the cached value, and only a flag missing from the
                // cache is evaluated against the services.
                boolean initialValue = readStoredFlag(featureFlagKey, cached == null
                        ? evaluateFlag(featureFlagKey, experimentIdentifier, experimentVariable) : cached.booleanValue());
                WritableNativeMap map = new WritableNativeMap();
                map.putString("experimentIdentifier", experimentIdentifier);
                map.putString("experimentVariable", experimentVariable);
                map.putString("featureFlagKey", featureFlagKey);
                map.putString("featureFlagDescription", optStringField(obj, "featureFlagDescription", null, 2));
                map.putBoolean("initialValue", initialValue);
                array.pushMap(map);
                // Caching the resolved value lets later getFlag calls answer without asking the
                // services again.
                flagCache.put(featureFlagKey, initialValue);
            }
            return array;
        } catch (Throwable thrown) {
            // Rethrows any failure, including JSONException, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public static boolean evaluateFlag(String featureFlagKey, String experimentIdentifier, String experimentVariable) {
        Intrinsics.checkNotNullParameter(featureFlagKey, "featureFlagKey");
        // True only if the app service enables the flag and, when an experiment is named, its
        // boolean variable (named "value" by default, false when absent) is also true.
        return ServiceFactory.getInstance().appService.get().isFeatureEnabled(featureFlagKey) && (experimentIdentifier != null
                ? ServiceFactory.getInstance().experimentServices.get().getExperimentManager().getBooleanVariable(experimentIdentifier,
                experimentVariable == null ? "value" : experimentVariable, false) : true);
    }

    public static void setFlag(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        flagCache.put(key, value);
        // Writing both the cache and the preference keeps getFlag consistent, since getFlag reads
        // the preference with the cached value as its fallback.
        storeFlag(key, value);
    }

    public static Boolean getExperimentFlag(String experimentIdentifier, String experimentVariable) {
        Intrinsics.checkNotNullParameter(experimentIdentifier, "experimentIdentifier");
        Intrinsics.checkNotNullParameter(experimentVariable, "experimentVariable");
        Boolean result = null;
        if (!isPtFileLogsEnable()) {
            return null;
        }
        String experimentKey = experimentIdentifier + "_" + experimentVariable;
        if (experimentKeys.containsKey(experimentKey)) {
            String featureFlagKey = experimentKeys.get(experimentKey);
            if (featureFlagKey != null) {
                Intrinsics.checkNotNullExpressionValue(featureFlagKey, "it1");
                // Resolves through getFlag, so the same debug guard and preference override apply.
                result = getFlag(featureFlagKey);
            }
        }
        return result;
    }

    public static Boolean getFlag(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Boolean result = null;
        if (!isPtFileLogsEnable()) {
            return null;
        }
        if (flagCache.containsKey(key)) {
            Boolean cached = flagCache.get(key);
            if (cached != null) {
                Intrinsics.checkNotNullExpressionValue(cached, "it1");
                // A key absent from the cache gives null even if a preference is stored for it.
                result = readStoredFlag(key, cached.booleanValue());
            }
        }
        return result;
    }

    /** Asks for the latest flag values of this device: its id is kept for the next flag fetch. */
    public static void setFlagValue(String deviceId) {
        DreamApplication.getInstance().getSharedPreferences("Dream11DashboardFlags", Context.MODE_PRIVATE).edit().putString("flag_device_id", deviceId).commit();
    }

    /** Drops every stored and cached flag value, so the defaults apply again. */
    public static void clearFlags() {
        flagCache.clear();
        DreamApplication.getInstance().getSharedPreferences("Dream11DashboardFlags", Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static boolean readStoredFlag(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return DreamApplication.getInstance().getSharedPreferences("Dream11DashboardFlags", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void storeFlag(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = DreamApplication.getInstance().getSharedPreferences("Dream11DashboardFlags", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // commit() writes synchronously, so the value is on disk when this returns.
        editor.commit();
    }

    public static boolean isPtFileLogsEnable() {
        Boolean value = DebugFlags.isPtFileLogsEnable;
        Intrinsics.checkNotNullExpressionValue(value, "isPtFileLogsEnable");
        return value.booleanValue();
    }

    public static String optStringField(JSONObject object, String key, String defaultValue, int mask) throws JSONException {
        // Bit 2 of mask discards the passed default and uses null instead.
        return getStringField(object, key, (mask & 2) != 0 ? null : defaultValue);
    }

    public static String getStringField(JSONObject object, String key, String defaultValue) throws JSONException {
        Intrinsics.checkNotNullParameter(object, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // The default is used only when the key is absent; a present key is always read through
        // getString.
        return object.has(key) ? object.getString(key) : defaultValue;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable escape without a throws clause, and the return
        // type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
