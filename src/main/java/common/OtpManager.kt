package common

import org.greenrobot.eventbus.EventBus
import shared.OtpReceivedEvent

/**
 * Hands OTPs read from SMS to whichever screen waits for one: each is kept as the latest and
 * posted as an OtpReceivedEvent on the default event bus.
 */
class OtpManager private constructor() {
    @Volatile var latest: OtpCallback? = null
        private set

    fun submit(callback: OtpCallback) {
        latest = callback
        EventBus.getDefault().post(OtpReceivedEvent(callback.otp))
    }

    companion object {
        private val instance = OtpManager()

        @JvmStatic
        fun getInstance(): OtpManager = instance
    }
}
