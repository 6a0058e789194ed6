/*
 * Declares the callbacks that a message row's views call on the chat window hosting them. Every
 * method returns Unit, so a row only reports what happened and passes along the data it already
 * holds; the implementer decides what to do about it.
 */
package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus

/**
 * What a chat window does when the user acts on one message row: links, cards, images, GIFs,
 * replies, reactions, long press and double tap, and the sender's profile.
 */
interface IMessageHandler {
    fun onLinkClicked(url: String)

    fun onLinkLongClicked(url: String)

    fun onContestJoinRequested(contestCardCard: ChatContestCard)

    /**
     * matchStatus is nullable, so implementers must accept a card with no status;
     * onContestJoinRequested receives no status at all.
     */
    fun onContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus?)

    fun onGlContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus?)

    fun onStrInfoIconClicked(contestId: String, toolTipMessage: String)

    fun onTeamShareCardClicked(message: IMessage, sharedDateFormatted: String, isCurrentUserTeamCard: Boolean)

    fun onGetSharedTeamClicked(message: IMessage, selection: String)

    fun trackTeamCardLoaded(message: IMessage, isCurrentUserTeamCard: Boolean)

    fun onReplyMessageClicked(messageType: String, replyMessage: ReplyMessage)

    /**
     * The row's ChatMessageVM and the raw MotionEvent are both handed over, so the implementer has
     * the touch position.
     */
    fun onMessageLongClicked(messageVM: ChatMessageVM, event: MotionEvent)

    fun onMessageDoubleTapped(messageVM: ChatMessageVM, event: MotionEvent)

    fun onChatImageClicked(imagePath: String, iMessage: IMessage)

    /**
     * throwable is nullable, so this one callback serves loads that report an error and loads that
     * report none.
     */
    fun onGIFLoadingResponse(mediaId: String, throwable: Throwable?)

    fun onGifPlayToggle(gifState: String, mediaId: String?, mediaType: String?)

    fun onMessageReactionClicked(vm: ChatMessageVM, itemVM: ChatReactionItemVM)

    fun openReactionBottomSheet(vm: ChatMessageVM)

    fun onAdminMessageCTAClicked(url: String?, ctaText: String?)

    fun onUserProfileRequested(userId: String, userTeamName: String)
}
