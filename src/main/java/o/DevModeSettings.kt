package o

/** Whether the app runs in developer mode; null until the app has decided (e.g. from its build or settings). */
class DevModeSettings {
    val isEnabled: Boolean?
        get() = enabled

    companion object {
        @JvmStatic
        @Volatile
        var enabled: Boolean? = null
    }
}
