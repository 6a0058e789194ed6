package o

/**
 * Implemented by the application: whether accessibility (screen reader) support is on, so views
 * such as the timers can describe their text instead of only drawing it.
 */
interface AccessibilityConfig {
    val accessibilityEnabled: Boolean
}
