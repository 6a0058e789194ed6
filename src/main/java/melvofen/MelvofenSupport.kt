package melvofen

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.UTMParams
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import common.AppUtils
import common.UserSession
import common.UserState
import o.DeviceModule
import o.Trackable
import com.app.dream11.model.NewEvents
import shared.AnalyticsFactory

/** The plugin SDK's credentials: the signed-in user's id, the refresh token and the advertiser id. */
object MelvofenCredentials {
    @Volatile
    var userId: String = ""
        private set

    @Volatile
    var refreshToken: String = ""
        private set

    @Volatile
    var advertiserId: String = ""
        private set

    @JvmStatic
    fun setUserId(userId: String) {
        this.userId = userId
    }

    @JvmStatic
    fun setRefreshToken(refreshToken: String) {
        this.refreshToken = refreshToken
    }

    @JvmStatic
    fun setAdvertiserId(advertiserId: String) {
        this.advertiserId = advertiserId
    }
}

/** The plugin SDK's context: keeps the app's context and version (its logs carry it) and starts the SDK. */
class MelvofenContext(context: Context) {
    init {
        appContext = context.applicationContext ?: context
        MelvofenPlugins.start(context)
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = info.versionName ?: ""
            @Suppress("DEPRECATION")
            buildNumber = info.versionCode.toString()
        } catch (e: Exception) {
            // unknown package: no version
        }
    }

    companion object {
        @Volatile
        var appContext: Context? = null
            private set

        @Volatile
        var versionName: String = ""
            private set

        @Volatile
        var buildNumber: String = ""
            private set
    }
}

/** Whether the plugin SDK's logs are tracked, and from which level ("DEBUG", "INFO", else errors only). */
object MelvofenLogConfig {
    @Volatile
    private var loggingEnabled = false

    @Volatile
    private var level = "ERROR"

    @JvmStatic
    fun isLoggingEnabled(): Boolean = loggingEnabled

    @JvmStatic
    fun logLevel(): String = level

    @JvmStatic
    fun set(loggingEnabled: Boolean, level: String) {
        this.loggingEnabled = loggingEnabled
        this.level = level
    }
}

/** The build flavor: what the flavor adds to the base application id "in.picksgame". */
object AppFlavor {
    @JvmStatic
    fun packageSuffix(): String = DreamApplication.getAppContext()?.packageName?.removePrefix("in.picksgame") ?: ""
}

/** One device per process, over the given context. */
object DeviceProvider {
    @Volatile
    private var device: DeviceModule.Device? = null

    @JvmStatic
    fun getInstance(context: Context): DeviceModule.Device = device ?: synchronized(this) {
        device ?: DeviceModule.Device(context.applicationContext ?: context).also { device = it }
    }
}

/** The install's UTM parameters: the referrer the app stored ("utm_ref"). */
class UtmParamsProvider {
    fun store(): Store = Store

    object Store {
        fun utmParams(): UTMParams? {
            val context = DreamApplication.getAppContext() ?: return null
            val utmRef = DeviceProvider.getInstance(context).database.storage.getString("utm_ref")
            return UTMParams(null, null, utmRef, null)
        }
    }
}

class NamedValue(val name: String, val value: Any)

internal val UTMParams.namedValuePair: List<NamedValue>
    get() = propertiesMap.entries.filter { it.value != null }.map { NamedValue(it.key, it.value) }

internal val UserState.propertiesMap: Map<String, Any>
    get() = propertiesMap().entries.filter { it.value != null }.associate { it.key to it.value!! }

/** Options of a launched work request. */
object WorkRequestConfig {
    open class Policy(val existingWorkPolicy: ExistingWorkPolicy) {
        /** Keeps a pending request of the same name. */
        class Default : Policy(ExistingWorkPolicy.KEEP)
    }
}

/** Launches a named worker once; workers are known by the names they were registered with. */
object WorkerLauncher {
    private val workers = HashMap<String, Class<out ListenableWorker>>()

    @JvmStatic
    fun register(name: String, worker: Class<out ListenableWorker>) {
        synchronized(workers) { workers[name] = worker }
    }

    /** Returns false when no worker has that name; replace drops a pending request of that name. */
    @JvmStatic
    fun launch(context: Context, name: String, policy: WorkRequestConfig.Policy, replace: Boolean): Boolean {
        val worker = synchronized(workers) { workers[name] } ?: return false
        val existing = if (replace) ExistingWorkPolicy.REPLACE else policy.existingWorkPolicy
        WorkManager.getInstance(context).enqueueUniqueWork(name, existing, OneTimeWorkRequest.Builder(worker).build())
        return true
    }
}

class FailureCause(val value: String)

class FailureSource(val value: String)

/** The manager failed to init or refresh: why, and where. */
class MelvofenFailureEvent(private val cause: FailureCause, private val source: FailureSource) : Trackable {
    override fun getProperties(): Map<String, Any> =
        hashMapOf("eventName" to "MelvofenFailure", "failureCause" to cause.value, "failureSource" to source.value)
}

class ExperimentRefreshedEvent(private val name: String) : Trackable {
    override fun getProperties(): Map<String, Any> = hashMapOf("eventName" to name)
}

/** The device as the app's service graph knows it. */
internal fun ServiceFactory.device(): DeviceModule.Device = DeviceProvider.getInstance(getDevice().context)

/** The app services the manager sends its own events with. */
internal fun ServiceFactory.services(): MelvofenServices = MelvofenServices

internal object MelvofenServices {
    fun analytics(): Analytics = Analytics

    fun gameConfigStore(): GameConfigStore = GameConfigStore

    /** Sends an event to each of the given trackers, with the active game's sport. */
    object Analytics {
        fun track(trackable: Trackable, gameConfig: GameConfig?, trackers: List<EventTracker>) {
            val properties = HashMap<String, Any?>(trackable.properties)
            val name = properties["eventName"]?.toString().orEmpty()
            properties["sportName"] = AppUtils.getSportName(gameConfig)
            trackers.forEach { tracker ->
                AnalyticsFactory.getInstance().analytics.core.track(tracker, NewEvents(name).apply { properties.forEach { (key, value) -> addProperty(key, value) } })
            }
        }
    }

    object GameConfigStore {
        fun gameConfig() = UserSession().gameConfig
    }
}
