/*
 * Turns the SMS Retriever broadcast into Listener callbacks. The mode and listener are set by the
 * setters, and onReceive reads the status extra to pick a callback. Set both before the broadcast
 * arrives, because with no listener every event is dropped.
 */
package com.alralin.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast. In CONSENT mode it hands the user-consent intent to the
 * listener; in RETRIEVER mode it hands over the message itself; a timeout is reported as such.
 */
class SmsRetrieverBroadcastReceiver : BroadcastReceiver() {

    enum class SmsRetrieverType { CONSENT, RETRIEVER }

    /**
     * onMessage and onTimeout have empty defaults, so a listener used only in CONSENT mode needs
     * just onConsentIntent.
     */
    interface Listener {
        fun onConsentIntent(intent: Intent)

        fun onMessage(message: String) {}

        fun onTimeout() {}
    }

    private var listener: Listener? = null
    /**
     * An unconfigured receiver hands over consent intents, not message text.
     */
    private var retrieverType = SmsRetrieverType.CONSENT

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setRetrieverType(type: SmsRetrieverType) {
        retrieverType = type
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A wrong action, missing extras, or a status extra that is missing or not a Status all
        // return without any callback.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            // A missing consent intent or message text leads to no callback.
            CommonStatusCodes.SUCCESS -> if (retrieverType == SmsRetrieverType.CONSENT) {
                consentIntent(extras)?.let { listener?.onConsentIntent(it) }
            } else {
                extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { listener?.onMessage(it) }
            }
            // Status codes other than SUCCESS and TIMEOUT match no branch and are ignored.
            CommonStatusCodes.TIMEOUT -> listener?.onTimeout()
        }
    }

    /**
     * From TIRAMISU on, the typed getParcelable overload is used; older versions need the
     * deprecated untyped one.
     */
    @Suppress("DEPRECATION")
    private fun consentIntent(extras: android.os.Bundle): Intent? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
        else extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
}
