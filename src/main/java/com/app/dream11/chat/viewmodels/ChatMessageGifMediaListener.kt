/*
 * Passes each GIF load result and its optional error to the chat's message handler, if one is set.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.chat.gif.IGifMediaListener

class ChatMessageGifMediaListener(private val chatVm: ChatMessageVM) : IGifMediaListener {
    override fun onMediaResponse(mediaId: String, e: Throwable?) {
        chatVm.getMessageHandler()?.onGIFLoadingResponse(mediaId, e)
    }
}
