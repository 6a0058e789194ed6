package common

/** Whether the device id comes from the secure store (set by config or by an override) instead of android_id. */
object DeviceIdSettings {
    @JvmField
    var useStoredId = false

    @JvmField
    var useStoredIdOverride = false
}
