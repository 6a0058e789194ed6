package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import com.app.dream11.R
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IFileMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import o.AnimationEndListener
import o.ResourceProvider
import o.TaggedViewEventHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One row of the chat list: a group or a DM channel with its last message, unread count and
 * typing state, plus the card band fetched once the row is first attached (the group
 * leaderboard band for groups, the head-to-head band for DMs).
 */
class ChatListItemVM @JvmOverloads constructor(
    var group: IChatChannel,
    val handler: ChatListItemListener?,
    private val resourceProvider: ResourceProvider,
    val canShowH2HBand: Boolean,
    val canShowGLBand: Boolean,
    private val queryObservable: ((String) -> Observable<ChannelCardDataQuery.Data>)?,
    private val dmQueryObservable: ((Int) -> Observable<DMChatCardDataQuery.Data>)? = null
) : BaseObservable() {

    interface ChatListItemListener {
        fun onCardDataRendered(item: ChatListItemVM)
        fun onChatListItemClick(item: ChatListItemVM)
    }

    val unreadCountText = ObservableField<String>()
    val isUnreadCountToBeShown = ObservableField(false)
    val shouldShowTypingStatus = ObservableField(false)
    val typingIndicatorText = ObservableField<String>()
    val glIxtelinTag = ObservableField<String>()
    val taggedViewEventHandler = ObservableField<TaggedViewEventHandler>()
    val isBandShimmerLoading = ObservableField(false)

    val userGlBandVm = ChatListUserGLBandVM()
    val userH2HBandVM = ChatListH2HBandVM()

    val fadeInAnimation = R.anim.fade_in
    val shouldShowAnimation = ObservableBoolean(false)
    val animStartOffset = ObservableLong(0L)
    val animListener: AnimationEndListener = object : AnimationEndListener {
        override fun onAnimationEnd() {
            shouldShowAnimation.set(false)
        }
    }

    private var attached = false
    private var cardDataDisposable: Disposable? = null

    /** The row's view tells it when it is attached to (true) or detached from (false) the window. */
    val viewAttachedCallbackFun: (Boolean) -> Unit = { isAttached ->
        attached = isAttached
        if (isAttached) {
            loadCardData()
        }
    }

    init {
        updateUnreadCount(group.unreadMessageCount)
    }

    val groupName: String
        get() = group.channelName

    val coverPic: String
        get() = group.channelProfileUrl

    val defaultProfilePic: Int
        get() = if (group.isGroupChannel) R.drawable.ic_groups_default_profile else R.drawable.ic_one_to_one_default_profile

    val isMuted: Boolean
        get() = !group.isPushEnabled

    val lastMessageText: String?
        get() = group.lastMessage?.message

    /** The sender is named only in group rows; a DM row shows the text alone. */
    val lastMessageSenderName: String?
        get() = group.lastMessage?.senderName?.takeIf { group.isGroupChannel && it.isNotEmpty() }?.let { "$it: " }

    val lastMessageTime: String?
        get() = group.lastMessage?.let { message ->
            message.readableTimestamp ?: SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(message.messageTimestamp))
        }

    /** An image icon precedes the text of a file (image or GIF) message. */
    val messageDrawable: Int?
        get() = if (group.lastMessage is IFileMessage) android.R.drawable.ic_menu_gallery else null

    fun isAttached(): Boolean = attached

    /** A new message arrived in this row's channel: takes the updated channel and its unread count. */
    fun onNewMessage(channel: IChatChannel) {
        group = channel
        updateUnreadCount(channel.unreadMessageCount)
        notifyChange()
    }

    /** Plays the fade-in of the unread badge when [show] is true. */
    fun showUnreadAnim(show: Boolean) {
        shouldShowAnimation.set(show)
    }

    fun resetUnreadCount() {
        updateUnreadCount(0)
    }

    private fun updateUnreadCount(count: Int) {
        isUnreadCountToBeShown.set(count > 0)
        unreadCountText.set(if (count > MAX_UNREAD_COUNT) "$MAX_UNREAD_COUNT+" else count.toString())
    }

    /** Shows who is typing: one name, or the several-people text for two or more. */
    fun updateTypingStatus(typingMembers: List<String>) {
        shouldShowTypingStatus.set(typingMembers.isNotEmpty())
        typingIndicatorText.set(
            when {
                typingMembers.isEmpty() -> null
                typingMembers.size == 1 -> resourceProvider.getQuantityString(R.plurals.user_is_typing, 1, typingMembers[0])
                else -> resourceProvider.getString(R.string.several_people_are_typing)
            }
        )
    }

    /** Fetches the row's band once; a failed fetch only stops the shimmer. */
    private fun loadCardData() {
        if (cardDataDisposable != null) {
            return
        }
        val channel = group
        val source: Observable<Unit>? = when {
            channel.isGroupChannel && canShowGLBand -> queryObservable?.invoke(channel.channelUrl)?.map { data: ChannelCardDataQuery.Data ->
                data.glBandForChannel?.let { band -> userGlBandVm.setData(toGLModel(band)) }
                Unit
            }
            channel is IOneToOneChatChannel && canShowH2HBand -> channel.opponent?.userId?.toIntOrNull()?.let { userId ->
                dmQueryObservable?.invoke(userId)?.map { data: DMChatCardDataQuery.Data ->
                    userH2HBandVM.setData(data)
                    Unit
                }
            }
            else -> null
        }
        if (source == null) {
            return
        }
        isBandShimmerLoading.set(true)
        cardDataDisposable = source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isBandShimmerLoading.set(false)
                handler?.onCardDataRendered(this)
            }, {
                isBandShimmerLoading.set(false)
            })
    }

    private fun toGLModel(band: ChannelCardDataQuery.GlBandForChannel): ChatListGLModel {
        val pot = band.glPotAmountInfo?.amountWon ?: band.glPotAmountInfo?.currentPot?.let {
            ChannelCardDataQuery.AmountWon(amount = it.amount, symbol = it.symbol)
        }
        return ChatListGLModel(
            band.rank,
            band.rankChange,
            band.tourName,
            band.rsStatus?.rawValue,
            pot?.let { "${it.symbol}${it.amount}" },
            band.incentivisationEnabled == true,
            0
        )
    }

    companion object {
        const val MAX_UNREAD_COUNT = 99
    }
}
