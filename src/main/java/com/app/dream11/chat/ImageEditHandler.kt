package com.app.dream11.chat

/** The actions of the chat image edit screen: send the image, cancel, or rotate/crop it. */
interface ImageEditHandler {
    fun onSendClick()

    fun onCancelClick()

    fun onRotateClick()
}
