package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * The toolbar of the one-to-one chat window: the chat's title, subtitle (skill score or offline)
 * and picture, the minimise (retention) icon and the menu, with the taps sent to [handler].
 */
class ChatToolbarVM(
    title: String,
    subtitle: String,
    pic: String,
    showMinimizeButton: Boolean,
    val handler: Handler?,
    showMenuBar: Boolean
) : BaseObservable() {
    val chatTitle = ObservableField(title)
    val subtitle = ObservableField(subtitle)
    val chatPic = ObservableField(pic)
    val isMinimizeButtonVisible = ObservableBoolean(showMinimizeButton)
    val isMenuVisible = ObservableBoolean(showMenuBar)

    fun onMinimizeClick() {
        handler?.onMinimizeClick()
    }

    fun onToolBarClick() {
        handler?.onToolBarClick()
    }

    fun onBackClicked() {
        handler?.onBackClicked()
    }

    fun onMenuItemClicked() {
        handler?.onMenuItemClicked()
    }

    interface Handler {
        fun onMinimizeClick()
        fun onToolBarClick()
        fun onBackClicked()
        fun onMenuItemClicked()
    }
}
