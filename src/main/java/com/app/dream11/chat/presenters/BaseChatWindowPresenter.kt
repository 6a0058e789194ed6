/*
 * Runs the shared logic behind chat screens: it connects to the chat service, obtains the channel
 * from the subclass's getChannelObservable, loads the newest page of messages and keeps the list
 * in step with live message, reaction, typing and channel events. Sending text, images, GIFs and
 * contest cards goes through handleMessageSentResponse, which shows a pending row and later
 * settles it through pendingMessageVMMap. messageMap pairs each loaded message id with the
 * timestamp that getMessageIndex uses to find its row, and the pagination flags decide whether
 * scrolling fetches older or newer pages. Call order matters: postPageVM starts loadChannel,
 * onChannelLoaded sets chatChannel, and live event streams are subscribed only after a successful
 * initial load. Navigation and view changes reach the screen only as DataViewEvent or
 * ChatNavigationEvent codes sent through postDataViewEvent.
 */
package com.app.dream11.chat.presenters

import android.os.Build
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.R
import com.app.dream11.chat.ContestNavUtils
import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.ReactLeagueDetail
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareEventsHelper
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.helpers.AutomaticContestHelper
import com.app.dream11.chat.helpers.ChatContestCardQueryMapper
import com.app.dream11.chat.helpers.ChatEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.helpers.DynamicContestCardHelper
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.chat.matchpicker.flowstate.MatchPickerFlowState
import com.app.dream11.chat.models.BaseChatMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.models.ContestJoinInfo
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.models.MessageLongClickOptions
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.serialize
import com.app.dream11.chat.reaction.ChatReactionData
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionModel
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.app.dream11.chat.sendbird.MessageEvent
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import com.app.dream11.chat.viewmodels.UrlPreviewVM
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.social.flowstates.FullImageFlowState
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.teamselection.CreateTeamFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.WritableNativeMap
import com.garmeza.feature.react.ReactRoute
import com.sendbird.android.message.Reaction
import com.sendbird.android.message.ReactionEvent
import o.ReactionModel
import common.AppFeature
import common.ChatEventFeature
import common.DeepLinkingFeature
import common.FlowIdProvider
import common.LeagueListingFeature
import common.LinkPreviewFeature
import common.ReactBridgeFeature
import common.SocialFeature
import o.TimeProvider
import common.parseNumber
import core.ChatMessageOption
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.AnalyticsTracker
import o.BasePresenter
import o.ChatDateHelper
import o.Section
import o.DataViewEvent
import o.JsEventEmitter
import o.EventTracker
import o.MatchStatusHelper
import o.MatchStatusUtils
import o.EventResult
import o.ResourceProvider
import o.ViewEvent
import o.findFirstUrl
import o.formatCount
import shared.AppLinkHelper
import o.LinkPreview
import shared.UrlFlowStateMapper
import shared.buildGroupCode
import io.reactivex.disposables.CompositeDisposable
import o.PopupItem
import o.PopupItemClickListener
import common.KeyboardBackListener

/**
 * Base presenter for chat windows. Handles message replies, loading older and
 * newer messages while scrolling, the app update flow, contest card clicks and
 * shared team clicks.
 */
abstract class BaseChatWindowPresenter<T>(
    protected val chatFeature: IChatFeature,
    protected val linkPreviewFeature: LinkPreviewFeature,
    protected val deepLinkingFeature: DeepLinkingFeature,
    internal val leagueListingFeature: LeagueListingFeature,
    protected val appFeature: AppFeature,
    internal val socialFeature: SocialFeature,
    internal val resourceProvider: ResourceProvider,
    private val reactBridgeFeature: ReactBridgeFeature
) : BasePresenter<T>(),
    IChatWindowHandler,
    IMessageHandler,
    GroupChatSwipeController.IMessageSwipeHandler,
    DreamRecyclerView.ScrollListener,
    IChatInputBarHandler,
    PopupItemClickListener, KeyboardBackListener,
    IReactionBottomSheetListener where T : IChattableVM {
    /**
     * Kept outside both disposable containers, so each call to subscribeForChannelEvent replaces
     * this reference and clearDataIfAny disposes whichever subscription it currently holds.
     */
    private var channelEventDisposable: Disposable? = null

    /**
     * Stays null until onChannelLoaded runs, so most actions below return early or do nothing
     * until a channel has been resolved.
     */
    internal var chatChannel: IChatChannel? = null
        private set

    /**
     * Set in initializeVM from TimeProvider at the moment the page VM is built.
     */
    var chatOpenedTimestamp: Long = 0
    /**
     * Holds the URL whose preview is on screen. It is set only when a preview fetch succeeds and
     * is compared in onUserMessageTyping, so more typing around the same link does not fetch it
     * again.
     */
    var currentUrl: String? = null
        private set
    /**
     * Drives getChatCloseSelection and getChatRetentionType, which report how the chat was closed.
     */
    protected var isChatMinimiseClicked = false
    var isGroupLeaderBoardDeeplink = false
        private set
    /**
     * Target of onReactionSelected and the onActionMode* handlers. It is set by a long press or a
     * double tap and cleared in onReactionPopUpDismiss.
     */
    var longPressedMessage: ChatMessageVM? = null
        private set
    /**
     * Flag to check if top pagination fetch API can be hit or not.
     */
    var isTopPaginationEnable: Boolean = false
        /**
         * Cleared again in onInitialLoadMessageSuccess unless the first page came back full, which
         * means older messages may exist.
         */
        internal set
    /**
     * Guards against overlapping fetches. Each load sets it on subscribe and clears it on success
     * or failure, while onRecyclerScrollStateChanged and onReplyMessageClicked check it before
     * starting another fetch.
     */
    var isPaginationMessageLoadingInProgress = false
        internal set

    /**
     * Incremented once for each MESSAGE_SENT event in handleMessageSentResponse and reset to 0 in
     * onDestroy.
     */
    var numberOfMessagesSent: Int = 0
        private set

    /**
     * Holds only the latest link preview fetch, so resetUrlData can cancel a preview still in
     * flight before a new one starts.
     */
    var urlPreviewDisposable: Disposable? = null
    var user: IChatUser? = null
        private set
    /**
     * Keyed by the message's localId. handleMessageSentEvent adds an entry on PENDING, and
     * onMessageSent or onMessageSentError removes it, so it holds only messages still waiting for
     * the server.
     */
    val pendingMessageVMMap = HashMap<String, ChatMessageVM>()
    /**
     * Given linkPreviewFeature seen as ChatEventFeature. Its chatChannel is kept in step with this
     * presenter's by setChatChannel.
     */
    internal val chatEventHelper = ChatEventHelper(linkPreviewFeature as ChatEventFeature)
    internal val chatWindowMessagingHelper = ChatWindowMessagingHelper()
    /**
     * Both helpers are built through their closure objects on first access, not when the presenter
     * is constructed.
     */
    private val dynamicContestCardHelper: DynamicContestCardHelper by lazy(BaseChatWindowPresenterDynamicContestCardHelperClosure2)
    private val automaticContestHelper: AutomaticContestHelper by lazy(BaseChatWindowPresenterAutomaticContestHelperClosure2)

    /**
     * True when the automatic contest helper allows the group leaderboard entry point for the
     * current channel, or for no channel at all.
     */
    protected fun shouldShowGlEntryPoint(): Boolean {
        return automaticContestHelper.shouldStartAutomaticContestFeature(chatChannel)
    }

    /**
     * Both limits must hold. With a maximum of 50, a channel of 50 members qualifies and one of 51
     * does not, whatever the leaderboard flag says.
     */
    fun isGroupLeaderBoardEnable(memberCount: Int): Boolean {
        return memberCount <= socialFeature.getMaxGroupMemberCount() && socialFeature.isLeaderBoardEnabled()
    }

    fun shouldShowNotification(groupId: String): Boolean {
        return automaticContestHelper.shouldShowNotification(groupId, chatChannel)
    }

    /**
     * The getter swaps in a fresh CompositeDisposable once the current one is disposed, so after
     * clearDataIfAny() disposes it, the next loadChannel() still has a live container to add to
     * instead of one that drops new subscriptions.
     */
    private var chatCompositeDisposable: CompositeDisposable = CompositeDisposable()
        get() {
            if (field.isDisposed) {
                field = CompositeDisposable()
            }
            return field
        }

    /**
     * Reads pageVM on every access, so it is only usable after postPageVM has stored the page VM.
     */
    internal val chatWindowVM: BaseChatWindowVM
        get() = pageVM.baseChatWindowVM

    /**
     * Flag represents if all messages are fetched & loaded into the memory.
     */
    var isLastPageInMemory = true
        internal set

    /**
     * Like chatWindowVM, this resolves the input bar VM from pageVM on each access.
     */
    protected val chatInpurbarVM: ChatWindowInputBarVM
        get() = pageVM.chatInputbarVM()
    /**
     * True until the first initial load succeeds. It gates the DataViewEvents posted around that
     * first load, so later reloads post none of them.
     */
    var isInitialLoading = true
        private set


    fun getChatWindowVM(t: T): BaseChatWindowVM {
        return t.baseChatWindowVM
    }


    /**
     * Updates the presenter and the event helper together, so analytics always refer to the
     * channel on screen.
     */
    private fun setChatChannel(chatChannel: IChatChannel) {
        this.chatChannel = chatChannel
        chatEventHelper.chatChannel = chatChannel
    }

    /**
     * Exposes the base presenter's container, not the channel-scoped chatCompositeDisposable that
     * clearDataIfAny resets.
     */
    val presenterDisposable: CompositeDisposable
        get() {
            return compositeDisposable
        }

    /**
     * Captures whatever chatChannel holds on first access. If it is read before a channel loads,
     * the helper keeps a null channel.
     */
    val teamShareEventsHelper by lazy { TeamShareEventsHelper(socialFeature, chatChannel) }
    /** map containing id -> index of the message **/
    internal val messageMap = HashMap<Long, Long>()

    /**
     * Routed through TimeProvider, not the system clock directly, so every caller of this method
     * shares one time source.
     */
    fun getCurrentTime(): Long {
        return TimeProvider.currentTimeMillis()
    }

    /**
     * Reads the leaderboard deep link flag from the flow state before the subclass builds its VM,
     * so getVM can already see it.
     */
    override fun initializeVM(): T {
        isGroupLeaderBoardDeeplink =
            (flowState as? GroupChatFlowState)?.isOpenGroupLeaderBoard() ?: false

        val vM = getVM()
        chatOpenedTimestamp = getCurrentTime()
        return vM
    }

    /**
     * super.postPageVM runs first because chatWindowVM and chatInpurbarVM read pageVM. Only after
     * that does the channel load start and the default reactions get added.
     */
    override fun postPageVM(pageVM: T) {
        super.postPageVM(pageVM)
        // loadChannel initializes and loads channel.
        loadChannel(pageVM.baseChatWindowVM)
        // when opening new chat window, add the default reaction set
        chatWindowVM.reactions.addAll(socialFeature.getDefaultReactions())

        // Listens for join updates from the React side and forwards them to the view for as long
        // as the presenter lives.
        rnJoinCallbackForUiUpdate()
    }

    /**
     * The subclass builds its page VM here, and initializeVM returns it unchanged.
     */
    abstract fun getVM(): T

    /**
     * Performs a full reload: it disconnects, clears typed text, the link preview, the message
     * list with its messageMap and any reply draft, then runs loadChannel again. messageMap must
     * be cleared together with the list, or reaction lookups would point at rows that no longer
     * exist.
     */
    fun refreshChannel() {
        chatFeature.disconnectChat()
        chatInpurbarVM.typedText = ""
        resetUrlData()
        chatWindowVM.clearMessages()
        messageMap.clear()
        chatInpurbarVM.resetReplyMessage()
        loadChannel(chatWindowVM)
    }

    /**
     * Tears down everything tied to the previous channel. After clear and dispose, the
     * chatCompositeDisposable getter hands back a new container on its next read.
     */
    private fun clearDataIfAny() {
        chatChannel?.destroyChannel()
        channelEventDisposable?.dispose()
        chatCompositeDisposable.clear()
        chatCompositeDisposable.dispose()
    }

    /**
     * When offline it only shows the error state and makes no calls. Otherwise it tears down the
     * old channel, connects, stores the chat user and switches to the subclass's channel
     * observable before handing the result to onChannelLoaded. doOnTerminate sits before flatMap,
     * so it hides the progress bar when the connect stream ends, not when the channel stream ends.
     */
    fun loadChannel(pageVM: BaseChatWindowVM) {
        if (!socialFeature.isOnline()) {
            pageVM.shouldShowErrorState.set(true)
            showHideProgressBar(false)
            return
        }
        clearDataIfAny()
        // Read after clearDataIfAny has disposed the old container, so the getter returns a new
        // one and the subscription is not dropped.
        val compositeDisposable = chatCompositeDisposable
        compositeDisposable.add(
            chatFeature.connectChat()
                .doOnSubscribe { showHideProgressBar(true) }
                .doOnNext { user = it as IChatUser }
                .doOnTerminate { showHideProgressBar(false) }
                .flatMap { getChannelObservable() }
                .subscribe({ this.onChannelLoaded(it, pageVM) }, BaseChatWindowPresenterLoadChannelClosure6(pageVM, this)::invoke)
        )
    }

    /**
     * Provides the channel for this screen type, such as a direct message or a group. loadChannel
     * subscribes to it only after connectChat has emitted.
     */
    abstract fun getChannelObservable(): Observable<IChatChannel>

    /**
     * Empty string when there is no flow state.
     */
    val sourceFromFlowState: String
        get() = (flowState?.flowState)?.toString() ?: ""

    /**
     * The channel must be stored before onChannelReady runs, because the subclass hook and the
     * helpers it calls read chatChannel.
     */
    fun onChannelLoaded(
        chatChannel: IChatChannel,
        pageVM: BaseChatWindowVM
    ) {
        setChatChannel(chatChannel)
        onChannelReady(chatChannel, pageVM)
    }

    /**
     * Hook for subclasses to start their work once the channel exists. The base version does
     * nothing.
     */
    open fun onChannelReady(chatChannel: IChatChannel, vm: BaseChatWindowVM) {
    }

    /**
     * Passes the event name on to chatEventHelper, which uses it for the analytics events it sends
     * later.
     */
    fun setEventName(eventName: String) {
        eventName?.let { chatEventHelper.setEventName(it) }
    }

    /**
     * Clears the event name by handing chatEventHelper null.
     */
    fun resetEventName() {
        chatEventHelper.setEventName(null)
    }

    /**
     * A value of -1 means no background time is pending. onStop records one, and
     * checkForMessageChanges uses it once and then resets it.
     */
    private var chatBackgroundTimestamp: Long = -1





  /**
   * Posts only while isInitialLoading is still true. The success path calls it before setting that
   * flag to false, so the event still fires on the first load.
   */
  private fun stopPerformanceEvent() {
    if (isInitialLoading) {
      postDataViewEvent(DataViewEvent(403, null))
    }
  }

  /**
   * Loads the newest page of messages into the list. With isHardRefresh, which the
   * scroll-to-bottom button uses, it scrolls and shows the bottom pagination loader. Without it,
   * the screen relies on the full progress bar and the error state. On success it also subscribes
   * the live event streams.
   */
  fun loadInitialMessages(
    chatChannel: IChatChannel,
    baseChatWindowVM: BaseChatWindowVM,
    isHardRefresh: Boolean
  ) {
    chatCompositeDisposable.add(
      chatChannel.initializeChannel()
        .doOnSubscribe {
          if (isInitialLoading) {
            postDataViewEvent(DataViewEvent(401, null))
          }
          // Set before the fetch starts so scroll-triggered pagination stays idle while the list
          // is being replaced.
          isPaginationMessageLoadingInProgress = true
          if (isHardRefresh) {
            scrollToBottom()
            chatWindowVM.bottomPaginationVM.setLoading(true)
          }
        }
        .flatMap { isChannelInitialized: Boolean ->
          if (isChannelInitialized) {
            // The result replaces the whole list in onInitialLoadMessageSuccess, not just appends
            // to it.
            chatWindowMessagingHelper.fetchInitialMessages(
              chatChannel,
              this,
              user?.userId ?: "", resourceProvider, socialFeature.initSettings, true
            )
          } else {
            // A channel that did not initialize is turned into an error here, so the failure
            // branch shows the error state. Because a plain Throwable is not an ErrorModel, no
            // load-failed analytics event is sent.
            Observable.error<List<ChatMessageVM>>(Throwable())
          }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ messageList ->
          if (isInitialLoading) {
            postDataViewEvent(DataViewEvent(402, null))
          }
          if (!isHardRefresh) {
            showHideProgressBar(false)
          } else {
            chatWindowVM.bottomPaginationVM.setLoading(false)
          }
          // Messages are placed first and live streams subscribed afterwards, so incoming messages
          // are appended below the loaded page.
          onInitialLoadMessageSuccess(messageList)
          subscribeMessageEvent()
          subscribeMessageReactionEvent()
          stopPerformanceEvent()
          subscribeForChatEvent()
          // Cleared last so that stopPerformanceEvent, called just above, still sees the first
          // load.
          isInitialLoading = false
        }, {
          if (isInitialLoading) {
            postDataViewEvent(DataViewEvent(402, null))
          }
          // Cleared on failure so that a later scroll or retry can start another fetch.
          isPaginationMessageLoadingInProgress = false
          if (!isHardRefresh) {
            showHideProgressBar(false)
            baseChatWindowVM.shouldShowErrorState.set(true)
          } else {
            baseChatWindowVM.bottomPaginationVM.setLoading(false)
          }
          it.printStackTrace()
          // Only ErrorModel failures carry the details this analytics event needs, and the chat
          // URL is taken from the flow state when it is a BaseChatFlowState.
          if (it is ErrorModel) {
            chatEventHelper.sendMessageLoadFailedEvent(
              it,
              (flowState as? BaseChatFlowState)?.chatUrl
            )
          }
          // The message shown to the user comes from deepLinkingFeature's mapping of the failure.
          postError(deepLinkingFeature.mapError(it))
          stopPerformanceEvent()
        }))
  }

  /**
   * Appends live messages for this channel only, and only while the list reaches the newest
   * message. If the user has jumped back into older history, new messages are not appended; they
   * appear once the newest page is loaded again. Each one also marks the channel as read.
   */
  fun subscribeMessageEvent() {
    compositeDisposable.add(chatFeature.subscribeMessageEvents().subscribe {
      if (it.channelUrl == chatChannel?.channelUrl && isLastPageInMemory) {
        markMessagesAsRead()
        addListOfMessages(
          listOf(
            chatWindowMessagingHelper.getMessageVM(
              it.newMessage,
              this,
              resourceProvider, user?.userId ?: ""
            )
          ), ListDirection.BOTTOM, chatWindowVM, false
        )
      }
    })
  }

  /**
   * A MESSAGE_FILL event brings a batch of messages, which is converted and appended at the
   * bottom. If chatChannel or its chatDataEvents is null, nothing is subscribed.
   */
  private fun subscribeForChatEvent() {
    chatChannel?.chatDataEvents?.subscribe({
      if (it.event == ChatEvent.MESSAGE_FILL) {
        markMessagesAsRead()
        addListOfMessages(
          chatWindowMessagingHelper.convertToMessageVM(
            it.messages, this, resourceProvider, user?.userId ?: ""
          ),
          ListDirection.BOTTOM, chatWindowVM, false
        )
      }
    })?.let {
      compositeDisposable.add(it)
    }
  }

  /**
   * Applies reaction changes made by others to loaded messages. The user's own changes are already
   * applied from the results of addNewReaction, removeReaction and updateExistingReaction.
   */
  fun subscribeMessageReactionEvent() {
    compositeDisposable.add(chatFeature.subscribeMessageReactionEvent().subscribe {
      // Reactions made by the current user are skipped
      if (it.channelUrl == chatChannel?.channelUrl && user != null && user?.userId != it.reactionEvent.userId) {
        // messageMap gives the message's timestamp and getMessageIndex finds the row. Reactions on
        // messages that are not loaded are ignored.
        messageMap[it.reactionEvent.messageId]?.let { timestamp ->
          chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, timestamp).second?.let { message ->
            onReactionUpdateReceived(message, it)
          }
        }
      }
    })
  }

  /**
   * Acts only on messages backed by an SDK message. When applyReactionEvent reports a change, the
   * reaction row is rebuilt from the message's full reaction state; for example a "like" key with
   * users u1 and u2 becomes one ChatReactionModel("like", [u1, u2]).
   */
  fun onReactionUpdateReceived(
    vm: ChatMessageVM,
    event: MessageReactionEvent
  ) {
    (vm.iMessage as? BaseChatMessage)?.let { chatMessage ->
      chatMessage.sendbirdBaseMessage?.let { sbMessage ->
        if (sbMessage.applyReactionEvent(event.reactionEvent)) {
          val chatReactionModels: MutableList<ChatReactionModel> = ArrayList()
          sbMessage.reactions.forEach { reaction: Reaction ->
            chatReactionModels.add(
              ChatReactionModel(reaction.key, reaction.userIds.toList())
            )
          }
          vm.reactions.setList(
            ChatReactionData(chatReactionModels, user?.userId))
        }
      }
    }
  }

  /**
   * Typing events go into the channel-scoped container, so they stop when clearDataIfAny runs for
   * a channel change.
   */
  fun observeTypingEvents(channel: IChatChannel) {
    val typingEventHandler = BaseChatWindowPresenterObserveTypingEventsClosure(channel, this)
    chatCompositeDisposable.add(chatFeature.subscribeTypingEvent().subscribe {
      typingEventHandler.invoke(it)
    })
  }

    fun subscribeForChannelEvent() {
        // Events naming zero or several channels are ignored, as are any that arrive before
        // chatChannel is set.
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

    /**
     * Returns whether the container accepted the subscription. Connection errors go to a separate
     * closure, so the stream's error does not reach the presenter's error handling.
     */
    fun subscribeForConnectionEvents(pageVM: BaseChatWindowVM): Boolean {
        val onConnectionEvent = BaseChatWindowPresenterSubscribeForConnectionEventsClosure(pageVM, this)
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
        // The error state is cleared first, so a failed send can show it again through its own
        // error handler.
        chatWindowVM.shouldShowErrorState.set(false)
        // When the list does not reach the newest message, the latest page is loaded and the list
        // replaced before the send, so the new message lands below a list that runs to the bottom.
        return if (isLastPageInMemory.not()) {
            getInitialMessageLoadObservable(chatChannel).map {
                onInitialLoadMessageSuccess(it)
                true
            }
        } else {
            Observable.just(true)
        }
    }

    /**
     * Returns at once without a channel, a user or a live connection. Otherwise it stops the
     * typing indicator, reads any reply draft, and sends once loadInitialMessagesObservable has
     * made sure the list reaches the newest message.
     */
    fun sendTextMessage(
        message: String,
        urlPreview: LinkPreview?
    ) {
        if (chatChannel == null || user == null || !chatFeature.isConnected) return
        this.chatChannel!!.sendTypingEvent(false)
        val replyMessage = chatInpurbarVM.currentReplyToMessage.get().let {
            it?.replyToMessage?.serialize()
        }
        // For example, replying to a message gives a serialized reply and the type
        // "REPLY_MESSAGE". A plain message gets an empty type and a null reply.
        val replyMessageType = if (replyMessage != null) "REPLY_MESSAGE" else ""
        getCompositeDisposable().add(
            loadInitialMessagesObservable(chatChannel!!).flatMap {
                chatChannel!!.sendTextMessage(
                    message,
                    urlPreview,
                    replyMessageType,
                    chatInpurbarVM.currentReplyToMessage.get().let {
                        it?.replyToMessage?.serialize()
                    }
                )
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Each event the send emits, whether pending, sent or error, goes through
                // handleMessageSentResponse.
                it?.let { event -> handleMessageSentResponse(event) }
            }, {
                // The error state appears only when the list is empty, so a failed send does not
                // hide messages already shown.
                chatWindowVM.shouldShowErrorState.set(chatWindowVM.messages.isEmpty())
            })
        )
    }

    /**
     * Settles the pending row created at PENDING time: it marks it SENT, passes a file's URL to it
     * and swaps in the server's IMessage before dropping the map entry. The image-uploaded event
     * fires for any image FileMessage, whether or not a pending row was found.
     */
    fun onMessageSent(message: IMessage) {
        message.let { it ->
            if (pendingMessageVMMap[it.localId] != null) {
                pendingMessageVMMap[it.localId]?.let {
                    it.getMessageState().set(ChatMessageState.SENT)
                    if (message is FileMessage) {
                        it.setShareImageUrl(message.fileUrl ?: "")
                    }
                    it.setIMessage(message)
                }
                pendingMessageVMMap.remove(it.localId)
            }
            if (it is FileMessage && it.isImageFile) {
                chatEventHelper.trackChatImageUploadedEvent(getSourceNameFromFlowState(), it.message.isNullOrEmpty().not())
            }
            hideUnreadCountText()
        }
    }

    /**
     * Looks for the pending row in the section keyed by the end of the message's day and adds it
     * there. The map entry is dropped whether or not a row was found.
     */
    fun onMessageSentError(message: IMessage) {
        message.let { it ->
            if (pendingMessageVMMap[it.localId] != null) {
                pendingMessageVMMap[it.localId]?.let { vm ->
                    val day = ChatDateHelper.endOfDay(it.messageTimestamp)
                    val section = chatWindowVM.getSection(ChatMessageSectionKey(day.toLong()))
                    chatWindowVM.messages.add(section, vm)
                }
            }
            pendingMessageVMMap.remove(it.localId)
        }
    }

    /**
     * The helper inserts the messages and returns a number that, plus the batch size, gives the
     * scroll target; a return of 40 with 2 new messages scrolls to 42. Incoming batches scroll
     * only while the list reaches the newest message. Messages the user sent and initial loads
     * always scroll to the bottom and hide the jump button.
     */
    fun addListOfMessages(
        messageList: List<ChatMessageVM>,
        listDirection: ListDirection,
        chatWindowVM: BaseChatWindowVM,
        fromUserSendingMessage: Boolean
    ) {
        val isAddingToBottom = chatWindowMessagingHelper.addListOfMessages(messageList, listDirection, chatWindowVM, messageMap)
        if (fromUserSendingMessage.not() && listDirection != ListDirection.INITIAL) {
            if (isLastPageInMemory) {
                // Pass the bottommost message index for scrolling
                scrollToBottom(isAddingToBottom + messageList.size)
            }
        } else {
            scrollToBottom()
            updateScrollBottomButtonVisibility(false)
        }
    }

    /**
     * Runs only when the chat is connected, initSettings is on, a background time is stored and a
     * channel exists. It fetches changes since that time and refreshes reactions on the messages
     * that are loaded.
     */
    internal fun checkForMessageChanges() {
        if (chatFeature.isConnected && socialFeature.initSettings) {
            val sbChatChannel = chatChannel
            if (chatBackgroundTimestamp != -1L && sbChatChannel != null) {
                // Fetch changes of known messages since the stored timestamp and refresh their reactions
                chatWindowMessagingHelper.fetchMessagesChanges(sbChatChannel, chatBackgroundTimestamp, socialFeature.initSettings)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ messages ->
                        messages.forEach { item ->
                            messageMap[item.messageId]?.let {
                                val messageIndex = chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, it)
                                val iMessage = messageIndex.second
                                // Messages whose id is not in messageMap, or whose row is no
                                // longer found, are skipped.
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
        // Reset even when the fetch was skipped, so an old background time is never reused after a
        // later resume.
        chatBackgroundTimestamp = -1L
    }

    /**
     * Runs for every event of a send. A sent message increments the counter and sends analytics,
     * the reply draft is cleared after any event, and error events are reported and, in most
     * cases, shown to the user.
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
        chatInpurbarVM.resetReplyMessage()
        event.error?.let {
            if (event.event == MessageEvent.ERROR) {
                // The first matching branch wins, so a moderated image sends only the moderation
                // event and not the upload-failed event as well.
                when {
                    it.error.message == "Your image was detected as spam and removed. Please upload another image." -> chatEventHelper.trackChatImageModeratedEvent(getSourceNameFromFlowState())
                    it.error.code != "800180" -> chatEventHelper.trackChatImageUploadFailedEvent(getSourceNameFromFlowState())
                }
                // Flood protection errors are reported to analytics but not shown to the user. The
                // code is compared as a string because the error model carries string codes.
                if (it.error.code != chatFeature.floodProtectionErrorCode.toString()) {
                    postError(it.error.msgText)
                }
                chatEventHelper.sendMessageSendingFailedEvent(
                    it,
                    (flowState as? BaseChatFlowState)?.chatUrl
                )
            }
        }
    }

    /**
     * Chat flow states supply the screen they were opened from. Any other flow state gives its own
     * name, and a missing one gives an empty string.
     */
    fun getSourceNameFromFlowState(): String {
        return when (flowState) {
            is OneToOneChatFlowState, is GroupChatFlowState -> (flowState as BaseChatFlowState).screenOpenedFrom
            else -> flowState?.flowState?.toString() ?: ""
        }
    }

    /**
     * Only direct and group chat flow states carry a contest chat type. Anything else reports
     * "none".
     */
    private fun getContestChatType(): String {
        return when (flowState) {
            is OneToOneChatFlowState -> (flowState as OneToOneChatFlowState).contestChatType
            is GroupChatFlowState -> (flowState as GroupChatFlowState).contestChatType
            else -> "none"
        }
    }

    /**
     * PENDING creates a row, registers it under its localId and appends it as a user-sent message,
     * so the list scrolls to it. SENT and ERROR settle that row, and any other event is ignored.
     */
    private fun handleMessageSentEvent(event: ChatChannelMessageEvent) {
        event.message?.let { message ->
            when (event.event) {
                MessageEvent.PENDING -> {
                    val messageVM =
                        chatWindowMessagingHelper.getMessageVM(message, this,
                            resourceProvider, user?.userId.orEmpty())
                    messageVM.getMessageState().set(ChatMessageState.PENDING)
                    pendingMessageVMMap[message.localId] = messageVM
                    addListOfMessages(
                        listOf(messageVM),
                        ListDirection.BOTTOM,
                        chatWindowVM,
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
        postDataViewEvent(DataViewEvent(1, true))
    }

    /**
     * Posts the same scroll event as above but carries the given number as its payload.
     */
    private fun scrollToBottom(duration: Int = 0) {
        postDataViewEvent(DataViewEvent(1, duration))
    }

    /**
     * Builds the plural text from the channel's unread count. A count of 0 or less clears the text
     * to an empty string.
     */
    fun updateUnreadCount(chatChannel: IChatChannel, pageVM: BaseChatWindowVM) {
        val unreadMessageCount = chatChannel.unreadMessageCount
        if (unreadMessageCount > 0) {
            pageVM.unreadCountString =
                resourceProvider.getQuantityString(
                    R.plurals.string_specific_unread_count,
                    unreadMessageCount,
                    unreadMessageCount.formatCount()
                )
        } else {
            pageVM.unreadCountString =
                ""
        }
    }

    fun markMessagesAsRead() {
        this.chatChannel?.markMessagesAsRead()
    }

    /**
     * With the standardised recommended profile flag on, it also disconnects and destroys the
     * channel here. The draft is saved before clearDataIfAny, which destroys the channel but
     * leaves chatChannel set.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (socialFeature.isStandardisedRecommendedProfile()) {
            chatFeature.disconnectChat()
            this.chatChannel?.destroyChannel()
        }
        saveUnsentMessagesIfAny()
        numberOfMessagesSent = 0
        urlPreviewDisposable?.dispose()
        clearDataIfAny()
    }

    /**
     * A newly typed URL replaces the preview unless a reply is being composed, the same URL keeps
     * its preview, and text with no URL clears it. Every change to non-blank text sends typing
     * true, and blank text sends typing false.
     */
    override fun onUserMessageTyping(message: CharSequence) {
        if (message.isNotBlank()) {
            val url = findFirstUrl(message.toString())
            if (url != null && url != currentUrl) {
                resetUrlData()
                if (chatInpurbarVM.currentReplyToMessage.get() == null) {
                    manageUrlData(
                        url,
                        chatWindowVM
                    )
                }

            } else if (url == null) {
                resetUrlData()
            }


            this.chatChannel?.sendTypingEvent(true)
        } else {
            this.chatChannel?.sendTypingEvent(false)
            resetUrlData()
        }
    }

    // Event 2 opens the photo selection
    override fun onAddImageClick() {
        chatEventHelper.trackImageUploadInitiatedEvent(getSourceNameFromFlowState())
        // From Android 11 (API 30) on, the picker opens without asking for storage permission.
        // Older versions ask first and show an error if permission is refused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            postDataViewEvent(DataViewEvent(2, null))
        } else {
            getCompositeDisposable().add(chatFeature.requestStoragePermission()
                .subscribe { result ->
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

    /**
     * When a channel already exists, only the messages are reloaded, with the full progress bar.
     * Otherwise the whole channel is reconnected through refreshChannel.
     */
    override fun onRetryClick() {
        chatWindowVM.shouldShowErrorState.set(false)
        val chatChannel = this.chatChannel
        if (chatChannel != null) {
            showHideProgressBar(true)
            loadInitialMessages(
                chatChannel,
                chatWindowVM,
                false
            )
        } else {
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

    /**
     * Does nothing without a long-pressed message or when the user picks the reaction they already
     * have on it. Any other pick is tracked and then added or swapped in.
     */
    override fun onReactionSelected(reaction: ReactionModel) {
        val messageVM = longPressedMessage ?: return
        if (messageVM.reactions.reactions.firstOrNull { (it as ChatReactionItemVM).reaction.get()?.key == reaction.key }?.isSelfReaction?.get() == true) {
            //Return if user selects the previous selected emoji back again
            return
        }
        sendChatReactionSelectedEvent(messageVM, reaction)
        checkForReactionAddOrUpdate(messageVM, reaction, "chat_reaction_menu")
    }

    fun sendChatReactionSelectedEvent(vm: ChatMessageVM, reaction: ReactionModel) {
        chatEventHelper.sendChatReactionSelectedEvent(
            vm.iMessage.messageId,
            vm.iMessage.customType,
            vm.iMessage.senderId,
            reaction.key
        )
    }

    /**
     * A user keeps at most one reaction per message. If they already have one, it is swapped, so
     * picking "laugh" while holding "like" calls updateExistingReaction(vm, "like", "laugh");
     * otherwise the new key is added.
     */
    fun checkForReactionAddOrUpdate(
        vm: ChatMessageVM,
        reaction: ReactionModel,
        source: String
    ) {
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


    /**
     * When the list already reaches the newest message it just scrolls. Otherwise it reloads the
     * newest page as a hard refresh, which replaces the list.
     */
    override fun onScrollBottomButtonClick() {
        chatChannel?.let {
            if (isLastPageInMemory) {
                scrollToBottom()
            } else {
                loadInitialMessages(it, chatWindowVM, true)
            }
            chatEventHelper.trackJumpToBottomClickedEvent()
        }
    }


    /**
     * Creates a message reaction and submits the event for tracking.
     */
    fun addNewReaction(vm: ChatMessageVM, reactionKey: String, source: String) {
        val chatChannel = chatChannel ?: return
        // Messages not backed by an SDK message cannot take reactions, so the method returns
        // without a call.
        val sendbirdMessage = (vm.iMessage as BaseChatMessage).sendbirdBaseMessage
                ?: return
        compositeDisposable.add(chatChannel.addMessageReaction(sendbirdMessage,
                reactionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { event: ReactionEvent ->
                            onReactionUpdateReceived(vm, MessageReactionEvent(chatChannel.channelUrl, event))
                            chatEventHelper.sendChatReactionAddedEvent(vm.iMessage.messageId, vm.reactions.count.get() ?: 0, vm.iMessage.senderId, reactionKey, source)
                        },
                        { it: Throwable ->
                            val errorH = socialFeature.getErrorModel(it)
                            // Failures are only reported to analytics with the action "add". The
                            // row is left as it was.
                            chatEventHelper.sendChatReactionFailedEvent(vm.iMessage.messageId, "add", reactionKey, source, errorH.error.msgCode, errorH.error.msgText)
                        }
                ))
    }

    fun removeReaction(vm: ChatMessageVM, reactionKey: String, source: String) {
        val chatChannel = chatChannel ?: return
        val sendbirdMessage = (vm.iMessage as BaseChatMessage).sendbirdBaseMessage
                ?: return
        // Same flow as addNewReaction, but removing the key. Failures are reported with the action
        // "Remove".
        compositeDisposable.add(chatChannel.removeMessageReaction(sendbirdMessage,
                reactionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { event: ReactionEvent ->
                            onReactionUpdateReceived(vm, MessageReactionEvent(chatChannel.channelUrl, event))
                            chatEventHelper.sendChatReactionRemovedEvent(vm.iMessage.messageId, vm.reactions.count.get() ?: 0, vm.iMessage.senderId, reactionKey, source)
                        },
                        { it: Throwable ->
                            val errorH = socialFeature.getErrorModel(it)
                            chatEventHelper.sendChatReactionFailedEvent(vm.iMessage.messageId, "Remove", reactionKey, source, errorH.error.msgCode, errorH.error.msgText)
                        }
                ))
    }

    fun updateExistingReaction(vm: ChatMessageVM, existingReactionKey: String, newReactionKey: String, source: String) {
        val chatChannel = chatChannel ?: return
        val sendbirdMessage = (vm.iMessage as BaseChatMessage).sendbirdBaseMessage
                ?: return
        // Removes the old key, runs the closure on the SDK message, then adds the new key. Only
        // the add result is applied to the row, and a failure at either step is reported as "edit"
        // with the new key.
        compositeDisposable.add(chatChannel.removeMessageReaction(sendbirdMessage, existingReactionKey)
                .doOnNext(BaseChatWindowPresenterUpdateExistingReactionClosure1x1x1(sendbirdMessage))
                .flatMap(BaseChatWindowPresenterUpdateExistingReactionClosure1x1x2(chatChannel, sendbirdMessage, newReactionKey)::invoke)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onReactionUpdateReceived(vm, MessageReactionEvent(chatChannel.channelUrl, it))
                    chatEventHelper.sendChatReactionEditedEvent(vm.iMessage.messageId, vm.iMessage.senderId, existingReactionKey, newReactionKey, source)
                },
                        {
                            val errorH = socialFeature.getErrorModel(it)
                            chatEventHelper.sendChatReactionFailedEvent(vm.iMessage.messageId, "edit", newReactionKey, source, errorH.error.msgCode, errorH.error.msgText)
                        }
                ))
    }

    /**
     * Opens the GIF and sticker selector through a view event and tracks that it opened.
     */
    override fun onAddGIFClick() {
        postDataViewEvent(DataViewEvent(30, null))
        chatEventHelper.trackMediaSelectorOpened()
    }

    /**
     * Fetches the newest page while showing the bottom loader and scrolling down. The loading
     * flags are cleared on success or error, and because observeOn comes first, those callbacks
     * run on the main thread.
     */
    fun getInitialMessageLoadObservable(chatChannel: IChatChannel): Observable<List<ChatMessageVM>> {
        return chatWindowMessagingHelper.fetchInitialMessages(chatChannel, this as IMessageHandler,
                user?.userId ?: "", resourceProvider, socialFeature.initSettings, true)
                .doOnSubscribe {
                    isPaginationMessageLoadingInProgress = true
                    chatWindowVM.bottomPaginationVM.loading = true
                    scrollToBottom()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    isPaginationMessageLoadingInProgress = false
                    chatWindowVM.bottomPaginationVM.loading = false
                }.doOnError {
                    isPaginationMessageLoadingInProgress = false
                    chatWindowVM.bottomPaginationVM.loading = false
                }
    }

    /**
     * Replaces the list with the given page, clearing messageMap with it, and marks the list as
     * reaching the newest message. Top pagination is enabled only when the page came back full;
     * with a page size of 30, 30 messages enable it and 12 do not.
     */
    fun onInitialLoadMessageSuccess(messages: List<ChatMessageVM>) {
        isLastPageInMemory = true
        /*
         * Mark it false as initial load has been completed.
         */
        isPaginationMessageLoadingInProgress = false
        markMessagesAsRead()
        chatWindowVM.clearMessages()
        messageMap.clear()
        addListOfMessages(messages, ListDirection.INITIAL, chatWindowVM, true)
        isTopPaginationEnable =
            messages.size == chatChannel?.messageResultPageSize
        updateScrollBottomButtonVisibility(false)
        if (chatWindowVM.messages.isNotEmpty()) {
            postDataViewEvent(DataViewEvent(3, true))
        }
    }

    /**
     * currentUrl is set only when the preview fetch succeeds. A failure clears the preview so a
     * broken link shows nothing.
     */
    fun manageUrlData(url: String, chatWindowVM: BaseChatWindowVM) {
        val disposable =
            linkPreviewFeature.fetch(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    currentUrl = url
                    chatInpurbarVM.currentUrlPreview.set(
                        UrlPreviewVM(
                            it,
                            null
                        )
                    )
                }, { t ->
                    resetUrlData()
                    t.printStackTrace()
                })
        urlPreviewDisposable = disposable
    }

    /**
     * Sets the text to null, whereas updateUnreadCount uses an empty string when there are no
     * unread messages.
     */
    fun hideUnreadCountText() {
        chatWindowVM.unreadCountString = null
    }


    override fun onLinkClicked(url: String) {
        openScreenUsingDeeplink(url)
    }

    /**
     * A channel of unknown type counts as "dm_chat". When the group leaderboard entry point is
     * allowed and the group is small enough, a contest type popup is shown; otherwise the single
     * contest flow starts directly.
     */
    override fun onCreateContestClick() {
        postDataViewEvent(DataViewEvent(31, null))
        chatInpurbarVM.currentUrlPreview.set(null)
        val isGroupChannel = automaticContestHelper.isGroupChannel(chatChannel)
        val source =
            if (isGroupChannel == true) "group_chat" else "dm_chat"
        val isGlFeatureEnable = chatChannel?.let {
            isGroupLeaderBoardEnable(it.participantCount)
        }

        if (shouldShowGlEntryPoint() && isGlFeatureEnable == true) {
            chatEventHelper.trackCreateContestButtonTappedEvent(
                source,
                automaticContestHelper.isGroupAdmin(chatChannel)
            )
            // Building the popup also advances the new-tag counter through shouldShowNewTag.
            val items = automaticContestHelper.showContestTypePopup(resourceProvider, this, shouldShowNewTag())
            postDataViewEvent(DataViewEvent(37, items))
        } else {
            chatEventHelper.trackCreateContestButtonTappedEvent(source, null)
            startCreateContestFlow()
        }
    }

    /**
     * Opens the match picker. Group chats pass no next screen and DMs pass 2, each with its own
     * title and source, and the suggested contest name is the channel name cleaned by
     * getSanitizedString.
     */
    private fun startCreateContestFlow() {
        chatChannel?.let {
            val nextScreen: Int?
            val title: String
            val source: String
            if (it.isGroupChannel) {
                nextScreen = null

                title = resourceProvider.getString(R.string.create_group_contest)

                source = "group_chat_window"

            } else {
                nextScreen = 2
                title = resourceProvider.getString(R.string.create_1v1)
                source = "dm_chat_window"
            }
            val contestCreationType = if (it.isGroupChannel) {
                ContestCreationType.GROUP_CHAT
            } else {
                ContestCreationType.DM_CHAT
            }
            val matchPickerFlowState = MatchPickerFlowState(
                source,
                chatChannel?.channelUrl ?: "",
                title,
                nextScreen,
                getFormattedContestName(),
                null,
                null,
                contestCreationType = contestCreationType
            )
            postDataViewEvent(
                ChatNavigationEvent(
                    6,
                    matchPickerFlowState
                )
            )
        }
    }

    open fun getFormattedContestName(): String? {
        return chatChannel?.channelName?.let {
            getSanitizedString(it)
        }
    }

    /**
     * Keeps only ASCII letters, digits and spaces, so "Team #1 (Fun)!" becomes "Team 1 Fun".
     */
    fun getSanitizedString(contestName: String): String {

        return contestName.replace("[^A-Za-z0-9 ]".toRegex(), "")
    }

    /**
     * Resolves the link to a FlowState and dispatches on it. App update, create-contest, shared
     * team, webview, group invite and add-participants states each get their own handling, and
     * everything else gets a source extra. The link click is tracked when the resolve starts.
     */
    protected fun openScreenUsingDeeplink(link: String, source: String? = null) {
        compositeDisposable.add(getFlowStateForUrl(link).subscribeOn(Schedulers.io())
            .doOnSubscribe {
                chatEventHelper.sendUrlClickEvent(
                    link,
                    flowState.flowState.string.equals("GROUP_CHAT", true),
                    flowState.flowState.string.lowercase()
                )
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
                if (state.flowState == FlowStates.APP_UPDATE) {
                    onAppUpdateRequested()
                } else if (state is CreatePrivateContestFlowState) {
                    // A create-contest link is accepted only for this same channel, and only while
                    // its match has not started or is upcoming.
                    if (state.channelUrl == chatChannel?.channelUrl) {
                        when (state.matchStatus) {
                            MatchStatus.NOT_STARTED, MatchStatus.UP_COMING -> {
                                state.putExtra(
                                    "source",
                                    "group_chat_system_msg"
                                )
                                val deeplinkNavigate =
                                    ChatNavigationEvent(
                                        8,
                                        state
                                    )
                                postDataViewEvent(deeplinkNavigate)
                            }
                            else -> {
                                postError(resourceProvider.getString(R.string.cannot_join_past_match))
                            }
                        }
                    } else {
                        postError(resourceProvider.getString(R.string.you_cannot_join_this_match))
                    }
                } else if (state is SharedTeamPreviewFlowState) {
                    openSharedTeamPreview(state)
                } else if (state.flowState == FlowStates.WEBVIEW) {
                    postDataViewEvent(ChatNavigationEvent(14, state))
                } else if (state.flowState == FlowStates.GROUP_INVITE) {
                    postDataViewEvent(
                        ChatNavigationEvent(
                            13,
                            state
                        )
                    )
                } else if (state.flowState == FlowStates.ADD_PARTICIPANTS_LANDING_SCREEN) {
                    state.putExtra("is_deep_link", false)
                    postDataViewEvent(
                        ChatNavigationEvent(
                            3,
                            state
                        )
                    )
                } else {
                    // The source extra falls back to the current flow state's name in lower case
                    // when no source was passed.
                    val srcDRC = source ?: flowState.flowState.string.lowercase()
                    state.putExtra("source", srcDRC)
                    if (state.flowState == FlowStates.INVITE) {
                        state.putExtra(
                            "channel_url",
                            chatChannel?.channelUrl
                        )
                        postDataViewEvent(ChatNavigationEvent(2, state))
                    }
                    if (state.flowState == FlowStates.GROUP_SHARE) {
                        chatEventHelper.sendGroupShareEvent(source ?: flowState.flowState.string.lowercase())
                        postDataViewEvent(ChatNavigationEvent(2, state))
                    } else {
                        postDataViewEvent(DataViewEvent(205, link))
                    }
                }
            })
    }


    /**
     * Makes sure the list reaches the newest message, fetches the contest's share data, starts the
     * invite link as a side task, maps the contest to a card and sends it. If no game config
     * matches the slug, the active one is used.
     */
    private fun getContestDataSendObservable(chatChannel: IChatChannel, tourId: Int, matchId: Int,
                                             contestId: String, wlsSlug: String,
                                             contestCreationSource: String): Observable<ChatChannelMessageEvent> {
        return loadInitialMessagesObservable(chatChannel)
                .flatMap {
                    leagueListingFeature.getContestShareQuery(tourId, matchId, contestId, wlsSlug)
                }
                .doOnNext { contestData ->
                    sendInviteOtherGroupUsersToContest(contestData, chatChannel.channelUrl, contestCreationSource, wlsSlug)
                }
                .flatMap { contestData ->
                    var gameConfig = appFeature.getGameByWlsSlug(wlsSlug)
                    if (gameConfig == null) gameConfig = appFeature.activeGameConfig
                    val contestModel = ChatContestCardQueryMapper.INSTANCE.mapToContestModel(contestData.contest)
                    chatChannel.sendContestToGroup(ChatContestCardQueryMapper.INSTANCE.mapToContestCard(contestModel, gameConfig), false, false)
                }
    }


    /**
     * Subscribed on its own with empty handlers, so a failure while creating the invite link does
     * not stop the contest card from being sent. The invite analytics fire only when a link is
     * created.
     */
    private fun sendInviteOtherGroupUsersToContest(contestShareQuery: ContestShareQuery.Data, channelUrl: String, contestCreationSource: String, wlsSlug: String) {

        socialFeature.createInviteLink(buildGroupCode(channelUrl), contestShareQuery.contest.inviteCode, wlsSlug)
                .doOnNext {
                    chatEventHelper.sendInviteEvent(contestShareQuery.contest.contestType, contestShareQuery.contest.contestCategory, contestShareQuery.contest.tour.id, contestShareQuery.contest.match.id, contestShareQuery.contest.id
                            ?: "", contestShareQuery.contest.match.startTime.time, getScreenNameFromFlowState(), contestCreationSource, chatChannel?.memberCount, contestShareQuery.contest.entryFee.amount)
                }.subscribe({}, {})
    }

    /**
     * Sends the created contest into the channel. A success message appears only when the send
     * reaches MESSAGE_SENT, and errors show the ErrorModel text when there is one and the mapped
     * message otherwise.
     */
    protected open fun sendCreatedContestInGroup(contestJoinInfo: ContestJoinInfo, channel: IChatChannel, contestCreationSource: String) {
        compositeDisposable.add(getContestDataSendObservable(channel, contestJoinInfo.tourId, contestJoinInfo.matchId, contestJoinInfo.contestId, contestJoinInfo.wlsSlug, contestCreationSource)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    showHideProgressBar(false)
                }
                .doOnNext {
                    showHideProgressBar(false)
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { messageEvent ->
                            handleMessageSentResponse(messageEvent)
                            showHideProgressBar(false)
                            if (messageEvent.event == MessageEvent.MESSAGE_SENT)
                                postSuccessMessage(resourceProvider.getString(R.string.contest_invited_successfully))
                        },
                        { throwable ->
                            showHideProgressBar(false)
                            if (throwable is ErrorModel) {
                                postError(throwable.error.msgText)
                            } else {
                                postError(leagueListingFeature.mapError(throwable))
                            }
                        }
                ))
    }

    /**
     * Copies the link through copyGroupInfo and confirms with a centred toast.
     */
    override fun onLinkLongClicked(url: String) {
        chatFeature.copyGroupInfo(url)
        chatFeature.showToastAtCenterOfScreen(resourceProvider.getString(R.string.link_copied_clipboard))
    }

    /**
     * Tracks the profile open, posts view event 31, then opens the profile for the user id, passed
     * as a string.
     */
    fun openUserFullProfile(userId: Int) {
        chatEventHelper.trackFullProfileEvent(getSourceNameForEvents())
        postDataViewEvent(DataViewEvent(31, null))
        postDataViewEvent(ChatNavigationEvent(5, ProfileHolderFlowState(userId.toString(), "", getSourceNameForEvents())))
    }

    /**
     * Subclasses can override this to report a different source for profile events.
     */
    open fun getSourceNameForEvents():String{
        return getSourceNameFromFlowState()
    }

    // Links on the app's own site are resolved through deep linking, any other link opens as a plain URL
    fun getFlowStateForUrl(url: String): Observable<FlowState> {
        return if (url.startsWith("https://www.fantasyapp.example/")) {
            deepLinkingFeature.extractSegment(url).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        } else {
            Observable.just(UrlFlowStateMapper.getFlowStateForUrl(url, ""))
        }
    }

    /**
     * Clears the shown preview and currentUrl and cancels any preview fetch still running.
     */
    fun resetUrlData() {
        chatInpurbarVM.currentUrlPreview.set(null)
        currentUrl = null
        urlPreviewDisposable?.dispose()
    }

    /**
     * The plural form follows the number of typing users. An empty list clears the indicator.
     */
    fun updateTypingStatus(chatWindowVM: BaseChatWindowVM, typingMembers: List<String>) {
        if (typingMembers.isNotEmpty()) {
            chatWindowVM.typingIndicatorText = (resourceProvider.getQuantityString(R.plurals.user_is_typing, typingMembers.size, chatWindowMessagingHelper.getTypingIndicator(typingMembers, resourceProvider)))
        } else {
            chatWindowVM.typingIndicatorText = ""
        }
    }

    private fun getTypingIndicatorText(typingUserList: List<String>): String {
        return chatWindowMessagingHelper.getTypingIndicator(typingUserList, resourceProvider)
    }

    /**
     * Blank messages are ignored. The stored draft is cleared once a send has been requested.
     */
    override fun onSendTextMessageRequested(message: String, mode: LinkPreview?) {
        if (message.isNotBlank()) {
            sendTextMessage(message,mode)
            chatChannel?.setMessageDraft("")
        }
    }

    /**
     * Returns the "screen" extra, which is expected to be a String, or an empty string when the
     * flow state lacks it.
     */
    fun getScreenNameFromFlowState(): String {
        val flowState = flowState
        return if (flowState?.containsKey("screen") == true) flowState.getExtra("screen") as String
        else ""
    }

    /**
     * Records when the screen went to the background so checkForMessageChanges can fetch what
     * changed meanwhile, and saves the typed text as a draft.
     */
    fun onStop() {
        chatBackgroundTimestamp = System.currentTimeMillis()
        saveUnsentMessagesIfAny()
    }

    private fun saveUnsentMessagesIfAny() {
        chatChannel?.setMessageDraft((chatInpurbarVM.typedText ?: ""))
    }

    /**
     * The full image screen gets a subtitle joining the day label, such as today or yesterday,
     * with the readable time, separated by a comma.
     */
    override fun onChatImageClicked(imagePath: String, iMessage: IMessage) {
        val flowState = FullImageFlowState(imagePath, iMessage.senderName, String.format("%s, %s", AppLinkHelper.buildTimestampLabel(iMessage.messageTimestamp,resourceProvider.getString(R.string.abbr_today),resourceProvider.getString(R.string.yesterday)), iMessage.readableTimestamp), iMessage.message)
        chatEventHelper.sendImageOpenedEvent(iMessage.senderId )
        postDataViewEvent(DataViewEvent(31, null))
        postDataViewEvent(ChatNavigationEvent(11, flowState))
    }

    /**
     * Any channel that is not one-to-one, including none at all, is reported as "group_chat".
     */
    fun getChatSource(): String {
        return if (chatChannel is IOneToOneChatChannel) {
            "DM"
        } else {
            "group_chat"
        }
    }

  override fun onMessageLongClicked(messageVM: ChatMessageVM, event: MotionEvent) {
    longPressedMessage = messageVM
    sendMessageLongClickedEvent(messageVM)
    handleLongPress(messageVM, event)
  }
  
  /**
   * Double tap opens the same options as a long press, but only when the Haptik SDK flag is on.
   */
  override fun onMessageDoubleTapped(messageVM: ChatMessageVM, event: MotionEvent) {
    if (socialFeature.isHaptikSDKEnabled()) {
      longPressedMessage = messageVM
      chatEventHelper.sendMessageDoubleTappedEvent(
        messageVM.iMessage.messageId,
        messageVM.iMessage.customType,
        messageVM.iMessage.senderId,
      )
      handleLongPress(messageVM, event)
    }
  }
  
  fun sendMessageLongClickedEvent(messageVM: ChatMessageVM) {
    chatEventHelper.sendMessageLongPressEvent(
      messageVM.iMessage.messageId,
      messageVM.iMessage.customType,
      messageVM.iMessage.senderId,
    )
  }
  
  /**
   * Works out which options the pressed message allows. For example, the user's own plain text
   * "hi" in a group they are not muted in allows reply and copy, but not report (own message) and
   * not use this team (not a team share).
   */
  fun handleLongPress(messageVM: ChatMessageVM, event: MotionEvent) {
    val message = messageVM.iMessage
    
    val isAdminOrAutomatedTemplate =
      message is IAutomaticContestCard || message is IAdminTemplateMessage
    val isTeamShareMessage = message is TeamShareCardMessage
    val isTeamShareMessageAndAddedCaption =
      isTeamShareMessage && !((message as? TeamShareCardMessage)?.teamShareCard?.getCaption()).isNullOrBlank()
    
    
    // Reply needs text chat allowed and a SENT message, plus either a group where the user is not
    // muted or a DM where both sides have joined. Admin and automated cards never allow it.
    val isReplyOptionNeeded =
      !isTextChatNotAllowed() && message.messageState == ChatMessageState.SENT && ((chatChannel?.isGroupChannel == true && !isUserBannedFromSendingMessage()) ||
        (chatChannel is IOneToOneChatChannel && shouldShowReplyForDmMessage(chatChannel as IOneToOneChatChannel))) && !isAdminOrAutomatedTemplate
    val needCopyMessageOption = !isTextChatNotAllowed() &&
      (message !is IContestCardMessage && message !is IGifStickerMediaMessage) &&
      !isAdminOrAutomatedTemplate &&
      ((!message.message.isBlank() && isTeamShareMessage.not()) ||
        (isTeamShareMessage && isTeamShareMessageAndAddedCaption))
    val needReportMessageOption =
      (message !is IContestCardMessage && message !is IGifStickerMediaMessage) &&
        !isAdminOrAutomatedTemplate &&
        !messageVM.isSentBySelf && isFeatureFlagEnable() &&
        (isTeamShareMessage.not() || (isTeamShareMessage && isTeamShareMessageAndAddedCaption))
    // Use this team needs someone else's team share card, dynamic team share on, and a match that
    // has not reached round lock.
    val showUseThisTeamOption =
      (isTeamShareMessage && !messageVM.isSentBySelf && socialFeature.isDynamicTeamShareEnabled() &&
        (messageVM.getDynamicTeamShareCard()?.isPreRoundLock?.get() == true))
    
    
    // With the Haptik flag on, the message is highlighted and the reaction overlay is aligned
    // centre, right or left. Otherwise a plain popup menu is used.
    if (socialFeature.isHaptikSDKEnabled()) {
      messageVM.apply {
        getObjectAnimator()?.cancel()
        isMessageHighlight.set(true)
      }
      chatWindowVM.longPressOption.set(
        ReactionViewPositionData(
          event, when {
            ((message is IAdminTemplateMessage) or (message is IAutomaticContestCard)) -> ChatReactionAlignment.CENTER
            messageVM.isSentBySelf -> ChatReactionAlignment.RIGHT
            else -> ChatReactionAlignment.LEFT
          }
        )
      )
      chatWindowVM.shouldShowReaction.set(true)
      val messageLongClickOptions = MessageLongClickOptions(
        isReplyOptionNeeded,
        needCopyMessageOption,
        needReportMessageOption,
        showUseThisTeamOption
      )
      // opens the reaction bottom sheet with the long click options
      postDataViewEvent(DataViewEvent(1001, messageLongClickOptions))
    } else {
      openLongClickPopUP(
        messageVM,
        isReplyOptionNeeded,
        needCopyMessageOption,
        needReportMessageOption,
        showUseThisTeamOption
      )
    }
  }
  
  /**
   * Options are added in the order reply, use this team, copy, report. The reply option carries
   * the ChatMessageVM while the others carry the IMessage, which is what the casts in
   * onPopupItemClick expect.
   */
  private fun openLongClickPopUP(
    messageVM: ChatMessageVM,
    isReplyOptionNeeded: Boolean,
    needCopyMessageOption: Boolean,
    needReportMessageOption: Boolean,
    showUseThisTeamOption: Boolean
  ) {
    val optionList = ArrayList<Any>()
    if (isReplyOptionNeeded) {
      optionList.add(
        ChatMessageOption(
          optionType = 23, // reply
          title = resourceProvider.getString(R.string.chat_reply),
          drawableId = R.drawable.ic_vector_reply_message,
          iMessage = messageVM,
          messageOptionHandler = this
        )
      )
    }
    if (showUseThisTeamOption) {
      optionList.add(
        ChatMessageOption(
          optionType = 41, // use this team
          title = resourceProvider.getString(R.string.use_this_team),
          drawableId = R.drawable.ic_use_this_team,
          iMessage = messageVM.iMessage,
          messageOptionHandler = this
        )
      )
    }
    
    if (needCopyMessageOption) {
      optionList.add(
        ChatMessageOption(
          optionType = 17, // copy
          title = resourceProvider.getString(R.string.chat_copy),
          drawableId = R.drawable.ic_vector_copy_message,
          iMessage = messageVM.iMessage,
          messageOptionHandler = this
        )
      )
    }
    if (needReportMessageOption) {
      optionList.add(
        ChatMessageOption(
          optionType = 18, // report
          title = resourceProvider.getString(R.string.chat_report_message),
          drawableId = R.drawable.ic_vector_report_problem_circle,
          iMessage = messageVM.iMessage,
          messageOptionHandler = this
        )
      )
    }
    
    
    
    if (optionList.isNotEmpty()) {
      // shows the long click pop-up with the collected options
      postDataViewEvent(
        DataViewEvent(
          10,
          optionList
        )
      )
    }
  }
  
  /**
   * A DM reply needs the channel to be a DM, both sides joined and the user not muted.
   */
  private fun shouldShowReplyForDmMessage(iOneToOneChatChannel: IOneToOneChatChannel): Boolean {
    return iOneToOneChatChannel.isDM && iOneToOneChatChannel.isOpponentInJoinedState &&
      iOneToOneChatChannel.amInJoinedState() && (!isUserBannedFromSendingMessage())
  }
  
  /**
   * In DMs, reporting depends on chatFeature's flag. In groups, and with no channel, it is always
   * allowed.
   */
  private fun isFeatureFlagEnable(): Boolean {
    return if (chatChannel is IOneToOneChatChannel) {
      chatFeature.isReportMessageEnableInDM
    } else {
      true
    }
  }
  
  /**
   * A missing channel counts as not muted.
   */
  private fun isUserBannedFromSendingMessage(): Boolean {
    return (chatChannel?.isUserMuted ?: false)
  }
  
  
  /**
   * getMessageIndex returns the position and the row. A position of -1 means the parent is not
   * loaded, so a page around it is fetched unless another fetch is already running.
   */
  override fun onReplyMessageClicked(messageType: String, replyMessage: ReplyMessage) {
    hideUnreadCountText()
    val position = chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, replyMessage.createdAt)
    if (position.first != -1) {
      scrollToPosition(position.first)
      position.second?.apply {
        setMessageHighLightNeeded(true)
      }
    } else if (!isPaginationMessageLoadingInProgress) {
      //message not present in list, fetch page around the message
      fetchParentMessagePageAndHighlight(chatWindowVM, replyMessage.createdAt)
    }
    chatEventHelper.trackParentMessageClickedEvent(messageType, replyMessage)
  }
  
  /**
   * Fetches messages around the parent's timestamp with the top loader shown and the list scrolled
   * to it. The closures handle the result and highlighting, and failures end in
   * onMessageLoadFailure.
   */
  fun fetchParentMessagePageAndHighlight(chatWindowVM: BaseChatWindowVM, parentCreatedAt: Long) {
    val oneToOneChatChannel = chatChannel ?: return
    val mUserId = user?.getUserId() ?: ""
    chatWindowMessagingHelper.fetchPreviousNextAndSpecifiedMessage(
      oneToOneChatChannel,
      parentCreatedAt,
      this,
      mUserId,
      resourceProvider,
      socialFeature.initSettings
    ).
    doOnSubscribe {
      isPaginationMessageLoadingInProgress = true
      chatWindowVM.topPaginationVM.setLoading(true)
      // scrolls to the top pagination loader
      postDataViewEvent(
        DataViewEvent(
          26,
          null
        )
      )
    }.doOnNext(
      BaseChatWindowPresenterFetchParentMessagePageAndHighlightClosure1x2(
        chatWindowVM,
        this
      )::invoke
    )
      .doOnError(
        BaseChatWindowPresenterFetchParentMessagePageAndHighlightClosure1x3(
          chatWindowVM,
          this
        )::invoke
      )
      .subscribe(
        BaseChatWindowPresenterFetchParentMessagePageAndHighlightClosure1x4(
          parentCreatedAt,
          chatWindowVM,
          this
        )::invoke, {
          onMessageLoadFailure(it)
        })
  }
  
  internal fun scrollToPosition(position: Int) {
    postDataViewEvent(
      DataViewEvent(
        21,
        position
      )
    )
  }
  
  /**
   * Request-failed and acknowledgement-timeout errors show the server's message. Anything else
   * shows a generic message.
   */
  fun onMessageLoadFailure(throwable: Throwable) {
    if ((throwable is ErrorModel) &&
      (throwable.error.code == chatFeature.requestFailedErrorCode.toString()
          || throwable.error.code == chatFeature.ackTimeoutErrorCode.toString())
    ) {
      postError(throwable.error.message)
    } else {
      postError(resourceProvider.getString(R.string.something_went_wrong))
    }
  }
  

  /**
   * Clears the typed text first, since it travels as the image caption. With a reply draft the
   * custom type is "FILE_IMAGE_REPLY_MESSAGE", otherwise "FILE_IMAGE". The compressed file is
   * deleted when the send is disposed, or at once when sending is not possible.
   */
  fun sendImageMessageToGroup(filePath: String, message: String?) {
    chatInpurbarVM.typedText = ""
    if (chatChannel != null && user != null && chatFeature.isConnected) {
      chatChannel?.sendTypingEvent(false)
      val replyToMessage = chatInpurbarVM.currentReplyToMessage.get()?.replyToMessage

      val serializedReplyToMessage = replyToMessage?.let { it.serialize() }

      val customType =
          if (serializedReplyToMessage != null) "FILE_IMAGE_REPLY_MESSAGE" else "FILE_IMAGE"

      chatChannel?.let { iChannel ->
        compositeDisposable.add(
            loadInitialMessagesObservable(iChannel)
                .flatMap(
                    BaseChatWindowPresenterSendImageMessageToGroupClosure1x1(
                        iChannel, filePath, message, customType, serializedReplyToMessage
                    )::invoke
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose {
                  chatFeature.deleteCompressedFile(filePath)
                }
                .subscribe({ it?.let { event -> handleMessageSentResponse(event) } }, {
                  chatWindowVM.shouldShowErrorState.set(chatWindowVM.messages.isEmpty())
                }))
      }
    } else {
      chatFeature.deleteCompressedFile(filePath)
      postError(resourceProvider.getString(R.string.protected_message))
    }
  }

  /**
   * Only group channels have admins here. In DMs this is always false.
   */
  fun isCurrentUserAdmin(): Boolean {
    return chatChannel?.isGroupChannel == true && chatChannel?.isUserOperator == true
  }

  /**
   * Calls unblockAndFollowUser with the channel URL. If the result allows recurring contests, it
   * opens either the automatic contest info or the tour picker depending on the profile flag.
   * Errors are shown from doOnError, which is why the subscribe error handler is empty.
   */
  fun onStartGroupLeaderboardClick() {
    showHideProgressBar(true)
    chatChannel?.channelUrl?.let {
      compositeDisposable.add(
          socialFeature.unblockAndFollowUser(it)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnError {
                showHideProgressBar(false)
                postError(
                    socialFeature.mapError(it)
                )
              }
              .subscribe({
                showHideProgressBar(false)
                if (it.canCreateRecurringContests) {
                  if (socialFeature.isStandardisedRecommendedProfile()) {
                    startAutomaticContestInfo()
                  } else {
                    startTourPicker()
                  }
                } else {
                  postError(
                      resourceProvider.getString(2131887549)
                  )
                }
              }, {}))
    }
  }

  /**
   * Every click first posts view event 11. Ids 17, 18, 23 and 41 are the optionType values set in
   * openLongClickPopUP, and any id not listed is ignored.
   */
  override fun onPopupItemClick(popupMenu: PopupItem) {
    postDataViewEvent(DataViewEvent(11, null))
    when (popupMenu.id) {
      17 -> copyMessage(popupMenu.data as IMessage)
      18 -> showReportMessageAlert(popupMenu.data as IMessage)
      23 -> if (popupMenu.data is ChatMessageVM) setMessageReply(
          popupMenu.data as ChatMessageVM, "long_press"
      )
      41 -> onGetSharedTeamClicked(
          popupMenu.data as TeamShareCardMessage, "long_press"
      )
      35 -> onStartGroupLeaderboardClick()
      36 -> {
        chatEventHelper.trackCreateContestTypeSelected(
            chatChannel?.channelUrl, "singleContest", "group_chat_window"
        )
        startCreateContestFlow()
      }
      else -> {
      }
    }
  }

  /**
   * Opens team creation prefilled from the shared card with a new flow id each time. teamId -1 and
   * isEditTeam false start a new team. The tour id is parsed with Integer.parseInt, which throws
   * NumberFormatException for non-numeric text.
   */
  private fun openTeamCreate(
    teamShareCardModel: TeamShareCardModel
  ) {
    val flowId = FlowIdProvider.generateFlowId()
    val isGroupChannel = chatChannel?.isGroupChannel == true
    val source = if (isGroupChannel) "group_chat_window"
    else "chat_window"

    val chatSource = if (isGroupChannel) "group_chat_window"
    else "dm_chat_window"

    val reactRoute = if (isGroupChannel) ReactRoute.GroupChatWindow else ReactRoute.DMChatWindow

    postDataViewEvent(
        ChatNavigationEvent(
            12,
            CreateTeamFlowState(
                teamShareCardModel.match.site,
                Integer.parseInt(teamShareCardModel.match.tour.id),
                teamShareCardModel.match.id,
                teamId = -1,
                sendRoute = chatSource,
                flowSource = AppConstants.FLOW_SOURCE,
                isEditTeam = false,
                id = teamShareCardModel.id,
                flowId = flowId,
                sentCardSource = source,
                reactRoute = reactRoute
            )
        )
    )
  }

  fun trackReportCategorySelectedEvent(message: IMessage, reason: String) {
    chatEventHelper.trackReportCategorySelectedEvent(
        message, reason, isCurrentUserAdmin()
    )
  }

  /**
   * Posts the report alert event with the message and tracks that a report was started.
   */
  fun showReportMessageAlert(message: IMessage) {
    postDataViewEvent(DataViewEvent(19, message))
    chatEventHelper.messageReportInitiatedEvent(
        message, isCurrentUserAdmin(),
        getChatSource()
    )
  }

  /**
   * The sender id becomes 0 when it is null or does not parse. The reported analytics event is
   * sent at once, before the request finishes and whatever its outcome.
   */
  fun reportAbuseMessage(
    message: IMessage,
    reportReasonId: Int,
    reportReasonCategory: String,
    reason: String
  ) {
    compositeDisposable.add(
        chatFeature.reportAbuseMessage(
            message.senderId?.parseNumber()?.toInt() ?: 0,
            reportReasonId,
            reason,
            reportReasonCategory,
            chatChannel?.channelUrl ?: "", message.messageId.toString()
        )
            .doOnSubscribe {
              showHideProgressBar(true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
              showHideProgressBar(false)
            }
            .doOnNext {
              showHideProgressBar(false)
            }
            .subscribe({
              it.data?.reportMessage?.message?.let { message ->
                postSuccessMessage(message)
              }
            }, {
              postError(linkPreviewFeature.mapError(it))
            }))
    chatEventHelper.trackMessageReportedEvent(
        message, reportReasonCategory, isCurrentUserAdmin()
    )
  }

  /**
   * Posts the tour picker event with the channel URL, or an empty string when there is none, and
   * tracks "automaticContest".
   */
  private fun startTourPicker() {
    postDataViewEvent(
        DataViewEvent(39,
            chatChannel?.channelUrl ?: "")
    )
    chatEventHelper.trackCreateContestTypeSelected(
        chatChannel?.channelUrl, "automaticContest", "group_chat_window"
    )
  }

  /**
   * Notifies socialFeature before posting the automatic contest info event, so the feature knows
   * the flow has started.
   */
  private fun startAutomaticContestInfo() {
    socialFeature.onAutomaticContestInfoStarted()
    postDataViewEvent(
        DataViewEvent(38,
            chatChannel?.channelUrl ?: "")
    )
    chatEventHelper.trackCreateContestTypeSelected(
        chatChannel?.channelUrl, "automaticContest", "group_chat_window"
    )
  }

  /**
   * A null message text is copied as an empty string.
   */
  fun copyMessage(iMessage: IMessage) {
    chatFeature.copyGroupInfo(iMessage.message ?: "")
    chatEventHelper.sendMesageCopiedEvent(iMessage)
  }

  override fun onMessageSwiped(message: ChatMessageVM) {
    setMessageReply(message, "swipe")
  }

    /**
     * Does nothing without a channel, when the user cannot send, or for pending or failed
     * messages. The link preview is cleared because a reply and a preview are not shown together;
     * onUserMessageTyping also skips previews while a reply is set.
     */
    fun setMessageReply(message: ChatMessageVM, flow: String) {
        if (chatChannel == null) {
            return
        }
        if (!canUserSendMessage()) {
            return
        }
        if (message.iMessage.messageState == ChatMessageState.PENDING ||
            message.iMessage.messageState == ChatMessageState.FAILED
        ) {
            return
        }
        // Messages that cannot be turned into a reply produce null and leave the input unchanged.
        message.iMessage.convertToReplyMessage()?.let {
            resetUrlData()
            chatInpurbarVM.currentReplyToMessage.set(
                ReplyToMessageVM(
                    it,
                    it.senderReply.id == user?.userId,
                    resourceProvider,
                    null
                )
            )
            chatInpurbarVM.isInputReplyPreviewVisible.set(true)
            postDataViewEvent(
                DataViewEvent(
                    22, null
                )
            )
            chatEventHelper.trackMessageReplyInitiatedEvent(
                it,
                flow,
                getSourceNameFromFlowState()
            )
        }
    }

    /**
     * Returns the item binding the chat window VM uses for message rows.
     */
    fun itemBinding(): ItemBinding<ChatMessageVM> {
        return chatWindowVM.chatMessageItemBinding
    }

    /**
     * Uses the timestamp of the first row in the first section as the anchor for the previous
     * page. If the list is empty, nothing is fetched.
     */
    fun fetchOlderMessages(chatWindowVM: BaseChatWindowVM) {
        val channel = chatChannel ?: return
        val chatSection = chatWindowVM.listOfSections().firstOrNull() as Section<*, *>?
        val oldestItem = chatSection?.items?.firstOrNull() as ChatMessageVM?
        oldestItem?.let { item ->
            val onSubscribe = BaseChatWindowPresenterFetchOlderMessagesClosure1x1x1(chatWindowVM, this)
            val onResult = BaseChatWindowPresenterFetchOlderMessagesClosure1x1x2(chatWindowVM, this, channel)
            val onError = BaseChatWindowPresenterFetchOlderMessagesClosure1x1x3(chatWindowVM, this)
            compositeDisposable.add(
                chatWindowMessagingHelper
                    .fetchMessagesBeforeTime(
                        item.iMessage.messageTimestamp,
                        channel,
                        this,
                        resourceProvider,
                        user?.userId ?: "",
                        socialFeature.initSettings
                    )
                    .doOnSubscribe { onSubscribe(it) }
                    .subscribe(
                        { result -> onResult(result) },
                        { onError(it) }
                    )
            )
        }
    }

    /**
     * Anchors the next-page fetch at the last message in the list. If the list is empty, nothing
     * is fetched.
     */
    fun fetchNewerMessages(chatWindowVM: BaseChatWindowVM) {
        val channel = chatChannel ?: return
        val newestItem = chatWindowVM.getLastMessage()
        newestItem?.let { item ->
            val onSubscribe = BaseChatWindowPresenterFetchNewerMessagesClosure1x1x1(chatWindowVM, this)
            val onResult = BaseChatWindowPresenterFetchNewerMessagesClosure1x1x2(chatWindowVM, this)
            val onError = BaseChatWindowPresenterFetchNewerMessagesClosure1x1x3(chatWindowVM, this)
            chatWindowMessagingHelper.fetchMessagesAfterTime(
                item.iMessage.messageTimestamp,
                channel,
                this,
                resourceProvider,
                user?.userId ?: "",
                socialFeature.initSettings
            )
                .doOnSubscribe { onSubscribe(it) }
                .subscribe(
                    { result -> onResult(result) },
                    { onError(it) }
                )
        }
    }

    fun updateScrollBottomButtonVisibility(canShowScrollBottomButton: Boolean) {
        chatWindowVM.canShowScrollBottomButton.set(canShowScrollBottomButton)
    }

    /**
     * Compares the channel's last message timestamp with the newest row's. When both are missing
     * they match and the result is true.
     */
    fun isListContainsLastMessage(): Boolean {
        val lastMessage = chatChannel?.lastMessage?.messageTimestamp
        return lastMessage == (chatWindowVM.messages.latest() as ChatMessageVM?)?.iMessage?.messageTimestamp
    }

    /**
     * Posts view event 31, then opens the update screen with the result of the update check as the
     * "optionalupdatedata" extra.
     */
    fun onAppUpdateRequested() {
        postDataViewEvent(DataViewEvent(31, null))
        appFeature.checkAppUpdate()
            .doOnSubscribe { showHideProgressBar(true) }
            .doOnNext { showHideProgressBar(false) }
            .doOnError { showHideProgressBar(false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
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
                { postError(appFeature.mapError(it)) }
            )
    }

    /**
     * The index is offset plus count minus one: an offset of 1 and 20 messages give 20, and an
     * empty list with offset 0 gives -1.
     */
    fun getLastMessageIndex(): Int {
        val items = chatWindowVM.messages
        return (items.offset() + items.count() - 1)
    }

    /**
     * Does nothing while a fetch is running. An idle scroll with top pagination enabled fetches
     * older messages. Otherwise, reaching the end while newer pages exist fetches them; with last
     * = 19 and last index 20, 19 + 1 >= 20 triggers it.
     */
    override fun onRecyclerScrollStateChanged(scrollState: Int, first: Int, last: Int) {
        if (isPaginationMessageLoadingInProgress) {
            return
        }
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && isTopPaginationEnable) {
            fetchOlderMessages(chatWindowVM)
        } else if (last + 1 >= getLastMessageIndex() && !isLastPageInMemory) {
            fetchNewerMessages(chatWindowVM)
        }
    }

    /**
     * Any scroll with a non-zero count hides the unread text. The jump button shows when at least
     * five rows lie below the last visible one, or when newer pages are not loaded; with last
     * index 20, a last visible position of 14 shows it and 16 does not.
     */
    override fun onRecyclerScrolled(
        dx: Int,
        dy: Int,
        lastVisibleItemPosition: Int,
        count: Int,
        lastPosition: Int
    ) {
        if (count != 0) {
            hideUnreadCountText()
        }
        updateScrollBottomButtonVisibility(lastVisibleItemPosition != -1 && (lastVisibleItemPosition + 5 <= getLastMessageIndex() || !isLastPageInMemory))
    }

    /**
     * Passes straight to chatEventHelper's reaction analytics.
     */
    fun sendReactionIxtelinEvent() {
        chatEventHelper.trackReactionIxtelinEvent()
    }

    override fun onContestJoinRequested(contestCardCard: ChatContestCard) {
        postDataViewEvent(DataViewEvent(31, null))
        joinContest(contestCardCard)
    }

    /**
     * The card itself travels with view event 29 for the screen to act on.
     */
    private fun joinContest(card: ChatContestCard) {
        postDataViewEvent(
            DataViewEvent(
                29, card
            )
        )
    }

    /**
     * Returns without a channel. Otherwise it makes sure the list reaches the newest message and
     * then sends through the closure, and results go through handleMessageSentResponse like other
     * sends.
     */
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
        loadInitialMessagesObservable(channel)
            .flatMap { sendGif(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleMessageSentResponse(it) }, {
                chatWindowVM.shouldShowErrorState.set(chatWindowVM.messages.isEmpty())
            })
    }

    /**
     * Tracks the click, then opens contest details, picking pre- or post-round-lock parameters
     * from the match status.
     */
    override fun onContestCardClicked(
        chatContestCard: ChatContestCard,
        matchStatus: MatchStatus?
    ) {
        AnalyticsTracker.trackEvent("ContestCardClicked", mapOf("timestamp" to System.currentTimeMillis()))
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

    /**
     * Same as onContestCardClicked, but it also asks the details screen to show pot info and
     * passes the channel URL.
     */
    override fun onGlContestCardClicked(
        chatContestCard: ChatContestCard,
        matchStatus: MatchStatus?
    ) {
        AnalyticsTracker.trackEvent("ContestCardClicked", mapOf("timestamp" to System.currentTimeMillis()))
        chatEventHelper.trackCardClickedEvent(chatContestCard)
        postDataViewEvent(
            DataViewEvent(
                31, null
            )
        )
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
        teamShareEventsHelper.useThisButtonClickedEvent(message, selection)
        postDataViewEvent(
            DataViewEvent(
                31, null
            )
        )

        // A card without a match status falls back to "UNKNOWN__" before the deadline check. The
        // team opens only while the deadline has not passed; otherwise a message is posted
        // instead.
        val matchStatus: String =
            (message as? TeamShareCardMessage)?.teamShareCard?.match?.matchStatus ?: "UNKNOWN__"
        if (!MatchStatusUtils.isDeadlinePassed(MatchStatus.safeValueOf(matchStatus))) {
            openTeamCreate((message as TeamShareCardMessage).teamShareCard!!)
        } else {
            postDataViewEvent(
                DataViewEvent(
                    203,
                    "You cannot use this team once the match deadline has passed"
                )
            )
        }

    }
    companion object {
        /**
         * shouldShowNewTag shows the new tag while the stored count is at most this value.
         */
        const val MAX_NEW_TAG_COUNT = 4
    }

    abstract fun onChannelError(throwable: Throwable)

    abstract fun isTextChatNotAllowed(): Boolean

    /**
     * Receives the channel events that subscribeForChannelEvent lets through. The base version
     * ignores them.
     */
    protected open fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {}

    /**
     * Subclasses that support the group leaderboard override this. The base version opens nothing
     * and returns false.
     */
    protected open fun openGroupLeaderboard(
        source: String,
        prize: Int,
        rank: Int?,
        groupId: String?,
        change: RankChange?,
        selection: String,
        maxRank: Int,
        membersCount: Int?
    ): Boolean {
        return false
    }

    override fun onTeamShareCardClicked(
        message: IMessage,
        sharedDateFormatted: String,
        isCurrentUserTeamCard: Boolean
    ) {
        AnalyticsTracker.trackEvent("TeamShareCardClicked", mapOf("timestamp" to System.currentTimeMillis()))
        teamShareEventsHelper.trackTeamCardClickedEvent(message,isCurrentUserTeamCard)
        postDataViewEvent(DataViewEvent(31, null))
        val sharedTeamCard = (message as TeamShareCardMessage).getTeamShareCard()!!
        // A channel that is not a group, or no channel at all, is reported as "chat_window".
        val fromScreen = when(chatChannel?.isGroupChannel) {
            true -> "group_chat_window"
            else -> "chat_window"
        }

        var flowState = SharedTeamPreviewFlowState(
            sharedTeamCard.match.site,
            Integer.parseInt(sharedTeamCard.match.tour.id),
            sharedTeamCard.match.id,
            fromScreen,
            sharedTeamCard.id,
            sharedDateFormatted,
            senderId = message.getSenderId(),
            channelUrl = chatChannel?.channelUrl
        )

        postDataViewEvent(DataViewEvent(31, null))
        postDataViewEvent(
            ChatNavigationEvent(
                9,
                flowState
            )
        )

    }

    /**
     * Reuses the deep-linked preview state but sets its source to "chat_window".
     */
    private fun openSharedTeamPreview(flowState: SharedTeamPreviewFlowState) {
        postDataViewEvent(DataViewEvent(31, null))
        val eventFlowState = flowState.copy(source = "chat_window")
        postDataViewEvent(ChatNavigationEvent(9, eventFlowState))
    }

    override fun trackTeamCardLoaded(message: IMessage, isCurrentUserTeamCard: Boolean) {
        teamShareEventsHelper.trackTeamCardLoadedEvent(message,isCurrentUserTeamCard)
    }

    /**
     * Post-round-lock matches open details with post-RL parameters, and all others with pre-RL
     * parameters.
     */
    private fun getContestDetailsFlowState(
        contestCard: ChatContestCard,
        status: MatchStatus?
    ): FlowState {
        if (MatchStatusHelper.isPostRoundLock(status)) {
            return handleContestDetailPostRLRN(contestCard)
        } else {
            return handleContestDetailPreRLRN(contestCard)
        }
    }

    /**
     * Builds the details parameters for a match before round lock, adds the channel URL, hides the
     * navigation FAB and marks the state as not post round lock.
     */
    private fun handleContestDetailPreRLRN(contestCard: ChatContestCard): FlowState {
        val params = ContestNavUtils.getContestDetailRnParams(
            ReactLeagueDetail(
                contestCard.match.tour.tourId,
                contestCard.match.matchId,
                contestCard.match.contestCardMetaInfo.id,
                contestCard.match.wlsSlug,
                socialFeature.getUserId(),
                socialFeature.isDreamTeamEnabled(),
                socialFeature.isUserLoggedIn,
                !socialFeature.isOnBoarding,
                !socialFeature.isOnBoarding,
                socialFeature.gameId,
                leagueListingFeature.getDeviceInfo()
            )
        )
        params["channelUrl"] = chatChannel?.channelUrl ?: ""
        params["shouldShowCCNavFAB"] = false
        val flowState = FlowState(FlowStates.LEAGUE_DETAILS, null, contestCard.match.wlsSlug)
        flowState.putAllExtras(params)
        flowState.putExtra("isPostRoundLock",false)
        return flowState
    }


    /**
     * A card without a contest category sends the UNKNOWN__ raw value.
     */
    private fun handleContestDetailPostRLRN(contestCard: ChatContestCard): FlowState {
        val params = ContestNavUtils.getContestDetailPostRLRNParams(
            contestCard.match.wlsSlug,
            contestCard.match.matchId,
            contestCard.match.tour.tourId,
            contestCard.match.contestCardMetaInfo.id,
            contestCard.match.contestCardMetaInfo.category
                ?: ContestCategory.UNKNOWN__.rawValue,
            "Chat Window"
        )
        params["shouldShowCCNavFAB"] = false
        val flowState = FlowState(FlowStates.LEAGUE_DETAILS, null, contestCard.match.wlsSlug)
        flowState.putAllExtras(params)
        return flowState
    }

    override fun onGIFLoadingResponse(mediaId: String, throwable: Throwable?) {
        chatEventHelper.sendGifLoadingFailedEvent(mediaId, throwable?.localizedMessage ?: "")
    }

    override fun onGifPlayToggle(gifState: String, mediaId: String?, mediaType: String?) {
        chatEventHelper.trackMediaAutoPlayTriggered(gifState, mediaId, mediaType)
    }

    /**
     * Does nothing when reactions are disabled. Tapping the user's own reaction removes it, while
     * tapping anyone else's adds that key or swaps the user's existing one for it.
     */
    override fun onMessageReactionClicked(
        vm: ChatMessageVM,
        itemVM: ChatReactionItemVM
    ) {
        if (socialFeature.isReactionsEnabled())
            itemVM.reaction
                .get()?.let { reaction ->
                if (itemVM.isSelfReaction.get()) {
                    removeReaction(vm, reaction.reactionKey, "reaction")
                } else {
                    checkForReactionAddOrUpdate(vm, reaction, "reaction")
                }
            }

    }

    /**
     * Opens the view-all sheet only when the reaction list is an ArrayList. The flow state must be
     * a BaseChatFlowState, the sender falls back to "0", and the last flag is true only when the
     * channel is known and not a group.
     */
    override fun openReactionBottomSheet(vm: ChatMessageVM) {
        postDataViewEvent(
            DataViewEvent(
                31, null
            )
        )
        (vm.reactions.reactionData
            ?.reactionModelList as? ArrayList<ChatReactionModel>)?.let { it ->
            chatEventHelper.sendChatReactionLongPressEvent(
                vm.iMessage.messageId,
                vm.getIMessage().getSenderId()
            )
            postDataViewEvent(
                DataViewEvent(
                    1003, ChatReactionViewAllBottomSheetFlowState(
                        vm.iMessage.messageId,
                        (flowState as BaseChatFlowState).chatUrl,
                        vm.getIMessage().getSenderId() ?: "0",
                        it,
                        isGroupChannel() == false
                    )
                )
            )
        }
    }

    override fun onStrInfoIconClicked(contestId: String, toolTipMessage: String) {
        chatEventHelper.sendStrInfoClickedEvent(contestId, toolTipMessage)
    }

    fun sendMediaTypeSelectedEvent(mediaType: String) {
        chatEventHelper.trackMediaTypeSelected(mediaType)
    }

    /**
     * A null URL returns before any analytics are sent.
     */
    override fun onAdminMessageCTAClicked(url: String?, ctaText: String?) {
        openScreenUsingDeeplink(url ?: return, "system_message_cta")
        chatEventHelper.trackSystemMessageCTAClicked(ctaText)
    }

    fun sendSearchTagSelectedEvent(mediaType: String, searchType: String, searchKeyword:String, searchPosition: Int) {
        chatEventHelper.trackSearchTagSelected(mediaType, searchType, searchKeyword, searchPosition)
    }

    fun setGroupLeaderBoardDeeplink(isGroupLeaderBoardDeeplink: Boolean) {
        this.isGroupLeaderBoardDeeplink = isGroupLeaderBoardDeeplink
    }

    fun getChatCloseSelection(): String {
        return if (isChatMinimiseClicked) {
            "minimise"
        } else {
            "backbutton"
        }
    }

    /**
     * Sends the channel's name, cover, type, URL and minimise choice to the React side as a
     * CONTEST_CHAT_NAVIGATION event. Nothing is sent without a channel.
     */
    fun resolveMinimizePromise(minimiseClicked: Boolean) {
        chatChannel?.let { chatChannel ->
            val params = WritableNativeMap()
            params.putString("channelName", chatChannel.channelName)
            params.putString("coverUrl", chatChannel.channelProfileUrl)
            params.putString(
                "customType",
                if (chatChannel.isGroupChannel) "GROUP_CHAT" else "DM"
            )
            params.putString("channelUrl", chatChannel.channelUrl)
            params.putBoolean("chatToMinimise", minimiseClicked)
            JsEventEmitter.sendEvent(
                DreamApplication.getInstance().reactContext,
                "CONTEST_CHAT_NAVIGATION",
                EventResult.Action.MapResult(params), true
            )
        }
    }

    /**
     * Returns 2 when the chat was minimised and 1 otherwise.
     */
    fun getChatRetentionType(): Int {
        return when (isChatMinimiseClicked) {
            true -> 2
            false -> 1
        }
    }

    fun isGroupChannel() = chatChannel?.isGroupChannel

    fun updateJoinedContests() {
        leagueListingFeature.fetchJoinedContests()
    }

    /**
     * Returns 0 when no channel has loaded.
     */
    fun getChannelMemberCount(): Int {
        return chatChannel?.memberCount ?: 0
    }

    /**
     * Subclasses can override this to block replies through setMessageReply.
     */
    protected open fun canUserSendMessage(): Boolean = true

    fun getChannelType(): String {
        return chatChannel?.channelType ?: ""
    }

    /**
     * Refreshes joined-contest data on the contest cards in the loaded sections, if a page VM
     * exists.
     */
    fun updateCurrentContestJoinedCardData() {
        pageVM?.getBaseChatWindowVM()?.listOfSections()?.let {
            compositeDisposable.add(dynamicContestCardHelper.updateCurrentContestJoinedCardData(it))
        }
    }

    override fun onKeyboardBackClick() {
        postDataViewEvent(DataViewEvent(1002, true))
    }

    /**
     * Clears the highlight and the reaction overlay and forgets the long-pressed message, so later
     * action mode calls do nothing.
     */
    fun onReactionPopUpDismiss() {
        longPressedMessage?.isMessageHighlight?.set(false)
        chatWindowVM.shouldShowReaction.set(false)
        longPressedMessage = null
    }

    /**
     * Each onActionMode* handler acts on longPressedMessage and does nothing once the popup has
     * been dismissed.
     */
    fun onActionModeCopyMessage() {
        longPressedMessage?.let {
            copyMessage(it.getIMessage())
        }
    }

    fun onActionModeReplyMessage() {
        longPressedMessage?.let {
            setMessageReply(it, "long_press")
        }
    }

    fun onActionModeReportMessage() {
        longPressedMessage?.let {
            showReportMessageAlert(it.getIMessage())
        }
    }

    fun onActionModeUseThisTeamClick() {
        longPressedMessage?.let {
            onGetSharedTeamClicked(it.getIMessage(), "long_press")
        }
    }

    /**
     * Removes a reaction picked from the reaction bottom sheet.
     */
    override fun removeReaction(messageId: Long, reaction: String?) {
        // The reaction key must be present. The message id is mapped to its timestamp through
        // messageMap to find the row, and messages not loaded are ignored.
        reaction?.let {
            messageMap[messageId]?.let { index ->
                // get message vm from map
                chatWindowMessagingHelper.getMessageIndex(
                    messages = chatWindowVM.messages,
                    messageTimeStamp = index
                ).second?.let { messageVm ->
                    removeReaction(
                        messageVm, it,
                        "reaction_bottom_sheet"
                    )
                }
            }
        }
    }

    /**
     * Only RNJoinFeatureUpdate updates are forwarded, on the main thread. The subscription lives
     * in the presenter's container and is not reset on a channel change.
     */
    private fun rnJoinCallbackForUiUpdate() {
        compositeDisposable.add(
            reactBridgeFeature.subscribeFeatureUpdate()
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    if (it is RNJoinFeatureUpdate)
                        postDataViewEvent(DataViewEvent(1004, it))
                }
        )
    }


    fun hideProgressBarIfVisible() {
        showHideProgressBar(false)
    }

    /**
     * Each call while the count is at most 4 increments it and returns true, so the tag shows for
     * counts 0 to 4 (five times) and is hidden from count 5 on.
     */
    private fun shouldShowNewTag(): Boolean {
        val newTagCount: Int = socialFeature.getNewTagCount()
        if(newTagCount> MAX_NEW_TAG_COUNT){
            return false
        }else{
            socialFeature.setNewTagCount(newTagCount + 1)
            return true
        }
    }
}
