package o

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import common.DeviceInfo
import io.reactivex.Single

/** The device as the plugin SDK manager reads it: its stored values, its identity and its state. */
object DeviceModule {

    class Device(val context: Context) {
        val database: Database = Database(context)

        /** The advertiser id as last stored by the app; empty when none was stored. */
        val advertiserId: String get() = database.storage.getString("advertiser_id")
        val mobile: String get() = database.storage.getString("mobile")
        val appVersion: String
            get() = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
        val model: String get() = Build.MODEL ?: ""
        val deviceName: String get() = "${Build.MANUFACTURER} ${Build.MODEL}"
        val osVersion: String get() = Build.VERSION.RELEASE ?: ""
        val deviceId: String
            get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val networkProvider: String
            get() = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""
        val isNetworkConnected: Boolean
            get() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                ?.activeNetworkInfo?.isConnected == true
        val totalMemoryMB: Long get() = memoryInfo().totalMem / MB
        val freeMemoryMB: Long get() = memoryInfo().availMem / MB
        val isPowerSavingEnabled: Boolean
            get() = (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode == true

        fun userService(): UserService = UserService(this)

        private fun memoryInfo(): ActivityManager.MemoryInfo = ActivityManager.MemoryInfo().also {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(it)
        }

        private companion object {
            const val MB = 1024L * 1024L
        }
    }

    /** The device's local database; its storage is the app's preferences. */
    class Database(context: Context) {
        val storage: Storage =
            Storage(context.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE))
    }

    /** Values stored by key; a missing key gives "", 0 or the given default. */
    class Storage(private val prefs: SharedPreferences) {
        fun getString(key: String): String = prefs.all[key]?.toString() ?: ""

        fun getInt(key: String): Int = when (val value = prefs.all[key]) {
            is Number -> value.toInt()
            is String -> value.toIntOrNull() ?: 0
            else -> 0
        }

        fun getBoolean(key: String, defaultValue: Boolean): Boolean =
            prefs.all[key] as? Boolean ?: defaultValue
    }

    /** The guest user's identity: fetch gives the device's advertiser id, retried up to the given count. */
    class UserService(private val device: Device) {
        fun fetch(retries: Long): Single<String> = Single.fromCallable { device.advertiserId }.retry(retries)
    }
}
