package common

import android.util.Log

/** What was acted on, as the event's label. */
data class EventLabel(val value: String)

/** The screen an event happened on. */
data class ScreenContext(val screenName: String)

/** A user picking an item (page, tab, option) on a screen. */
data class SelectionEvent(val label: EventLabel, val screen: ScreenContext) {
    val name: String get() = "Selection"
}

/** Runs a tracking call; tracking failures never reach the UI. */
inline fun trackAction(action: () -> Unit) {
    try {
        action()
    } catch (e: Exception) {
        Log.w("trackAction", "Tracking failed", e)
    }
}
