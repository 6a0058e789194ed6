package o

import android.content.Context
import android.content.SharedPreferences
import common.DeviceInfo
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The device as the experiment code sees it: its id as a stream (the current id first, then each
 * new one) and a small persistent store of device-level state.
 */
class DeviceState(private val deviceInfo: DeviceInfo) {
    private val deviceIds: BehaviorSubject<String> = BehaviorSubject.create()
    private val panel by lazy {
        PanelState(Store(deviceInfo.context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)))
    }

    init {
        deviceInfo.deviceId?.takeIf { it.isNotEmpty() }?.let { deviceIds.onNext(it) }
    }

    fun observable(): Observable<String> = deviceIds

    /** A new id (e.g. once the backend assigned one) is emitted to every observer. */
    fun setDeviceId(deviceId: String) {
        if (deviceId.isNotEmpty() && deviceId != deviceIds.value) deviceIds.onNext(deviceId)
    }

    fun getPanelState(): PanelState = panel

    /** Device-level state kept across launches. */
    class PanelState(private val store: Store) {
        fun storage(): Store? = store
    }

    /** Strings by key in one SharedPreferences file. */
    class Store(private val prefs: SharedPreferences) {
        fun put(key: String, value: String) {
            prefs.edit().putString(key, value).apply()
        }

        fun getString(key: String): String? = prefs.getString(key, null)

        fun remove(key: String) {
            prefs.edit().remove(key).apply()
        }
    }

    companion object {
        const val STORE_NAME = "device_state_store"
    }
}
