/*
 * Maps each Boolean emission to the observable returned by sendGiphyGifStickerMediaMessage on the
 * captured channel. This lets a send follow an upstream Boolean step in a reactive chain, with all
 * media details fixed at construction.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import kotlin.jvm.functions.Function1
import io.reactivex.ObservableSource

internal class BaseChatWindowPresenterSendGifMessageClosure1x1(
    private val channel: IChatChannel,
    private val mediaId: String,
    private val mediaType: String,
    private val mediaUrl: String,
    private val width: Int,
    private val height: Int,
    private val caption: String,
) : Function1<Boolean, ObservableSource<out ChatChannelMessageEvent?>> {
    /**
     * The Boolean value is not inspected. Each emission, whether true or false, starts a new send
     * call with the same media id, type, URL, width, height and caption.
     */
    override fun invoke(it: Boolean):
        ObservableSource<out ChatChannelMessageEvent?> =
        channel.sendGiphyGifStickerMediaMessage(
            mediaId,
            mediaType,
            mediaUrl,
            width,
            height,
            caption,
        )
}
