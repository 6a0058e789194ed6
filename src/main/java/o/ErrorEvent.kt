package o

import com.google.gson.annotations.SerializedName

/** Why an operation failed, as the error event's properties carry it. */
data class ErrorReason(@SerializedName("reason") val reason: String)

/** An error event for the app's own tracker: its name and the reason as its properties. */
fun ErrorEvent(eventName: EventName, reason: ErrorReason): TrackEvent =
    TrackEvent(properties = reason, eventName = eventName, resources = TrackingConfig(reRouteToInHouseSDK = true))
