package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareEventsHelper
import com.app.dream11.chat.helpers.AutomaticContestHelper
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.helpers.DynamicContestCardHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.ui.DreamRecyclerView
import common.AppFeature
import o.BasePresenter
import common.ChatEventFeature
import common.CompositeSubscription
import common.DeepLinkingFeature
import common.IPresenterEvents
import common.IPresenterLifecycle
import common.LeagueListingFeature
import common.LinkPreviewFeature
import io.reactivex.Observable
import common.ReactBridgeFeature
import o.ResourceProvider
import common.SocialFeature
import io.reactivex.disposables.Disposable as Subscription
import common.TimeProvider

abstract class BaseChatWindowPresenter<T>(
    protected val chatFeature: IChatFeature,
    protected val linkPreviewFeature: LinkPreviewFeature,
    protected val deepLinkingFeature: DeepLinkingFeature,
    protected val leagueListingFeature: LeagueListingFeature,
    protected val appFeature: AppFeature,
    protected val socialFeature: SocialFeature,
    protected val resourceProvider: ResourceProvider,
    private val reactBridgeFeature: ReactBridgeFeature
) : BasePresenter<T>(),
    IChatWindowHandler,
    IMessageHandler,
    IPresenterEvents,
    GroupChatSwipeController.IMessageSwipeHandler,
    DreamRecyclerView.Instrument,
    IChatInputBarHandler,
    IPresenterLifecycle,
    IReactionBottomSheetListener where T : IChattableVM {
    private var channelEventDisposable: Subscription? = null

    internal var chatChannel: IChatChannel? = null
        private set

    var chatOpenedTimestamp: Long = 0
    var currentUrl: String? = null
        private set
    protected var isChatMinimiseClicked = false
    var isGroupLeaderBoardDeeplink = false
        private set
    var longPressedMessage: ChatMessageVM? = null
        private set
    var isTopPaginationEnable: Boolean = false
        internal set
    var isPaginationMessageLoadingInProgress = false
        internal set

    var numberOfMessagesSent: Int = 0
        private set

    var urlPreviewDisposable: Subscription? = null
    var user: IChatUser? = null
        private set
    val pendingMessageVMMap = HashMap<String, ChatMessageVM>()
    protected val chatEventHelper = ChatEventHelper(linkPreviewFeature as ChatEventFeature)
    internal val chatWindowMessagingHelper = ChatWindowMessagingHelper()
    private val dynamicContestCardHelper: DynamicContestCardHelper by lazy(BaseChatWindowPresenterDynamicContestCardHelperClosure2)
    private val automaticContestHelper: AutomaticContestHelper by lazy(BaseChatWindowPresenterAutomaticContestHelperClosure2)

    protected fun shouldShowGlEntryPoint(): Boolean {
        return automaticContestHelper.shouldStartAutomaticContestFeature(chatChannel)
    }

    /**
     * Both conditions must hold: the group has at most the configured maximum number of members,
     * and the leaderboard is enabled.
     */
    fun isGroupLeaderBoardEnable(memberCount: Int): Boolean {
        return memberCount <= socialFeature.getMaxGroupMemberCount() && socialFeature.isLeaderBoardEnabled()
    }

    fun shouldShowNotification(groupId: String): Boolean {
        return automaticContestHelper.shouldShowNotification(groupId, chatChannel)
    }

    /**
     * The getter swaps in a fresh CompositeSubscription once the current one is disposed, so after
     * clearDataIfAny() disposes it, the next loadChannel() still has a live container to add to
     * instead of one that drops new subscriptions.
     */
    private var chatCompositeDisposable: CompositeSubscription = CompositeSubscription()
        get() {
            if (field.isDisposed) {
                field = CompositeSubscription()
            }
            return field
        }

    protected val chatWindowVM: BaseChatWindowVM
        get() = pageVM.baseChatWindowVM

    var isLastPageInMemory = true
        internal set

    protected val chatInpurbarVM: ChatWindowInputBarVM
        get() = pageVM.chatInputbarVM()
    var isInitialLoading = true
        private set


    fun getChatWindowVM(t: T): BaseChatWindowVM {
        return t.baseChatWindowVM
    }


    private fun setChatChannel(chatChannel: IChatChannel) {
        this.chatChannel = chatChannel
        chatEventHelper.setChatChannel(chatChannel)
    }

    val presenterDisposable: CompositeSubscription
        get() {
            return compositeDisposable
        }

    /**
     * Built lazily with whatever chatChannel holds on first use; if it is first touched before a
     * channel loads, it keeps that null.
     */
    val teamShareEventsHelper by lazy { TeamShareEventsHelper(socialFeature, chatChannel) }
    internal val messageMap = HashMap<Long, Long>()

    fun getCurrentTime(): Long {
        return TimeProvider.currentTimeMillis()
    }

    /**
     * Reads the leaderboard deeplink flag from the flow state before the VM is built; any flow
     * state that is not a GroupChatFlowState gives false.
     */
    override fun initializeVM(): T {
        isGroupLeaderBoardDeeplink =
            (flowState as? GroupChatFlowState)?.isOpenGroupLeaderBoard() ?: false

        val vM = getVM()
        // Marks when the window opened, taken right after the VM is created.
        chatOpenedTimestamp = getCurrentTime()
        return vM
    }

    /**
     * The channel load starts only once the page VM has been posted, because chatWindowVM and
     * chatInpurbarVM read it through pageVM.
     */
    override fun postPageVM(pageVM: T) {
        super.postPageVM(pageVM)
        // loadChannel initializes and loads channel.
        loadChannel(pageVM.baseChatWindowVM)
        // when opening new chat window, add the default reaction set
        chatWindowVM.reactions.addAll(socialFeature.getDefaultReactions())

        rnJoinCallbackForUiUpdate()
    }

    abstract fun getVM(): T

    /**
     * The order matters: the chat is disconnected and the input, URL preview, messages, message
     * map and reply state are all reset before loadChannel(), so nothing from the old channel
     * stays in the window.
     */
    fun refreshChannel() {
        chatFeature.disconnectChat()
        chatInpurbarVM.setTypedText("")
        resetUrlData()
        chatWindowVM.clearMessages()
        messageMap.clear()
        chatInpurbarVM.resetReplyMessage()
        loadChannel(chatWindowVM)
    }

    /**
     * Safe to call when no channel was ever loaded, because chatChannel and channelEventDisposable
     * are null-checked.
     */
    private fun clearDataIfAny() {
        chatChannel?.destroyChannel()
        channelEventDisposable?.dispose()
        chatCompositeDisposable.clear()
        chatCompositeDisposable.dispose()
    }

    /**
     * When offline, this shows the error state, hides the progress bar and returns before
     * clearDataIfAny(), so any channel already loaded stays attached.
     */
    fun loadChannel(pageVM: BaseChatWindowVM) {
        if (!socialFeature.isOnline()) {
            pageVM.shouldShowErrorState.set(true)
            showHideProgressBar(false)
            return
        }
        // Tears down the previous channel and its subscriptions before reconnecting, so a refresh
        // never leaves two channel streams calling onChannelLoaded for the same window.
        clearDataIfAny()
        val compositeDisposable = chatCompositeDisposable
        // The progress bar is shown on subscribe and hidden on terminate of the connect step only;
        // the flatMap to getChannelObservable() runs after it is already hidden.
        compositeDisposable.add(
            chatFeature.connectChat()
                .doOnSubscribe { showHideProgressBar(true) }
                .doOnNext { user = it as IChatUser }
                .doOnTerminate { showHideProgressBar(false) }
                .flatMap { getChannelObservable() }
                .subscribe({ this.onChannelLoaded(it, pageVM) }, BaseChatWindowPresenterLoadChannelClosure6(pageVM, this))
        )
    }

    abstract fun getChannelObservable(): Observable<IChatChannel>

    /**
     * Gives an empty string when there is no flow state.
     */
    val sourceFromFlowState: String
        get() = (flowState?.flowState)?.toString() ?: ""

    /**
     * The channel is stored, and passed on to the event helper, before subclasses get
     * onChannelReady(), so they can rely on chatChannel being set.
     */
    fun onChannelLoaded(
        chatChannel: IChatChannel,
        pageVM: BaseChatWindowVM
    ) {
        setChatChannel(chatChannel)
        onChannelReady(chatChannel, pageVM)
    }

    open fun onChannelReady(chatChannel: IChatChannel, vm: BaseChatWindowVM) {
    }

    fun setEventName(eventName: String) {
        eventName?.let { chatEventHelper.setEventName(it) }
    }

    fun resetEventName() {
        chatEventHelper.setEventName(null)
    }

    private var chatBackgroundTimestamp: Long = -1


    /**
     * Releases the channel and all chat subscriptions when the presenter is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearDataIfAny()
    }
}
