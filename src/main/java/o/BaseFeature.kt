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

    open fun trackEvent(event: NewEvents) {
        AnalyticsFactory.getInstance().analytics.logEvent(event.eventName, HashMap(event.propertiesMap))
    }

    open fun trackEvent(trackable: Trackable) {
        val properties = trackable.properties
        AnalyticsFactory.getInstance().analytics.logEvent(properties["eventName"]?.toString().orEmpty(), properties)
    }
}
