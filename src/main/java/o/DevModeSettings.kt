package o

/** Whether the app runs in developer mode; null until the app has decided (the React host sets it from the build). */
class DevModeSettings {
    val isEnabled: Boolean?
        get() = enabled

    companion object {
        @JvmStatic
        @Volatile
        var enabled: Boolean? = null
    }
}
