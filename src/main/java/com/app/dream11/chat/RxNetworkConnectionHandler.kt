package com.app.dream11.chat

import com.sendbird.android.handler.ConnectionHandler
import io.reactivex.subjects.PublishSubject

/**
 * Sendbird connection callbacks republished as ConnectionEvent values; the chat feature also emits
 * its own events (for example CONNECTION_SUCCESS when an open session is reused).
 */
class RxNetworkConnectionHandler : ConnectionHandler {
    val subject: PublishSubject<ConnectionEvent> = PublishSubject.create()

    fun emitEvent(event: ConnectionEvent) {
        subject.onNext(event)
    }

    override fun onConnected(userId: String) = emitEvent(ConnectionEvent.CONNECTION_SUCCESS)

    override fun onDisconnected(userId: String) = emitEvent(ConnectionEvent.CONNECTION_DISCONNECTED)

    override fun onReconnectStarted() = emitEvent(ConnectionEvent.RECONNECTION_STARTED)

    override fun onReconnectSucceeded() = emitEvent(ConnectionEvent.RECONNECTION_SUCCESS)

    override fun onReconnectFailed() = emitEvent(ConnectionEvent.CONNECTION_ERROR)
}
