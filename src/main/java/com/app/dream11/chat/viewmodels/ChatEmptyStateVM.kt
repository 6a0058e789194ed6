package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import o.PagerAnimation

/**
 * The empty chat list: an animated pager (its slide changes go to [pageSelectedListener]) and the
 * two ways to start chatting, create a group or start a direct message.
 */
class ChatEmptyStateVM(
    val handler: IChatEmptyStateHandler?,
    val pageSelectedListener: PagerAnimation.OnPageSelectedListener?,
) : BaseObservable() {

    fun onCreateGroupClicked() {
        handler?.onCreateGroupClicked()
    }

    fun onStartDMClicked() {
        handler?.onStartDMClicked()
    }

    interface IChatEmptyStateHandler {
        fun onCreateGroupClicked()

        fun onStartDMClicked()
    }
}
