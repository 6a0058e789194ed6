package common

import com.app.dream11.core.device.store.database.EventUserParams
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import shared.AnalyticsFactory
import com.google.gson.Gson
import o.BaseFeature
import o.BaseRepository
import o.ServiceProvider

/**
 * The analytics side of the chat windows: sends the chat's events (the app's AnalyticsEvent
 * classes, which are Trackable, and raw NewEvents) and reads the stored user properties some events carry.
 */
open class ChatEventFeature(
    dataProvider: IAppDataProvider,
    serviceProvider: ServiceProvider,
) : BaseFeature(dataProvider, serviceProvider) {

    /** The error shown for a failed call: the server's own error, else one with its message. */
    fun mapError(throwable: Throwable): ErrorModel = throwable as? ErrorModel ?: ErrorModel(throwable.message ?: "")

    /** The event goes to each of the named destinations. */
    fun trackEvent(event: NewEvents, vararg trackers: EventTracker) =
        trackers.forEach { AnalyticsFactory.getInstance().analytics.core.track(it, event) }

    /** The user properties last stored as a blob; null when none are stored or they don't parse. */
    fun getUserPropertyBlob(): EventUserParams? {
        val blob = BaseRepository.UserStorage(dataProvider.device)
            .getString(BaseRepository.UserStorage.USER_PROPERTY_BLOB, "")
        if (blob.isEmpty()) return null
        return try {
            Gson().fromJson(blob, EventUserParams::class.java)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            null
        }
    }
}
