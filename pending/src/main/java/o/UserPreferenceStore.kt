/*
 * Keeps key-value user preferences in two backends: a shared-preferences store that is always
 * written, and an MMKV store that is used only while encryption is enabled. Each typed read goes
 * to MMKV when encryption is on and MMKV already has the key; otherwise it falls back to shared
 * preferences, and a value found there is copied into MMKV. Writes, removes and clears go to
 * shared preferences every time and to MMKV only when encryption is on. migrateStorage copies
 * everything into MMKV once per enable cycle, tracked by a flag in shared preferences. The
 * remaining methods are named accessors built on these typed get and put calls.
 */
package o

import android.content.Context
import com.app.dream11.core.device.store.database.EventUserParams
import com.app.dream11.core.device.store.database.ValueType
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.RegisteredUserInfo
import java.io.Serializable

class UserPreferenceStore(
    private val context: Context,
    private val crypt: CryptoHelper,
    private var encryptionEnabled: Boolean,
    private val encryptionKey: String
) : PreferenceStore {

    /**
     * Within this class every MMKV access is guarded by encryptionEnabled, so this lazy store is
     * only created once encryption has been turned on.
     */
    val mmkvStore by lazy { MmkvStore.create(context, encryptionKey) }
    val sharedPrefStore by lazy { SharedPrefStore(context, crypt) }
    private val logger = StoreLogger(this)

    /**
     * Both conditions are required: with encryption off MMKV is never consulted, and a key not yet
     * in MMKV falls through to shared preferences so it can be backfilled.
     */
    private fun shouldReadFromMmkv(key: String): Boolean = encryptionEnabled && mmkvStore.contains(key)

    override fun getInt(key: String, defaultValue: Int): Int = readValue(key, defaultValue, ValueType.INT)
    override fun getLong(key: String, defaultValue: Long): Long = readValue(key, defaultValue, ValueType.LONG)
    /**
     * A null default becomes an empty string so the generic T : Any path can carry it.
     */
    override fun getString(key: String, defaultValue: String?): String = readValue(key, defaultValue ?: "", ValueType.STRING)
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = readValue(key, defaultValue, ValueType.BOOLEAN)


    private fun <T : Any> readValue(key: String, defaultValue: T, valueType: ValueType): T {
        // Example: with encryption on and "team_name" only in shared preferences, the first
        // getString reads it from there and copies it into MMKV, so the next call is answered by
        // MMKV.
        return if (shouldReadFromMmkv(key)) readFromMmkv(key, defaultValue, valueType) else readFromSharedPrefs(key, defaultValue, valueType)
    }

    private fun <T : Any> writeValue(key: String, value: T) {
        // Shared preferences are written even when MMKV is, so they stay a complete fallback if
        // encryption is later switched off.
        if (encryptionEnabled) writeToMmkv(key, value)
        writeToSharedPrefs(key, value)
    }

    private fun <T: Any> readFromMmkv(key: String, defaultValue: T, valueType: ValueType): T {
        return when (valueType) {
            // The casts rely on valueType matching the runtime type of defaultValue; a mismatch
            // such as INT with a Boolean default throws ClassCastException.
            ValueType.BOOLEAN -> mmkvStore.getBoolean(key, defaultValue as Boolean, valueType)
            ValueType.INT -> mmkvStore.getInt(key, defaultValue as Int, valueType)
            ValueType.FLOAT -> mmkvStore.getFloat(key, defaultValue as Float, valueType)
            ValueType.STRING -> mmkvStore.getString(key, defaultValue.toString(), valueType)
            // An Int default is widened for LONG reads, and any other default type is returned
            // unchanged without touching the store.
            ValueType.LONG -> when (defaultValue) {
                is Long -> mmkvStore.getLong(key, defaultValue, valueType)
                is Int -> mmkvStore.getLong(key, defaultValue.toLong(), valueType)
                else -> defaultValue
            }
        } as T
    }

    private fun <T : Any> readFromSharedPrefs(key: String, defaultValue: T, valueType: ValueType): T {
        val value = when (valueType) {
            ValueType.BOOLEAN -> sharedPrefStore.getBoolean(key, defaultValue as Boolean)
            ValueType.INT -> sharedPrefStore.getInt(key, defaultValue as Int)
            ValueType.FLOAT -> sharedPrefStore.getFloat(key, defaultValue as Float)
            ValueType.STRING -> sharedPrefStore.getString(key, defaultValue.toString())
            ValueType.LONG -> when (defaultValue) {
                is Long -> sharedPrefStore.getLong(key, defaultValue)
                is Int -> sharedPrefStore.getLong(key, defaultValue.toLong())
                else -> defaultValue
            }
        } as T
        // Backfill MMKV with values that are still only in shared preferences
        if (encryptionEnabled && sharedPrefStore.contains(key)) writeToMmkv(key, value)
        return value
    }

    private fun <T> writeToMmkv(key: String, value: T) {
        when (value) {
            is Boolean -> mmkvStore.putBoolean(key, value)
            is Int -> mmkvStore.putInt(key, value)
            is Float -> mmkvStore.putFloat(key, value)
            is String -> mmkvStore.putString(key, value)
            is Long -> mmkvStore.putLong(key, value)
            else -> Unit
        }
    }

    private fun <T: Any> writeToSharedPrefs(key: String, value: T) {
        when (value) {
            is Boolean -> sharedPrefStore.putBoolean(key, value)
            is Int -> sharedPrefStore.putInt(key, value)
            is Float -> sharedPrefStore.putFloat(key, value)
            is String -> sharedPrefStore.putString(key, value)
            is Long -> sharedPrefStore.putLong(key, value)
            else -> Unit
        }
    }

    override fun put(key: String, data: Int) = writeValue(key, data)
    override fun put(key: String, data: Long) = writeValue(key, data)
    /**
     * A null string is skipped rather than stored, so any previous value for the key remains.
     */
    override fun put(key: String, data: String?) { data?.let { writeValue(key, it) } }
    override fun put(key: String, data: Boolean) = writeValue(key, data)
    override fun putObject(key: String, modelObject: Serializable) = put(key, JsonHelper.instance().gson().toJson(modelObject))

    /**
     * With encryption off, MMKV keeps its contents; migrateStorage clears a non-empty MMKV before
     * copying, so they are not carried into a later migration.
     */
    override fun clear() {
        if (encryptionEnabled) mmkvStore.clear()
        sharedPrefStore.clear()
    }

    override fun remove(key: String) {
        if (encryptionEnabled) mmkvStore.remove(key)
        sharedPrefStore.remove(key)
    }

    /**
     * Only MMKV keys are listed; with encryption off the result is empty even if shared
     * preferences hold entries.
     */
    override fun getAllKeys(): Array<String> = if (encryptionEnabled) mmkvStore.allKeys() else arrayOf()
    /**
     * Only one store is asked: with encryption on, a key held only in shared preferences reports
     * false, although a typed getter would still return it and backfill it.
     */
    override fun contains(key: String): Boolean = if (encryptionEnabled) mmkvStore.contains(key) else sharedPrefStore.contains(key)

    override fun setEncryptionEnabled(enable: Boolean) {
        // Only changes routing for later calls; nothing is copied until migrateStorage runs.
        encryptionEnabled = enable
    }

    override fun migrateStorage() {
        // Resetting the flag while encryption is off means that turning encryption back on
        // triggers a fresh full migration.
        if (!encryptionEnabled) setMigrated(false)

        if (encryptionEnabled && !hasMigrated()) {
            try {
                val startTime = System.currentTimeMillis()
                val migratedKeys = mutableSetOf<String>()
                val unMigratedKeys = mutableSetOf<String>()

                // Existing MMKV content is wiped so the copy below starts from an empty store and
                // mirrors shared preferences exactly.
                if (mmkvStore.allKeys() != null && mmkvStore.allKeys()?.isNotEmpty() == true) {
                    mmkvStore.clear()
                }
                val sharedPrefEntries = sharedPrefStore.all()
                StoreLogger.debug("D11Storage.SharedPrefTable: " + sharedPrefEntries)
                for ((key, value) in sharedPrefStore.all()) {
                    // Stored keys and string values are passed through crypt.decrypt before they
                    // reach MMKV; non-string primitives are copied as they are.
                    val decryptedKey = crypt.decrypt(key)
                    migratedKeys.add(decryptedKey)
                    when (value) {
                        is Boolean -> mmkvStore.putBoolean(crypt.decrypt(key), value)
                        is Int     -> mmkvStore.putInt(crypt.decrypt(key), value)
                        is Float   -> mmkvStore.putFloat(crypt.decrypt(key), value)
                        is Long    -> mmkvStore.putLong(crypt.decrypt(key), value)
                        is String  -> mmkvStore.putString(crypt.decrypt(key), crypt.decrypt(value))
                        else -> {
                            // Entries of any other type are listed for the analytics event and
                            // reported as warnings instead of stopping the loop.
                            unMigratedKeys.add(crypt.decrypt(key))
                            ErrorReporter.warn("SharedPrefTable found object of unknown type key $key value $value")
                        }
                    }
                }

                // If anything above throws, the flag is never set and the next call retries the
                // whole migration.
                setMigrated(true)
                val sharedPrefCount = sharedPrefStore.all().size
                val mmkvCount = mmkvStore.allKeys()?.size ?: 0
                // Integer percentage: 45 MMKV keys against 50 shared-preference entries gives 45 *
                // 100 / 50 = 90.
                val migrationPercentage = mmkvCount * 100 / sharedPrefCount
                val endTime = System.currentTimeMillis()

                trackMigration(
                    sharedPrefCount,
                    mmkvCount,
                    migrationPercentage,
                    migratedKeys,
                    unMigratedKeys,
                    (endTime - startTime).toString()
                )
            } catch (e: Exception) {
                // A null exception message is sent as the text "null", because toString on a null
                // reference returns that string.
                logTrackEvent(e.message.toString())
                ErrorReporter.report(e)
            }
        }
    }

    private fun hasMigrated(): Boolean {
        // The flag is read from shared preferences directly, bypassing MMKV routing, so clearing
        // MMKV during migration does not reset it; clear() does reset it because it also clears
        // shared preferences.
        return sharedPrefStore.getBoolean("has_migrated_to_greenfield_mmkv", false)
    }

    private fun setMigrated(migrated: Boolean) {
        sharedPrefStore.putBoolean("has_migrated_to_greenfield_mmkv", migrated)
    }

    override fun <M : Serializable?> getObject(key: String, classOfModelObject: Class<M>): M? {
        // Gson returns null for an empty string, so a missing key yields null rather than an
        // exception.
        val strCollection = getString(key,"")
        return try {
            strCollection?.let {
                JsonHelper.instance().gson().fromJson(strCollection, classOfModelObject)
            }
        } catch (e: Exception) {
            // Malformed JSON or a type mismatch is logged and turned into null instead of being
            // thrown to the caller.
            StoreLogger.error("Cannot convert string obtained from prefs into collection of type ${classOfModelObject.name}", e)
            null
        }
    }

    override fun getUserId(): Int {
        return getInt("user_id")
    }

    override fun getEmailId(): String? {
        return getString("email_id")
    }

    override fun getUserFullName(): String? {
        return getString("user_full_name")
    }

    override fun getAccessToken(): String? {
        return getString("access_token")
    }

    override fun getTeamName(): String? {
        return getString("team_name")
    }

    override fun getRefreshToken(): String? {
        return getString("refresh_token")
    }

    override fun saveAuthResponse(authResponse: AuthResponse) {
        // user_id, the onboarding flag and both state ids are always written; the nullable string
        // fields are written only when present, so missing ones keep their stored values.
        put("user_id", authResponse.userId)

        if (authResponse.email != null)
            put("email_id", authResponse.email)

        if (authResponse.teamName != null)
            put("team_name", authResponse.teamName)

        if (authResponse.accessToken != null)
            put("access_token", authResponse.accessToken)

        if (authResponse.refreshToken != null)
            put("refresh_token", authResponse.refreshToken)

        put("shouldShowOnboarding", authResponse.isShouldShowOnboarding)

        if (authResponse.stateName != null)
            put("user_state_name", authResponse.stateName)

        put("user_state_id", authResponse.stateId)
        put("user_geo_state_id", authResponse.geoStateId)

        // update userdetails
        val userDetails = authResponse.userDetails
        if(userDetails?.userInfo != null) {
            // The mobile-verified flag is saved whenever userInfo exists, even when verifiedStatus
            // is absent.
            put("is_mobile_number_phone_verified", userDetails.userInfo.isMobileVerified)
        }
        val firebaseConfig = authResponse.firebaseConfig
        putObject("firebase_config_new", firebaseConfig)

        if (userDetails?.verifiedStatus != null) {
            // The user-info fields are saved only when verifiedStatus is present, and they run
            // after the earlier puts, so userInfo.teamName replaces the team_name written from the
            // response.
            put("verified_status", userDetails.verifiedStatus)
            userDetails.userInfo?.let { saveUserInfo(it) }
        }
    }

    private fun saveUserInfo(userInfo: RegisteredUserInfo) {
        // The put overload is chosen from each field's declared type; a null String is skipped
        // rather than clearing the old value.
        put("referral_code", userInfo.shortRefCode)
        put("mobile", userInfo.mobileNum)
        put("user_full_name", userInfo.userFullName)
        put("segment", userInfo.userSegment)
        put("utm_source", userInfo.utmSource)
        put("utm_ref", userInfo.utmRef)
        put("team_name", userInfo.teamName)
    }

    override fun setUtmTerm(value: String) {
        put("utm_term",value)
    }

    override fun setBooleanFlag(toggle: Boolean) {
        put(PrefKeys.booleanFlag, toggle)
    }

    override fun isBooleanFlagSet(): Boolean {
        // Defaults to true when the flag was never stored.
        return getBoolean(PrefKeys.booleanFlag, true)
    }

    override fun setClientConfigData(clientConfigData: String) {
        put(PrefKeys.clientConfig, clientConfigData)
    }

    override fun getClientConfigData(): String? {
        return getString(PrefKeys.clientConfig,"")
    }

    override fun setSiteId(siteId: String) {
        put(PrefKeys.siteIdWrite, siteId)
    }

    override fun setCachedSiteId(siteId: String) {
        put(PrefKeys.siteIdCache, siteId)
    }

    /**
     * Reads PrefKeys.siteIdCache, the key setCachedSiteId writes, not the key setSiteId writes.
     */
    override val siteId: String?
        get() = getString(PrefKeys.siteIdCache)

    override fun setInstallSourceChanged() {
        put("isInstallSourceChanged", true)
    }

    override fun setFirebaseTokenSent(value: Boolean) {
        put("firebase_token_sent", value)
    }

    override fun isFirebaseTokenSent(): Boolean {
        return getBoolean("firebase_token_sent", false)
    }

    override fun getExperimentToken(): String? {
        return getString("experiment-token")
    }

    override fun setExperimentToken(token: String) {
        put("experiment-token",token)
    }

    override fun getAdvertiserId(): String? {
        return getString("advertiser_id")
    }

    override fun setAdvertiserId(advertiserId: String) {
        put("advertiser_id", advertiserId)
    }

    override fun setFcmToken(fcmToken: String) {
        put("fcm_token",fcmToken)
    }

    override fun setFirstLaunch(value: Boolean) {
        put("first_launch",value)
    }

    override fun isFirstLaunch(): Boolean {
        return getBoolean("first_launch", false)
    }

    override fun setUserLanguage(language: String) {
        put("user_language", language)
    }
    override fun getAppLanguage(): String? {
        return getString("app_language")
    }

    override fun getUserLanguage(): String? {
        return getString("user_language")
    }

    override fun isLanguageChanged(): Boolean {
        return getBoolean("lang_changed")
    }

    override fun clearGeoLocation() {
        // Stores an empty string instead of removing the key, so contains still reports it.
        put("geo_location_data","")
    }

    override fun setUserPropertyBlob(value: String){
        put("user_property_blob",value)
    }

    override fun getUserProperties(): EventUserParams? {

        val userParamsBlob = getString("user_property_blob","")

        // An empty blob means no stored properties and returns null; unparseable JSON is reported
        // and also returns null.
        userParamsBlob.let {
            if (userParamsBlob.isNotEmpty()) {
                return try {
                    JsonHelper.instance().gson().fromJson(userParamsBlob, EventUserParams::class.java)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    null
                }
            }
        }
        return null
    }
    override fun getGuruHomeTagCount(): Int {
        return getInt("guru_home_tag_count",0)
    }

    override fun resetPreservingCredentials(){
        // These reads must happen before clear(), which wipes both stores, including the migration
        // flag in shared preferences.
        val siteId = getString(PrefKeys.siteIdKey)
        val appLanguage = getString("app_language")
        val fcmToken = getString("fcm_token")
        val gameConfig = getString("game_config_new")
        val unifiedCachedPhoneNumber = getString("unifiedCachedPhoneNumber")

        clear()

        // getString returns a non-null String, so each preserved key is written back even if it
        // was absent before the reset.
        put(PrefKeys.siteIdKey, siteId)
        put("app_language", appLanguage)
        put("fcm_token", fcmToken)
        put("unifiedCachedPhoneNumber", unifiedCachedPhoneNumber)
        put("game_config_new", gameConfig)
        // The user id is set to 0 rather than removed, and is_encrypted records crypt.isEnabled at
        // reset time.
        put(PrefKeys.userId,0)
        put("is_encrypted",crypt.isEnabled)
    }

    companion object {
        private fun trackMigration(sharedPrefCount: Int, mmkvCount: Int?, percentage: Int, migratedKeys:Set<String>, unMigratedKeys:Set<String>, time: String) {

            // Counts, duration and key sets are sent as one in-house analytics event; each key set
            // is sent as its toString text.
            BlockRunner.runBlock {
                AnalyticsHub.instance().tracker.trackEvent(
                    MigrationEvent(
                        mmkvCount = MmkvEntryCount(mmkvCount ?:0),
                        migrationDuration = MigrationDuration(time),
                        migrationPercentage = MigrationPercentage(percentage.toDouble()),
                        sharedPrefCount = SharedPrefEntryCount(sharedPrefCount),
                        migratedKeys = ArchTaskExecutorClosure2(migratedKeys.toString()),
                        unMigratedKeys = UnmigratedKeysInfo(unMigratedKeys.toString())
                    ), EventTracker.IN_HOUSE
                )
            }
        }

        private fun logTrackEvent(details: String){
            // Sends the failure text as an in-house error event through the same analytics tracker
            // that reports migrations.
            BlockRunner.runBlock {
                AnalyticsHub.instance().tracker.trackEvent(
                    ErrorEvent(
                        ErrorMessage(
                            details
                        )
                    ), EventTracker.IN_HOUSE
                )
            }
        }
    }
}
