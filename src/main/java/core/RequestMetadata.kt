package core

import android.annotation.SuppressLint
import android.provider.Settings
import o.ApplicationHolder

/** What the gateway is told about the device a wallet request comes from. */
data class RequestMetadata(val deviceId: String) {
    companion object {
        /** This device's Android id; empty before the SDK holds an application. */
        @SuppressLint("HardwareIds")
        @JvmStatic
        fun current(): RequestMetadata {
            val app = ApplicationHolder.getApplication()
            val id = app?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
            return RequestMetadata(id ?: "")
        }
    }
}
