package com.app.dream11.chat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The app's FCM service for chat: a new registration token goes to [FirebaseTokenHelper] (the chat
 * registers it for push on its next login), and a chat push (its payload under "sendbird") becomes a
 * local chat notification.
 */
class ChatMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        FirebaseTokenHelper.setToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val payload = remoteMessage.data[CHAT_PAYLOAD_KEY] ?: return
        ChatNotificationHelper.makeChatNotification(applicationContext, payload)
    }

    companion object {
        const val CHAT_PAYLOAD_KEY = "sendbird"
    }
}
