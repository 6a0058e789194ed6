package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import o.PendingRequestCallback

/**
 * The pending-request carousel row at the top of the chat list. Its component reads whether the
 * chat list has rows ([chatListFilled]) and reloads the requests each time [refreshCount] grows.
 */
class PendingRequestCarousalVM(val callback: PendingRequestCallback) : BaseObservable() {
    val chatListFilled = ObservableBoolean(false)
    val refreshCount = ObservableField(0)

    /** Asks the carousel to fetch the pending requests again (after an accept, reject or block). */
    fun refreshPendingRequest() {
        refreshCount.set((refreshCount.get() ?: 0) + 1)
    }
}
