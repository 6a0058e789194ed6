package o

/** One analytics property value (screenName). */
data class ScreenNameProperty(val value: String)
