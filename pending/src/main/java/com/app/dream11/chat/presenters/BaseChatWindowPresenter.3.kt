package com.app.dream11.chat.presenters

import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.models.serialize
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.ui.DreamRecyclerView
import o.AndroidSchedulers
import o.BasePresenter
import o.ChatDateUtils
import o.Disposable
import o.IChatPresenter
import o.IConnectionEventHandler
import o.Observable
import o.Schedulers
import o.SocialFeature
import o.UrlPreview
import java.util.HashMap

abstract class BaseChatWindowPresenter<T : IChattableVM>(
    private val chatFeature: IChatFeature,
    private val socialFeature: SocialFeature,
    private val chatEventHelper: ChatEventHelper,
    internal val chatWindowMessagingHelper: ChatWindowMessagingHelper
) :
    BasePresenter<T>(),
    IChatWindowHandler, IMessageHandler,
    IChatPresenter,
    GroupChatSwipeController.IMessageSwipeHandler,
    DreamRecyclerView.Listener,
    IChatInputBarHandler,
    IConnectionEventHandler, IReactionBottomSheetListener {

    private var channelEventDisposable: Disposable? = null
    internal var chatChannel: IChatChannel? = null
    private var user: IChatUser? = null
    private val pendingMessageVMMap = HashMap<String, ChatMessageVM>()
    internal var isLastPageInMemory = false
    internal val messageMap = HashMap<Long, Long>()
    private var chatBackgroundTimestamp = -1L

    fun subscribeForChannelEvent() {
        channelEventDisposable = chatFeature.subscribeChannelEvents().subscribe { data: ChannelData ->
            chatChannel?.let { channel ->
                // Forward events of the open channel only, except new messages
                if (data.chatChannelList.size == 1
                    && data.chatChannelList.first().channelUrl == channel.channelUrl
                    && data.event != ChannelEvent.ON_NEW_MESSAGE
                ) {
                    onChannelEvents(data.event, data.chatChannelList.first())
                }
            }
        }
    }

    fun subscribeForConnectionEvents(pageVM: BaseChatWindowVM): Boolean {
        val onConnectionEvent = BaseChatWindowPresenterSubscribeForConnectionEventsClosure(pageVM, this)
        // Added to the chat disposable set so the subscription is released with it; the result
        // reports whether it was added.
        return chatCompositeDisposable.add(
            chatFeature.subscribeNetworkConnectionEventHandler().subscribe({
                onConnectionEvent.invoke(it)
            }, {
                BaseChatWindowPresenterSubscribeForConnectionEventsClosure2.invoke(it)
            })
        )
    }

    /**
     * Loads the initial messages first unless the last page is already in memory,
     * then emits true.
     */
    private fun loadInitialMessagesObservable(chatChannel: IChatChannel): Observable<Boolean> {
        // Clears any previous error before a new load attempt so a retry starts from a clean
        // state.
        getChatWindowVM().shouldShowErrorState.set(false)
        return if (isLastPageInMemory.not()) {
            getInitialMessageLoadObservable(chatChannel).map {
                onInitialLoadMessageSuccess(it)
                true
            }
        } else {
            Observable.just(true)
        }
    }

    fun sendTextMessage(
        message: String,
        urlPreview: UrlPreview?
    ) {
        // Sending needs a channel, a user and a live connection; otherwise the message is dropped
        // silently and the typing indicator is left unchanged.
        if (chatChannel == null || user == null || !chatFeature.isConnected()) return
        this.chatChannel!!.sendTypingEvent(false)
        val replyMessage = getChatInpurbarVM().currentReplyToMessage.get().let {
            it?.replyToMessage?.serialize()
        }
        val replyMessageType = if (replyMessage != null) "REPLY_MESSAGE" else ""
        getCompositeDisposable().add(
            loadInitialMessagesObservable(chatChannel!!).flatMap {
                chatChannel!!.sendTextMessage(
                    message,
                    urlPreview,
                    replyMessageType,
                    getChatInpurbarVM().currentReplyToMessage.get().let {
                        it?.replyToMessage?.serialize()
                    }
                )
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                handleMessageSentResponse(it)
            }, {
                // The error state is shown only when no messages are displayed; a failure with
                // messages on screen leaves the list visible.
                getChatWindowVM().shouldShowErrorState.set(getChatWindowVM().messages.isEmpty())
            })
        )
    }

    fun onMessageSent(message: IMessage) {
        message.let { it ->
            if (pendingMessageVMMap[it.localId] != null) {
                pendingMessageVMMap[it.localId]?.let {
                    it.messageState.set(ChatMessageState.SENT)
                    if (message is FileMessage) {
                        // A null file URL becomes an empty string.
                        it.setShareImageUrl(message.fileUrl ?: "")
                    }
                    it.setIMessage(message)
                }
                pendingMessageVMMap.remove(it.localId)
            }
            // Image uploads are tracked even when no pending view model exists for the message.
            if (it is FileMessage && it.isImageFile) {
                chatEventHelper.trackChatImageUploadedEvent(getSourceFromFlowState(), it.message.isNullOrEmpty().not())
            }
            hideUnreadCountText()
        }
    }

    fun onMessageSentError(message: IMessage) {
        message.let { it ->
            if (pendingMessageVMMap[it.localId] != null) {
                // A failed message is put back into the list under the section for its day, keyed
                // by the day value as a Long.
                pendingMessageVMMap[it.localId]?.let { vm ->
                    val day = ChatDateUtils.getDay(it.messageTimestamp)
                    val section = getChatWindowVM().getSection(ChatMessageSectionKey(day.toLong()))
                    getChatWindowVM().messages.add(section, vm)
                }
            }
            // Removed whether or not an entry existed, so the map never keeps failed sends.
            pendingMessageVMMap.remove(it.localId)
        }
    }

    fun addListOfMessages(
        messageList: List<ChatMessageVM>,
        listDirection: ListDirection,
        chatWindowVM: BaseChatWindowVM,
        fromUserSendingMessage: Boolean
    ) {
        val isAddingToBottom = chatWindowMessagingHelper.addListOfMessages(messageList, listDirection, chatWindowVM, messageMap)
        // History pages loaded while the user is not sending scroll only when the last page is in
        // memory, so reading older messages is not interrupted.
        if (fromUserSendingMessage.not() && listDirection != ListDirection.INITIAL) {
            if (isLastPageInMemory) {
                // Pass the bottommost message index for scrolling
                scrollToBottom(isAddingToBottom + messageList.size)
            }
        } else {
            // Initial loads and the user's own sends always jump to the bottom and hide the
            // scroll-to-bottom button.
            scrollToBottom()
            updateScrollBottomButtonVisibility(false)
        }
    }

    internal fun checkForMessageChanges() {
        if (chatFeature.isConnected() && socialFeature.initSettings) {
            val sbChatChannel = chatChannel
            // -1 marks "no stored timestamp"; without one there is no point to fetch changes from.
            if (chatBackgroundTimestamp != -1L && sbChatChannel != null) {
                // Fetch changes of known messages since the stored timestamp and refresh their reactions
                chatWindowMessagingHelper.fetchMessagesChanges(sbChatChannel, chatBackgroundTimestamp, socialFeature.initSettings)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ messages ->
                        messages.forEach { item ->
                            messageMap[item.messageId]?.let {
                                // messageMap maps a message id to the value used to locate it in
                                // the list; messages not in the map are skipped.
                                val messageIndex = chatWindowMessagingHelper.getMessageIndex(getChatWindowVM().messages, it)
                                val iMessage = messageIndex.second
                                iMessage?.iMessage?.getReactionData(item.sendbirdBaseMessage)?.let { reaction ->
                                    iMessage.reactions.setList(reaction)
                                }
                            }
                        }
                    }, {
                        BaseChatWindowPresenterCheckForMessageChangesClosure1x2.invoke(it)
                    })
            }
        }
        // Reset whether or not the fetch ran, so a later call with no new background timestamp
        // skips the change fetch until one is stored again.
        chatBackgroundTimestamp = -1L
    }
}
