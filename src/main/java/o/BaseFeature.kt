package o

import androidx.core.app.NotificationManagerCompat
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import shared.AnalyticsFactory

/**
 * Base of the app's features: holds the app data and the services, and sends the feature's
 * analytics events.
 */
abstract class BaseFeature(
    protected val dataProvider: IAppDataProvider,
    protected val serviceProvider: ServiceProvider,
) {
    /** True when the user has turned this app's notifications off. */
    val isNotificationUnsubscribed: Boolean
        get() = !NotificationManagerCompat.from(dataProvider.device.context).areNotificationsEnabled()

    /** The platform calls (sharing, clipboard, pictures, toasts) of the service graph. */
    protected val platformServices: PlatformService
        get() = serviceProvider.platformService

    /** The device's local storage (preferences). */
    protected val database: common.DeviceInfo.Storage
        get() = dataProvider.device.storage

    /** The signed-in user's numeric id; 0 when no user is signed in. */
    fun getUserId(): Int = SessionState.getUserId()?.toIntOrNull() ?: 0

    /** The error handed to callers when an operation fails without a server error. */
    protected fun getDefaultErrorModel(): com.app.dream11.model.ErrorModel = com.app.dream11.model.ErrorModel()

    open fun trackEvent(event: NewEvents) {
        AnalyticsFactory.getInstance().analytics.logEvent(event.eventName, HashMap(event.propertiesMap))
    }

    open fun trackEvent(trackable: Trackable) {
        val properties = trackable.properties
        AnalyticsFactory.getInstance().analytics.logEvent(properties["eventName"]?.toString().orEmpty(), properties)
    }

    companion object {
        /** Preference flag: the phonebook has been synced (see ContactSyncManager). */
        const val PREF_IS_SYNCED = "pref_is_synced"
    }
}
