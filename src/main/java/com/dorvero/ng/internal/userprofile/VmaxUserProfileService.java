/*
 * Keeps a cached user profile for the SDK in private SharedPreferences and refreshes it from a
 * remote service when it is missing or expired. updateUserProfileService is the entry point: it
 * reads the cached JSON and, if there is none or its expiry has passed, calls
 * fetchUserProfileInfo. That method builds a signed POST from the user and account data held by
 * VmaxManager, and the success callback stores the reply only if it parses as a Profile. getUser
 * reads the same stored entry back. The constructor empties the preferences, so each process
 * starts with no cached profile.
 */
package com.dorvero.ng.internal.userprofile;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.core.VmaxUser;
import com.dorvero.ng.enums.VmaxHttpMethod;
import com.dorvero.ng.error.VmaxCoreException;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener;
import com.dorvero.ng.internal.userprofile.request.Demographics;
import com.dorvero.ng.internal.userprofile.request.Identifiers;
import com.dorvero.ng.internal.userprofile.request.UserProfileRequestData;
import com.dorvero.ng.internal.userprofile.response.Geo;
import com.dorvero.ng.internal.userprofile.response.Profile;
import com.dorvero.ng.internal.userprofile.response.User;
import com.dorvero.ng.network.VmaxHttpClientController;
import com.dorvero.ng.network.VmaxHttpClientModel;
import com.dorvero.ng.utilities.Utility;
import com.dorvero.ng.utilities.VmaxLogger;

import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;

public final class VmaxUserProfileService {

    private static VmaxUserProfileService singletonInstance;
    private Timer timer;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final VmaxUserProfileService getInstance() {
            synchronized (this) {
                if (singletonInstance == null) {
                    singletonInstance = new VmaxUserProfileService();
                }
                return singletonInstance;
            }
        }
    }

    /**
     * Needs VmaxManager and its application context to exist: a null context leaves the
     * preferences null and requireNonNull throws. Because the constructor clears all stored
     * entries, a profile never survives past the instance that fetched it.
     */
    public VmaxUserProfileService() {
        VmaxManager manager = VmaxManager.Companion.getInstance();
        Objects.requireNonNull(manager);
        Context it = manager.getApplicationContext();
        this.context = it;
        VmaxLogger.Companion.showDebugLog("UserProfile service : invoked");
        this.userProfilePref = it != null ? it.getSharedPreferences(USER_PROFILE_PREFS, Context.MODE_PRIVATE) : null;
        SharedPreferences sharedPreferences = this.userProfilePref;
        Objects.requireNonNull(sharedPreferences);
        sharedPreferences.edit().clear().apply();
    }

    public static final VmaxUserProfileService getInstance() {
        synchronized (VmaxUserProfileService.class) {
            return Companion.getInstance();
        }
    }

    private static final String USER_PROFILE_PREFS = "UserProfile_Prefs";
    private static final long NETWORK_FAILURE_REFRESH_TIME = 30 * 60;
    private final Context context;
    private final SharedPreferences userProfilePref;

    /**
     * Stops early, with only an error log, when both the user id and the advertising id are null
     * or empty. Having either one is enough to send the request.
     */
    private final void fetchUserProfileInfo() {
        VmaxLogger.Companion.showDebugLog("UserProfile service : Fetching data");

        VmaxManager manager = VmaxManager.Companion.getInstance();
        Objects.requireNonNull(manager);
        String advertisingId = manager.getAdvertisingId();

        VmaxManager manager2 = VmaxManager.Companion.getInstance();
        Objects.requireNonNull(manager2);
        VmaxUser vmaxUser = manager2.getVmaxUser();

        String id = vmaxUser.getId();
        String gender = vmaxUser.getGender();
        String age = vmaxUser.getAge();
        String country = vmaxUser.getCountry();
        String region = vmaxUser.getRegion();
        String city = vmaxUser.getCity();
        String zipCode = vmaxUser.getZipCode();

        if ((id == null || id.length() == 0) && (advertisingId == null || advertisingId.length() == 0)) {
            VmaxLogger.Companion.showErrorLog("UserProfile service : User identifiers not available");
            return;
        }

        Identifiers identifiers = new Identifiers(id, advertisingId);
        // The Geo is built with a null first field, and the country, region, city and zip values
        // are filled in from VmaxUser.
        Demographics demographics = new Demographics(gender, age, new Geo(null, country, region, city, zipCode));

        VmaxManager manager3 = VmaxManager.Companion.getInstance();
        Objects.requireNonNull(manager3);
        String accountKey = manager3.getAccountKey();

        VmaxManager manager4 = VmaxManager.Companion.getInstance();
        Objects.requireNonNull(manager4);
        String secretKey = manager4.getSecretKey();

        Objects.requireNonNull(accountKey);
        String data = accountKey.toString();
        Objects.requireNonNull(secretKey);
        // The account key is signed with the secret key, and the result is sent as the X-AUTH
        // header. A missing account key, secret key or signature throws before any request is
        // made.
        String sign = Utility.calculateHMAC(data, secretKey);
        HashMap hashMap = new HashMap();
        Objects.requireNonNull(sign);
        hashMap.put("X-AUTH", sign);
        SharedPreferences sharedPreferences = this.userProfilePref;
        Objects.requireNonNull(sharedPreferences);
        // Any profile stored earlier is sent back in the request as profile metadata; on the first
        // fetch this part stays null.
        String response = sharedPreferences.getString("UserProfileMeta_new", "");
        Profile profileMeta = null;
        if (!(response == null || response.length() == 0)) {
            profileMeta = new Gson().fromJson(response, Profile.class);
        }
        UserProfileRequestData requestData = new UserProfileRequestData(accountKey, identifiers, demographics, profileMeta);
        String jsonData = new Gson().toJson(requestData);
        VmaxLogger.Companion.showDebugLog("UserProfile service request data string :: " + jsonData);

        String url = "https://userprofile.example/{accountkey}/".replace("{accountkey}", accountKey);
        VmaxLogger.Companion.showDebugLog("UserProfile service : Url - " + url);
        VmaxHttpClientController controller = new VmaxHttpClientController(new VmaxHttpClientModel(url, jsonData, VmaxHttpMethod.POST, 10L, hashMap, 0), new VmaxHttpClientStatusListener() {
            @Override
            public void onSuccess(String response, HashMap<String, String> headers) {
                VmaxLogger.Companion.showDebugLog("UserProfile service : response received " + response);
                VmaxUserProfileService vmaxUserProfileService = VmaxUserProfileService.this;
                Objects.requireNonNull(response);
                if (vmaxUserProfileService.isValidJson(response)) {
                    vmaxUserProfileService.storeUserProfileResponse(response);
                } else {
                    VmaxLogger.Companion.showDebugLog("UserProfile service : invalid response received");
                }
            }

            @Override
            public void onFailure(VmaxError error) {
                VmaxLogger.Companion.showDebugLog("UserProfile service : failed to fetch data");
            }
        });

        try {
            // Failures thrown by the request call itself are caught here and only logged, so
            // callers of updateUserProfileService never see them.
            controller.request();
        } catch (VmaxCoreException e) {
            VmaxLogger.Companion.showDebugLog("UserProfile service : network failed to fetch data");
        }
    }

    private final boolean isValidJson(String jsonString) {
        boolean isJsonValid = false;
        try {
            // Gson can return null for an empty or "null" body without throwing, so a null result
            // is treated as invalid.
            isJsonValid = new Gson().fromJson(jsonString, Profile.class) != null;
        } catch (Exception e) {
        }
        return isJsonValid;
    }

    /**
     * apply writes in the background, so a getUser call right afterwards can still see the old
     * value.
     */
    private final void storeUserProfileResponse(String response) {
        if (response != null) {
            VmaxLogger.Companion.showDebugLog("UserProfile service : storing data");
            SharedPreferences sharedPreferences = this.userProfilePref;
            Objects.requireNonNull(sharedPreferences);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("UserProfileMeta_new", response);
            editor.apply();
        }
    }

    /**
     * Returns null when nothing is stored or when the stored JSON parses to null. Otherwise it
     * returns the User inside the stored Profile.
     */
    public final User getUser() {
        SharedPreferences sharedPreferences = this.userProfilePref;
        Objects.requireNonNull(sharedPreferences);
        String response = sharedPreferences.getString("UserProfileMeta_new", null);
        if (!(response == null || response.length() == 0)) {
            Profile profile = new Gson().fromJson(response, Profile.class);
            return profile != null ? profile.getUser() : null;
        }
        return null;
    }

    public final void release() {
        VmaxLogger.Companion.showDebugLog("VmaxUserProfile :: release()");
        // Only a timer that has been set is cancelled; release does not clear the stored profile.
        if (this.timer != null) {
            Timer timer = this.timer;
            timer.cancel();
        }
    }

    /**
     * All exceptions here, including parse errors on the stored JSON, are caught and only logged.
     */
    public final void updateUserProfileService() {
        try {
            SharedPreferences sharedPreferences = this.userProfilePref;
            Objects.requireNonNull(sharedPreferences);
            String response = sharedPreferences.getString("UserProfileMeta_new", "");
            if (!(response == null || response.length() == 0)) {
                Profile userProfileMeta = new Gson().fromJson(response, Profile.class);
                // A stored value that parses to null ends the call without fetching.
                if (userProfileMeta == null) {
                    return;
                }
                long expiry = userProfileMeta.getExpiry();
                long currentTinme = System.currentTimeMillis();
                VmaxLogger.Companion.showDebugLog("expiry is " + expiry + " and currentTime is " + currentTinme);
                // Expiry is compared with epoch milliseconds. For example, expiry 5000 with a
                // current time of 4000 keeps the cached data, while a current time of 6000
                // triggers a new fetch.
                if (expiry >= currentTinme) {
                    VmaxLogger.Companion.showDebugLog("UserProfile service : Data is not expired");
                    return;
                }
                VmaxLogger.Companion.showDebugLog("UserProfile service : Data is expired");
            }
            // Reached both when the data has expired and when nothing is stored yet.
            fetchUserProfileInfo();
        } catch (Exception e) {
            VmaxLogger.Companion.showErrorLog("Error in User profile service");
        }
    }
}
