package com.app.dream11.chat.presenters

import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.FlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.utils.FlowStates
import o.AnalyticsTracker
import o.AppFeature
import o.AppUpdateListener
import o.BasePresenter
import o.ChatSection
import o.ContestCardListener
import o.DataViewEvent
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.MainThreadSchedulerProvider
import o.MatchStatusUtils
import o.ResourceProvider
import o.SchedulerProvider
import o.SocialFeature

/*
 * Base presenter for chat windows. Handles message replies, loading older and
 * newer messages while scrolling, the app update flow, contest card clicks and
 * shared team clicks.
 */
abstract class BaseChatWindowPresenter<T : IChattableVM> : BasePresenter<T>(),
    IChatWindowHandler,
    IMessageHandler,
    ContestCardListener, GroupChatSwipeController.IMessageSwipeHandler,
    DreamRecyclerView.ScrollListener,
    IChatInputBarHandler,
    AppUpdateListener, IReactionBottomSheetListener {

    private lateinit var chatEventHelper: ChatEventHelper
    private var user: IChatUser? = null

    private lateinit var appFeature: AppFeature
    private lateinit var socialFeature: SocialFeature

    private lateinit var resourceProvider: ResourceProvider

    internal var chatChannel: IChatChannel? = null
    internal lateinit var chatWindowMessagingHelper: ChatWindowMessagingHelper
    internal var isPaginationMessageLoadingInProgress: Boolean = false
    internal var isTopPaginationEnable: Boolean = false

    internal var isLastPageInMemory = false

    fun setMessageReply(message: ChatMessageVM, flow: String) {
        if (chatChannel == null) {
            return
        }
        if (!canUserSendMessage()) {
            return
        }
        // Pending and failed messages are not yet confirmed, so they cannot be replied to.
        if (message.iMessage.messageState == ChatMessageState.PENDING ||
            message.iMessage.messageState == ChatMessageState.FAILED
        ) {
            return
        }
        // Nothing changes when the message cannot be turned into a reply.
        message.iMessage.convertToReplyMessage()?.let {
            // Clears URL preview data so it does not show alongside the reply preview.
            resetUrlData()
            getChatInpurbarVM().currentReplyToMessage.set(
                ReplyToMessageVM(
                    it,
                    isReplyToSelf = it.senderReply.id == user?.userId,
                    resourceProvider = resourceProvider,
                    null
                )
            )
            getChatInpurbarVM().isInputReplyPreviewVisible().set(true)
            postDataViewEvent(
                DataViewEvent(
                    22, null
                )
            )
            chatEventHelper.trackMessageReplyInitiatedEvent(
                it,
                flow,
                getSourceFromFlowState()
            )
        }
    }

    fun itemBinding(): ItemBinding<ChatMessageVM> {
        return getChatWindowVM().chatMessageItemBinding
    }

    fun fetchOlderMessages(chatWindowVM: BaseChatWindowVM) {
        val channel = chatChannel ?: return
        // The oldest loaded message is the first item of the first section; with no section or
        // item nothing is fetched.
        val chatSection = chatWindowVM.listOfSections().firstOrNull() as ChatSection?
        val oldestItem = chatSection?.items()?.firstOrNull() as ChatMessageVM?
        oldestItem?.let { item ->
            val onSubscribe = BaseChatWindowPresenterFetchOlderMessagesClosure1x1x1(chatWindowVM, this)
            val onResult = BaseChatWindowPresenterFetchOlderMessagesClosure1x1x2(chatWindowVM, this, channel)
            val onError = BaseChatWindowPresenterFetchOlderMessagesClosure1x1x3(chatWindowVM, this)
            // Added to the composite disposable so the request is disposed with the presenter.
            compositeDisposable.add(
                chatWindowMessagingHelper
                    .fetchMessagesBeforeTime(
                        item.iMessage.messageTimestamp,
                        channel,
                        this,
                        resourceProvider,
                        user?.userId ?: "",
                        socialFeature.getInitSettings()
                    )
                    .doOnSubscribe { onSubscribe(it) }
                    .subscribe(
                        { result -> onResult(result) },
                        { onError(it) }
                    )
            )
        }
    }

    fun fetchNewerMessages(chatWindowVM: BaseChatWindowVM) {
        val channel = chatChannel ?: return
        // Nothing is fetched when the window has no last message.
        val newestItem = chatWindowVM.lastMessage
        newestItem?.let { item ->
            val onSubscribe = BaseChatWindowPresenterFetchNewerMessagesClosure1x1x1(chatWindowVM, this)
            val onResult = BaseChatWindowPresenterFetchNewerMessagesClosure1x1x2(chatWindowVM, this)
            val onError = BaseChatWindowPresenterFetchNewerMessagesClosure1x1x3(chatWindowVM, this)
            // This subscription is not added to the composite disposable, unlike the
            // older-messages fetch.
            chatWindowMessagingHelper.fetchMessagesAfterTime(
                item.iMessage.messageTimestamp,
                channel,
                this,
                resourceProvider,
                user?.userId ?: "",
                socialFeature.getInitSettings()
            )
                .doOnSubscribe { onSubscribe(it) }
                .subscribe(
                    { result -> onResult(result) },
                    { onError(it) }
                )
        }
    }

    fun updateScrollBottomButtonVisibility(canShowScrollBottomButton: Boolean) {
        getChatWindowVM().canShowScrollBottomButton.set(canShowScrollBottomButton)
    }

    fun isListContainsLastMessage(): Boolean {
        val lastMessage = chatChannel?.lastMessage?.messageTimestamp
        // True only when the newest loaded item has the same timestamp as the channel's last
        // message. Two null timestamps also compare equal.
        return lastMessage == (getChatWindowVM().messages.latest() as ChatMessageVM?)?.iMessage?.messageTimestamp
    }

    override fun onAppUpdateRequested() {
        postDataViewEvent(DataViewEvent(31, null))
        // The progress bar is shown on subscribe and hidden on the first emission or on an error.
        appFeature.checkAppUpdate()
            .doOnSubscribe { showHideProgressBar(true) }
            .doOnNext { showHideProgressBar(false) }
            .doOnError { showHideProgressBar(false) }
            .subscribeOn(SchedulerProvider.ioScheduler())
            .observeOn(MainThreadSchedulerProvider.mainThread())
            .subscribe(
                {
                    postDataViewEvent(
                        ChatNavigationEvent(
                            10,
                            FlowState(FlowStates.APP_UPDATE).also { flow ->
                                flow.putExtra("optionalupdatedata", it)
                            }
                        )
                    )
                },
                { postError(getAppFeature().mapError(it)) }
            )
    }

    fun getLastMessageIndex(): Int {
        val items = getChatWindowVM().messages
        // Absolute index of the newest loaded message: the list may start at a non-zero offset, so
        // offset 40 with 20 items gives 59. An empty list at offset 0 gives -1.
        return (items.offset() + items.count() - 1)
    }

    override fun onRecyclerScrollStateChanged(scrollState: Int, first: Int, last: Int) {
        // A pagination fetch is already running, so neither direction starts another until the
        // flag clears.
        if (isPaginationMessageLoadingInProgress) {
            return
        }
        // Idle at rest with top pagination on loads older messages first; newer messages are only
        // tried when that branch does not apply.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && isTopPaginationEnable) {
            fetchOlderMessages(getChatWindowVM())
        } else if (last + 1 >= getLastMessageIndex() && !isLastPageInMemory) {
            fetchNewerMessages(getChatWindowVM())
        }
    }

    override fun onRecyclerScrolled(
        dx: Int,
        dy: Int,
        lastVisibleItemPosition: Int,
        count: Int,
        lastPosition: Int
    ) {
        // Any reported count hides the unread count text; zero leaves it as is.
        if (count != 0) {
            hideUnreadCountText()
        }
        // The scroll-to-bottom button shows when at least five items sit below the last visible
        // one, or when newer messages are still unloaded. A position of -1 means nothing is
        // visible and always hides it.
        updateScrollBottomButtonVisibility(lastVisibleItemPosition != -1 && (lastVisibleItemPosition + 5 <= getLastMessageIndex() || !isLastPageInMemory))
    }

    fun sendReactionIxtelinEvent() {
        chatEventHelper.trackReactionIxtelinEvent()
    }

    override fun onContestJoinRequested(contestCardCard: ChatContestCard) {
        postDataViewEvent(DataViewEvent(31, null))
        joinContest(contestCardCard)
    }

    private fun joinContest(card: ChatContestCard) {
        postDataViewEvent(
            DataViewEvent(
                29, card
            )
        )
    }

    fun sendGifMessage(
        mediaId: String,
        mediaType: String,
        mediaUrl: String,
        gifImageWidth: Int,
        gifImageHeight: Int,
        caption: String
    ) {
        val channel = chatChannel ?: return
        val sendGif = BaseChatWindowPresenterSendGifMessageClosure1x1(
            channel,
            mediaId,
            mediaType,
            mediaUrl,
            gifImageWidth,
            gifImageHeight,
            caption
        )
        // Initial messages are loaded before the GIF is sent, so the send always follows that
        // load. This subscription is not added to the composite disposable.
        loadInitialMessagesObservable(channel)
            .flatMap { sendGif(it) }
            .subscribeOn(SchedulerProvider.ioScheduler())
            .observeOn(MainThreadSchedulerProvider.mainThread())
            .subscribe { handleMessageSentResponse(it) }
    }

    override fun onContestCardClicked(
        chatContestCard: ChatContestCard,
        matchStatus: MatchStatus
    ) {
        AnalyticsTracker.trackEvent("ContestCardClicked", System.currentTimeMillis())
        chatEventHelper.trackCardClickedEvent(chatContestCard)
        postDataViewEvent(
            DataViewEvent(
                31, null
            )
        )
        postDataViewEvent(
            ChatNavigationEvent(
                0,
                getContestDetailsFlowState(chatContestCard, matchStatus)
            )
        )
    }

    override fun onGlContestCardClicked(
        chatContestCard: ChatContestCard,
        matchStatus: MatchStatus
    ) {
        AnalyticsTracker.trackEvent("ContestCardClicked", System.currentTimeMillis())
        chatEventHelper.trackCardClickedEvent(chatContestCard)
        postDataViewEvent(
            DataViewEvent(
                31, null
            )
        )
        // Same as a contest card click, but the details flow also shows pot info and carries the
        // channel URL, or an empty one without a channel.
        val flowState = getContestDetailsFlowState(chatContestCard, matchStatus).apply {
            putExtra("showPotInfo", true)
            putExtra("channelUrl", chatChannel?.channelUrl ?: "")
        }

        postDataViewEvent(
            ChatNavigationEvent(
                0,
                flowState
            )
        )
    }

    override fun onGetSharedTeamClicked(message: IMessage, selection: String) {
        getTeamShareEventsHelper().useThisButtonClickedEvent(message, selection)
        postDataViewEvent(
            DataViewEvent(
                31, null
            )
        )

        // A message without a team share card gets this placeholder status, which is passed
        // through safeValueOf before the deadline check.
        val matchStatus: String =
            (message as? TeamShareCardMessage)?.teamShareCard?.match?.matchStatus ?: "UNKNOWN__"
        if (!MatchStatusUtils.isDeadlinePassed(MatchStatus.safeValueOf(matchStatus))) {
            // This cast and the non-null assertion assume a team share card with a card attached.
            // Any other message that reaches this branch throws.
            openTeamCreate((message as TeamShareCardMessage).teamShareCard!!)
        } else {
            // Once the deadline has passed the team cannot be used, so a message event is posted
            // instead of opening team creation.
            postDataViewEvent(
                DataViewEvent(
                    203,
                    "You cannot use this team once the match deadline has passed"
                )
            )
        }

    }
}
