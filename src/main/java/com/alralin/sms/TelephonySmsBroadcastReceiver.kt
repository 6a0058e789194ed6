package com.alralin.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import core.SmsListener

/**
 * Reads incoming SMS (needs the RECEIVE_SMS permission) and hands each message's sender and body,
 * multi-part messages joined, to the listener.
 */
class TelephonySmsBroadcastReceiver(private val listener: SmsListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        val parts = Telephony.Sms.Intents.getMessagesFromIntent(intent) ?: return
        if (parts.isEmpty()) return
        val sender = parts[0]?.displayOriginatingAddress
        val body = parts.joinToString("") { it?.messageBody ?: "" }
        listener.onSmsReceived(sender, body)
    }
}
