package com.app.dream11.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the delete intent of chat notifications: when the user dismisses them from the tray,
 * the stored per-chat message history is dropped so the next message starts a fresh notification.
 */
class NotificationDeleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        ChatNotificationHelper.clearNotifications(context)
    }
}
