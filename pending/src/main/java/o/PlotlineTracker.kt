/*
 * Emits each tracked event as PLOTLINE_EVENT through the application's event bridge, with the
 * event's name and property map packed into one converted map. The user-state, auth, setProperty
 * and reset hooks do nothing, and getProperty returns an empty string for every key.
 */
package o

import android.app.Application
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents

class PlotlineTracker(
    application: Application, uiListener: UiListener,
    device: DeviceModule.Device, appService: AppService
) : AnalyticsTracker(application, uiListener, device) {

    override fun trackEvent(event: NewEvents?): Boolean {
        val eventName = event?.getEventName()
        val eventProperties = event?.getPropertiesMap()

        val parameters = HashMap<String, Any?>()
        // With a null event, both the name and the properties are stored as null, and the map is
        // still emitted.
        parameters["eventName"] = event?.getEventName()
        // The cast throws when the properties are not a HashMap; null properties or a null event
        // leave the value null.
        parameters["eventProperties"] = event?.getPropertiesMap() as HashMap<*, *>?
        EventDispatcher.Emitter.emit(DreamApplication.instance().eventBridge(), "PLOTLINE_EVENT",
            EventPayload.Body.MapBody(MapConverter.convert(parameters)), true)
        // It reports success for every call, including a null event.
        return true
    }

    override fun onUserStateChanged(userState: UserState) {
    }

    override fun onAuthResponse(response: AuthResponse?) {
    }

    /**
     * The key is ignored, so every property reads as an empty string.
     */
    override fun getProperty(eventKeys: AppConstants.EventKeys?): Any {
        return ""
    }

    override fun setProperty(eventKeys: AppConstants.EventKeys?, value: Any?) {}
    override fun <T : Any> eventObservable(): `SplashScreen$Impl31$setKeepOnScreenCondition$1`<T> {
        return `SplashScreen$Impl31$setKeepOnScreenCondition$1`.`$values`()
    }

    override fun reset() {
    }
}
