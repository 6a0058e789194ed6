package o

/** One analytics property value (notificationUnsubscribed). */
data class NotificationUnsubscribedProperty(val value: Boolean)
