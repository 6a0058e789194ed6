package com.app.dream11.chat

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * State of the chat image edit screen: the picked image, the caption typed so far, the screen
 * title, the chat connection state (sending needs a connection) and whether sending has started;
 * its buttons go to [handler].
 */
class EditChatImageVM(val handler: ImageEditHandler?) : BaseObservable() {

    @get:Bindable
    var imagePath: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    @get:Bindable
    var typedMessage: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    @get:Bindable
    var title: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    @get:Bindable
    var connectionStatus: ConnectionEvent? = null
        set(value) {
            field = value
            notifyChange()
        }

    @get:Bindable
    var isFileSendingStarted: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    /** Sending is possible while the chat is connected and no send is under way. */
    val isSendEnabled: Boolean
        get() = connectionStatus != ConnectionEvent.CONNECTION_ERROR && !isFileSendingStarted

    fun onSendClick() {
        handler?.onSendClick()
    }

    fun onCancelClick() {
        handler?.onCancelClick()
    }

    fun onRotateClick() {
        handler?.onRotateClick()
    }
}
