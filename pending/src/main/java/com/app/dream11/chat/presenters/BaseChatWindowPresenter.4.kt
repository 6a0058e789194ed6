package com.app.dream11.chat.presenters

import android.os.Build
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.app.dream11.chat.sendbird.MessageEvent
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.ui.DreamRecyclerView
import o.BasePresenter
import o.DataViewEvent
import o.IChatWindowEvents
import o.IPresenterLifecycle
import o.Reaction
import o.ResourceProvider
import o.`SplashScreenViewProvider$ViewImpl31`
import o.SocialFeature
import o.findFirstUrl
import o.formatCount

abstract class BaseChatWindowPresenter<T : IChattableVM>(
    private val chatFeature: IChatFeature,
    private val socialFeature: SocialFeature,
    protected val resourceProvider: ResourceProvider,
    private val chatEventHelper: ChatEventHelper,
    private val chatWindowMessagingHelper: ChatWindowMessagingHelper
) : BasePresenter<T>(),
    IChatWindowHandler, IMessageHandler, IPresenterLifecycle, GroupChatSwipeController.IMessageSwipeHandler,
    DreamRecyclerView.Instrument, IChatInputBarHandler, IChatWindowEvents,
    IReactionBottomSheetListener {

    private var user: IChatUser? = null
    var chatChannel: IChatChannel? = null
    private val pendingMessageVMMap = HashMap<String, ChatMessageVM>()
    private var urlPreviewDisposable: `SplashScreenViewProvider$ViewImpl31`? = null
    private var currentUrl: String? = null
    private var numberOfMessagesSent = 0
    private var channelEventDisposable: `SplashScreenViewProvider$ViewImpl31`? = null
    private var longPressedMessage: ChatMessageVM? = null

    /**
     * Pending and error states are applied to the message list before analytics run, and the reply
     * preview is cleared for every event, including PENDING and ERROR.
     */
    private fun handleMessageSentResponse(event: ChatChannelMessageEvent) {
        handleMessageSentEvent(event)
        if (event.event == MessageEvent.MESSAGE_SENT) {
            numberOfMessagesSent++
            var messageType = event.message?.customType ?: ""
            var mediaType = ""
            event.message?.let {
                if (it is GifStickerMediaMessage) {
                    mediaType = it.mediaType
                    messageType = "GIF_STICKER_MESSAGE"
                }
            }
            val id = event.message?.messageId
            // A missing message or text yields length 0 and an empty string for URL detection
            // rather than null.
            val length = event.message?.message?.length ?: 0
            val url = findFirstUrl(event.message?.message ?: "")
            val parent = event.message?.parentMessage
            val chatType = getContestChatType()
            val source = getSourceNameFromFlowState()
            val contestCardId = (event.message as? IContestCardMessage)?.contestCard?.match?.contestCardMetaInfo?.id
            chatEventHelper.sendMessageSentEvent(
                id,
                messageType,
                length,
                url,
                parent,
                mediaType,
                chatType,
                source,
                contestCardId
            )

        }
        getChatInpurbarVM().resetReplyMessage()
        event.error?.let {
            if (event.event == MessageEvent.ERROR) {
                when {
                    // A server message that exactly matches this moderation text counts as a
                    // moderated image, and code "800180" is excluded from upload-failure tracking;
                    // any other error counts as an upload failure.
                    it.error.message == "Your image was detected as spam and removed. Please upload another image." -> chatEventHelper.trackChatImageModeratedEvent(getSourceFromFlowState())
                    it.error.code != "800180" -> chatEventHelper.trackChatImageUploadFailedEvent(getSourceFromFlowState())
                }
                // Flood-protection errors still reach the failure analytics below but are never
                // shown to the user as an error.
                if (it.error.code != chatFeature.getFloodProtectionErrorCode().toString()) {
                    postError(it.error.msgText)
                }
                chatEventHelper.sendMessageSendingFailedEvent(
                    it,
                    (flowState as? BaseChatFlowState)?.chatUrl
                )
            }
        }
    }

    fun getSourceNameFromFlowState(): String {
        // Chat flow states report the screen they were opened from; any other state falls back to
        // its string form, or an empty string when absent.
        return when (flowState) {
            is OneToOneChatFlowState, is GroupChatFlowState -> (flowState as BaseChatFlowState).screenOpenedFrom
            else -> flowState?.flowState?.toString() ?: ""
        }
    }

    private fun getContestChatType(): String {
        return when (flowState) {
            is OneToOneChatFlowState -> (flowState as OneToOneChatFlowState).contestChatType
            is GroupChatFlowState -> (flowState as GroupChatFlowState).contestChatType
            else -> "none"
        }
    }

    private fun handleMessageSentEvent(event: ChatChannelMessageEvent) {
        event.message?.let { message ->
            when (event.event) {
                MessageEvent.PENDING -> {
                    val messageVM =
                        chatWindowMessagingHelper.getMessageVM(message, this,
                            resourceProvider, user?.userId.orEmpty())
                    messageVM.messageState.set(ChatMessageState.PENDING)
                    // Pending messages are keyed by their local id, because no server message id
                    // exists until the send completes.
                    pendingMessageVMMap[message.localId] = messageVM
                    addListOfMessages(
                        listOf(messageVM),
                        ListDirection.BOTTOM,
                        getChatWindowVM(),
                        true
                    )
                }

                MessageEvent.MESSAGE_SENT -> onMessageSent(message)

                MessageEvent.ERROR -> onMessageSentError(message)

                else -> null
            }
        }
    }

    // Event 1 scrolls the message list to the bottom
    private fun scrollToBottom() {
        // Event 1 carries either a flag or a duration, so both overloads share the same event id.
        postDataViewEvent(DataViewEvent(1, true))
    }

    private fun scrollToBottom(duration: Int = 0) {
        postDataViewEvent(DataViewEvent(1, duration))
    }

    fun updateUnreadCount(chatChannel: IChatChannel, pageVM: BaseChatWindowVM) {
        val unreadMessageCount = chatChannel.unreadMessageCount
        // A zero or negative count clears the label instead of formatting a plural.
        if (unreadMessageCount > 0) {
            pageVM.unreadCountString =
                resourceProvider.getQuantityString(
                    R.plurals.string_specific_unread_count,
                    unreadMessageCount,
                    formatCount(unreadMessageCount)
                )
        } else {
            pageVM.unreadCountString =
                ""
        }
    }

    fun markMessagesAsRead() {
        this.chatChannel?.markMessagesAsRead()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The chat connection and channel are torn down only when the standardised recommended
        // profile is enabled; unsent messages are saved either way.
        if (socialFeature.isStandardisedRecommendedProfile()) {
            chatFeature.disconnectChat()
            this.chatChannel?.destroyChannel()
        }
        saveUnsentMessagesIfAny()
        // The sent counter restarts at 0 so a later session does not carry over this window's
        // count.
        numberOfMessagesSent = 0
        getChatCompositeDisposable().Instrument()
        getChatCompositeDisposable().dispose()
        urlPreviewDisposable?.dispose()
        channelEventDisposable?.dispose()
    }

    override fun onUserMessageTyping(message: CharSequence) {
        if (message.isNotBlank()) {
            val url = findFirstUrl(message.toString())
            // A preview is rebuilt only when the first URL changes; typing more text around the
            // same URL keeps the current preview. No preview is fetched while replying to a
            // message.
            if (url != null && url != currentUrl) {
                resetUrlData()
                if (getChatInpurbarVM().currentReplyToMessage.get() == null) {
                    manageUrlData(
                        url,
                        getChatWindowVM()
                    )
                }

            } else if (url == null) {
                resetUrlData()
            }


            // Any non-blank text sends a typing signal; clearing the input sends a stop signal and
            // drops the preview.
            this.chatChannel?.sendTypingEvent(true)
        } else {
            this.chatChannel?.sendTypingEvent(false)
            resetUrlData()
        }
    }

    // Event 2 opens the photo selection
    override fun onAddImageClick() {
        chatEventHelper.trackImageUploadInitiatedEvent(getSourceFromFlowState())
        // On Android 11 (API 30) and later the picker opens without a storage permission request;
        // older versions must be granted storage access first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            postDataViewEvent(DataViewEvent(2, null))
        } else {
            getCompositeDisposable().InstrumentAction(chatFeature.requestStoragePermission()
                .valueOf { result ->
                    if (result == PermissionEnum.SUCCESS) {
                        postDataViewEvent(
                            DataViewEvent(
                                2,
                                null
                            )
                        )
                    } else {
                        postError(resourceProvider.getString(R.string.cannot_open_gallery))
                    }
                })
        }
    }

    override fun onRetryClick() {
        getChatWindowVM().shouldShowErrorState.set(false)
        // Copied to a local so the null check holds while messages load, since the property is
        // mutable.
        val chatChannel = this.chatChannel
        if (chatChannel != null) {
            showHideProgressBar(true)
            loadInitialMessages(
                chatChannel,
                getChatWindowVM()
            )
        } else {
            // With no channel yet there is nothing to reload, so the channel itself is fetched
            // again.
            refreshChannel()
        }

    }

    // Event 1002 reports that the reactions overlay was dismissed
    override fun onReactionOverlayDismissed(wasScrolled: Boolean) {
        postDataViewEvent(DataViewEvent(1002, wasScrolled))
    }

    fun sendReactionOverlayDismissedEvent() {
        chatEventHelper.sendReactionMenuDismissedEvent()
    }

    override fun onReactionSelected(reaction: Reaction) {
        // Reactions need a message chosen by long press; with none recorded the selection is
        // ignored.
        val messageVM = longPressedMessage ?: return
        // Picking the emoji the user already reacted with does nothing, so no duplicate reaction
        // is sent or tracked.
        if (messageVM.reactions.reactions.firstOrNull { (it as ChatReactionItemVM).reaction.get()?.key == reaction.key }?.isSelfReaction?.get() == true) {
            //Return if user selects the previous selected emoji back again
            return
        }
        sendChatReactionSelectedEvent(messageVM, reaction)
        checkForReactionAddOrUpdate(messageVM, reaction, "chat_reaction_menu")
    }

    fun sendChatReactionSelectedEvent(vm: ChatMessageVM, reaction: Reaction) {
        chatEventHelper.sendChatReactionSelectedEvent(
            vm.iMessage.messageId,
            vm.iMessage.customType,
            vm.iMessage.senderId,
            reaction.key
        )
    }

    fun checkForReactionAddOrUpdate(
        vm: ChatMessageVM,
        reaction: Reaction,
        source: String
    ) {
        // A user holds at most one reaction per message here: an existing self reaction is
        // replaced, otherwise a new one is added.
        val selfUserReaction =
            vm.reactions.reactions.firstOrNull { (it as ChatReactionItemVM).isSelfReaction.get() } as? ChatReactionItemVM
        selfUserReaction?.reaction?.get()?.key?.let {
            updateExistingReaction(
                vm,
                it,
                reaction.key,
                source
            )
        } ?: addNewReaction(
            vm,
            reaction.key,
            source
        )
    }

}
