package com.app.dream11.chat.viewmodels

import o.LinkPreview

/**
 * What the chat input bar asks of its chat window: send the typed text (with the preview of a link
 * in it, if one was fetched), report typing, and open the image, GIF and create-contest pickers.
 */
interface IChatInputBarHandler {
    fun onSendTextMessageRequested(message: String, urlPreview: LinkPreview?)

    fun onUserMessageTyping(message: CharSequence)

    fun onAddImageClick()

    fun onAddGIFClick()

    fun onCreateContestClick()
}
