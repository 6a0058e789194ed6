package o

import org.greenrobot.eventbus.EventBus

/**
 * Posts app-wide events (e.g. ON_APP_LOGOUT) on the app's event bus as [AppEvent]s.
 */
object AppEventEmitter {
    /** One app-wide event: its name and what it carries. */
    data class AppEvent(val name: String, val payload: AppEventPayload)

    @JvmStatic
    fun emit(bus: EventBus, name: String, payload: AppEventPayload) = bus.post(AppEvent(name, payload))
}
