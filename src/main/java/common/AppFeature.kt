package common

import android.app.usage.UsageStatsManager
import android.content.Context
import android.text.format.DateUtils
import android.util.Log
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.GameConfig
import com.app.dream11.model.PackageUsageStatModel
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.Observable
import o.AppConfigStore
import o.GameConfigService
import shared.AnalyticsManager
import shared.FirebaseKeys

/**
 * App-wide feature the React bridges use: analytics (through [AnalyticsManager]), the onboarding
 * flags, log lines for the data highway, custom crash-report values and the device's app usage.
 */
open class AppFeature(private val configStore: AppConfigStore) : AnalyticsManager() {
    fun setIsOnBoarding(onBoarding: Boolean) {
        configStore.setIsOnBoarding(onBoarding)
    }

    fun persistOnBoardingFlag(onBoarding: Boolean) {
        configStore.saveOnBoardingFlag(onBoarding)
    }

    fun isOnBoarding(): Boolean = configStore.isOnBoarding

    /** A log line for the data highway (the app's log sink). */
    fun pushLogsDataHighway(tag: String, message: String) {
        Log.i(tag, message)
        trackEvent(LOG_EVENT, mapOf("tag" to tag, "message" to message))
    }

    /** Attaches [value] to crash reports as the latest custom value. */
    fun setCustomKeyValue(value: String) {
        FirebaseKeys.setCustomKey(CUSTOM_VALUE_KEY, value)
    }

    /**
     * The device's app usage over the last day, one [PackageUsageStatModel] per package (the
     * system's usage stats, readable once the user has given the app usage access); sending usage
     * stats tracks them.
     */
    fun getLongKeys(): List<PackageUsageStatModel> {
        val usage = appContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        val stats = usage.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - DateUtils.DAY_IN_MILLIS, now).map {
            PackageUsageStatModel(it.packageName, it.firstTimeStamp, it.lastTimeStamp, it.totalTimeInForeground, it.totalTimeVisible)
        }
        trackEvent(USAGE_STATS_EVENT, mapOf("stats" to stats))
        return stats
    }

    private val appContext get() = DataHolderFactory.getInstance().provider.device.context.applicationContext

    /** The game configs (cached, then fetched) of the app's service graph. */
    private val gameConfigs: GameConfigService get() = ServiceFactory.getInstance().gameConfigService.get()

    /** The game whose site (wls) slug is [wlsSlug]; null when no config has that slug. */
    fun getGameByWlsSlug(wlsSlug: String): GameConfig? = gameConfigs.getConfigBySlug(wlsSlug)

    /** The game of the selected site (falls back to the default one). */
    val activeGameConfig: GameConfig? get() = gameConfigs.currentConfig

    /** Whether the store has a newer version of the app than the one running. */
    fun checkAppUpdate(): Observable<Boolean> = Observable.create { emitter ->
        AppUpdateManagerFactory.create(appContext).appUpdateInfo
            .addOnSuccessListener { info ->
                emitter.onNext(info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                emitter.onComplete()
            }
            .addOnFailureListener { emitter.tryOnError(it) }
    }

    fun mapError(throwable: Throwable): ErrorModel =
        throwable as? ErrorModel ?: ErrorModel(throwable.message ?: "")

    companion object {
        const val LOG_EVENT = "DataHighwayLog"
        const val USAGE_STATS_EVENT = "UsageStats"
        const val CUSTOM_VALUE_KEY = "custom_value"
    }
}
