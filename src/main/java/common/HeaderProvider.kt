package common

import android.os.Build

/**
 * The headers the app sends with each backend call, read from the device's stores: the auth
 * header from the stored access token, and the device/app headers (with the experiment token the
 * server last sent).
 */
class HeaderProvider(private val device: DeviceInfo) {

    /** The auth header as (name, value); the value is empty while no user is signed in. */
    fun authHeader(): Pair<String, String> {
        val token = device.storage.preferences.getString(ACCESS_TOKEN_KEY, "")
        return Pair(AUTH_HEADER, if (token.isNullOrEmpty()) "" else "Bearer $token")
    }

    /** The device and app headers; a header whose value is unknown is null. */
    fun headers(): Map<String, String> = linkedMapOf<String, String>(
        "device-id" to device.deviceId,
        "app-version" to device.appVersionCode.toString(),
        "os-version" to Build.VERSION.SDK_INT.toString(),
        "device-model" to device.deviceModel,
        "platform" to "android",
        "experiment-token" to device.storage.experimentToken.invoke()
    )

    companion object {
        const val AUTH_HEADER = "Authorization"
        const val ACCESS_TOKEN_KEY = "access_token"
    }
}
