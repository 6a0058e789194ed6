package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import o.PagerAnimation

/**
 * The empty chat list: an animated pager (its slide changes go to [pageSelectedListener]) and the
 * two ways to start chatting, create a group or start a direct message.
 */
class ChatEmptyStateVM(
    val handler: IChatEmptyStateHandler?,
    val pageSelectedListener: PagerAnimation.OnPageSelectedListener?,
) : BaseObservable() {

    /** The empty state's animated pager: it runs while [PagerAnimationVM.isActive] is set. */
    val pagerAnimationVM = PagerAnimationVM(pageSelectedListener)

    class PagerAnimationVM(val pageSelectedListener: PagerAnimation.OnPageSelectedListener?) {
        val isActive = ObservableBoolean(false)
    }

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
