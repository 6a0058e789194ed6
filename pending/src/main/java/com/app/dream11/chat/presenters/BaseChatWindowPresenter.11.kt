package com.app.dream11.chat.presenters

import com.app.dream11.chat.ContestNavUtils
import com.app.dream11.chat.ReactLeagueDetail
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionModel
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.WritableNativeMap
import o.BasePresenter
import o.DataViewEvent
import o.EventEmitter
import o.EventTracker
import o.IChatEventsHandler
import o.IChatLifecycle
import o.LeagueListingFeature
import o.MainThreadScheduler
import o.MatchStatusHelper
import o.Observable
import o.ReactBridgeFeature
import o.ReactEvent
import o.SocialFeature

abstract class BaseChatWindowPresenter<T : IChattableVM> : BasePresenter<T>(), IChatWindowHandler,
    IMessageHandler,
    IChatLifecycle, GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.Listener,
    IChatInputBarHandler,
    IChatEventsHandler, IReactionBottomSheetListener {

    companion object {
        const val MAX_NEW_TAG_COUNT = 4
    }

    private val leagueListingFeature: LeagueListingFeature = getFeature(LeagueListingFeature::class.java)


    private val socialFeature: SocialFeature = getFeature(SocialFeature::class.java)


    private val reactBridgeFeature: ReactBridgeFeature = getFeature(ReactBridgeFeature::class.java)


    private val chatEventHelper: ChatEventHelper = ChatEventHelper.getInstance()

    private var longPressedMessage: ChatMessageVM? = null

    /** map containing id -> index of the message **/
    val messageMap: HashMap<Long, Long> = HashMap()

    private var isGroupLeaderBoardDeeplink = false

    private var isChatMinimiseClicked = false

    var chatChannel: IChatChannel? = null

    val chatWindowMessagingHelper: ChatWindowMessagingHelper =
        ChatWindowMessagingHelper(socialFeature.getUserId())

    abstract fun getVM(): T

    abstract fun getChannelObservable(): Observable<IChatChannel>

    open fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {}

    abstract fun onChannelError(throwable: Throwable)

    abstract fun isTextChatNotAllowed(): Boolean

    protected open fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {}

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
        EventTracker.trackEvent("TeamShareCardClicked", System.currentTimeMillis())
        teamShareEventsHelper.trackTeamCardClickedEvent(message,isCurrentUserTeamCard)
        postDataViewEvent(DataViewEvent(31, null))
        // Both casts throw when the message is not a TeamShareCardMessage or its card is null.
        // Callers must only route team share cards here.
        val sharedTeamCard = (message as TeamShareCardMessage).getTeamShareCard()!!
        // A null channel, or a non-group one, falls to "chat_window". Only an explicit true
        // selects the group screen name.
        val fromScreen = when(chatChannel?.isGroupChannel()) {
            true -> "group_chat_window"
            else -> "chat_window"
        }

        var flowState = SharedTeamPreviewFlowState(
            sharedTeamCard.getMatch().getSite(),
            Integer.parseInt(sharedTeamCard.getMatch().getTour().getId()),
            sharedTeamCard.getMatch().getId(),
            fromScreen,
            sharedTeamCard.getId(),
            sharedDateFormatted,
            teamCreatorId = message.getSenderId(),
            channelUrl = chatChannel?.getChannelUrl()
        )

        // Event 31 is posted a second time just before navigating, the same way
        // openSharedTeamPreview posts it before its navigation event.
        postDataViewEvent(DataViewEvent(31, null))
        postDataViewEvent(
            ChatNavigationEvent(
                9,
                flowState
            )
        )

    }

    private fun openSharedTeamPreview(flowState: SharedTeamPreviewFlowState) {
        postDataViewEvent(DataViewEvent(31, null))
        // Copies the flow state so the caller's instance keeps its own storySlug.
        val eventFlowState = flowState.copy(storySlug = "chat_window")
        postDataViewEvent(ChatNavigationEvent(9, eventFlowState))
    }

    override fun trackTeamCardLoaded(message: IMessage, isCurrentUserTeamCard: Boolean) {
        teamShareEventsHelper.trackTeamCardLoadedEvent(message,isCurrentUserTeamCard)
    }

    private fun getContestDetailsFlowState(
        contestCard: ChatContestCard,
        status: MatchStatus?
    ): FlowState {
        // The match status decides the parameter set: post round lock gets the post-RL params,
        // anything else, including null status as judged by MatchStatusHelper, gets the pre-RL
        // params.
        if (MatchStatusHelper.isPostRoundLock(status)) {
            return handleContestDetailPostRLRN(contestCard)
        } else {
            return handleContestDetailPreRLRN(contestCard)
        }
    }

    private fun handleContestDetailPreRLRN(contestCard: ChatContestCard): FlowState {
        val params = ContestNavUtils.getContestDetailRnParams(
            ReactLeagueDetail(
                contestCard.getMatch().getTour().getTourId(),
                contestCard.getMatch().getMatchId(),
                contestCard.getMatch().getContestCardMetaInfo().id,
                contestCard.getMatch().getWlsSlug(),
                socialFeature.getUserId(),
                socialFeature.isDreamTeamEnabled(),
                socialFeature.isUserLoggedIn,
                !socialFeature.isOnBoarding,
                !socialFeature.isOnBoarding,
                socialFeature.gameId,
                leagueListingFeature.getDeviceInfo()
            )
        )
        // An empty string stands in when no channel is bound yet, so the key is always present.
        params["channelUrl"] = chatChannel?.getChannelUrl() ?: ""
        params["shouldShowCCNavFAB"] = false
        val flowState = FlowState(FlowStates.LEAGUE_DETAILS, null, contestCard.getMatch().getWlsSlug())
        flowState.putAllExtras(params)
        // Only the pre-RL path sets this flag explicitly. The post-RL path relies on whatever
        // getContestDetailPostRLRNParams puts in.
        flowState.putExtra("isPostRoundLock",false)
        return flowState
    }


    private fun handleContestDetailPostRLRN(contestCard: ChatContestCard): FlowState {
        val params = ContestNavUtils.getContestDetailPostRLRNParams(
            contestCard.getMatch().getWlsSlug(),
            contestCard.getMatch().getMatchId(),
            contestCard.getMatch().getTour().getTourId(),
            contestCard.getMatch().getContestCardMetaInfo().id,
            contestCard.getMatch().getContestCardMetaInfo().category
                ?: ContestCategory.UNKNOWN__.rawValue,
            "Chat Window"
        )
        params["shouldShowCCNavFAB"] = false
        val flowState = FlowState(FlowStates.LEAGUE_DETAILS, null, contestCard.getMatch().getWlsSlug())
        flowState.putAllExtras(params)
        return flowState
    }

    override fun onGIFLoadingResponse(mediaId: String, throwable: Throwable?) {
        // A null throwable is reported with an empty message.
        chatEventHelper.sendGifLoadingFailedEvent(mediaId, throwable?.localizedMessage ?: "")
    }

    override fun onGifPlayToggle(gifState: String, mediaId: String?, mediaType: String?) {
        chatEventHelper.trackMediaAutoPlayTriggered(gifState, mediaId, mediaType)
    }

    override fun onMessageReactionClicked(
        vm: ChatMessageVM,
        itemVM: ChatReactionItemVM
    ) {
        // Taps are ignored entirely when reactions are disabled. A tap on the user's own reaction
        // removes it, and any other tap adds or updates.
        if (socialFeature.isReactionsEnabled())
            itemVM.reaction
                .get()?.let { reaction ->
                if (itemVM.isSelfReaction.get()) {
                    removeReaction(vm, reaction.getReactionKey(), "reaction")
                } else {
                    checkForReactionAddOrUpdate(vm, reaction, "reaction")
                }
            }

    }

    override fun openReactionBottomSheet(vm: ChatMessageVM) {
        postDataViewEvent(
            DataViewEvent(
                31, null
            )
        )
        (vm.getReactions().getReactionData()
            ?.getReactionModelList() as? ArrayList<ChatReactionModel>)?.let { it ->
            chatEventHelper.sendChatReactionLongPressEvent(
                vm.getIMessage().getMessageId(),
                vm.getIMessage().getSenderId()
            )
            postDataViewEvent(
                DataViewEvent(
                    1003, ChatReactionViewAllBottomSheetFlowState(
                        vm.getIMessage().getMessageId(),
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

    override fun onAdminMessageCTAClicked(url: String, ctaText: String?) {
        openScreenUsingDeeplink(url, "system_message_cta")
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
     * Does nothing when no channel is bound, so React receives no navigation event in that case.
     */
    fun resolveMinimizePromise(minimiseClicked: Boolean) {
        chatChannel?.let { chatChannel ->
            val params = WritableNativeMap()
            params.putString("channelName", chatChannel.getChannelName())
            params.putString("coverUrl", chatChannel.getChannelProfileUrl())
            params.putString(
                "customType",
                if (chatChannel.isGroupChannel()) "GROUP_CHAT" else "DM"
            )
            params.putString("channelUrl", chatChannel.getChannelUrl())
            params.putBoolean("chatToMinimise", minimiseClicked)
            EventEmitter.sendEvent(
                DreamApplication.getInstance().reactContext,
                "CONTEST_CHAT_NAVIGATION",
                ReactEvent.Payload.MapPayload(params), true
            )
        }
    }

    /**
     * Minimised maps to 2 and back button maps to 1, matching the labels in getChatCloseSelection.
     */
    fun getChatRetentionType(): Int {
        return when (isChatMinimiseClicked) {
            true -> 2
            false -> 1
        }
    }

    fun isGroupChannel() = chatChannel?.isGroupChannel()

    fun updateJoinedContests() {
        leagueListingFeature.fetchJoinedContests()
    }

    /**
     * Returns 0 before a channel is set.
     */
    fun getChannelMemberCount(): Int {
        return chatChannel?.getMemberCount() ?: 0
    }

    protected open fun canUserSendMessage(): Boolean = true

    /**
     * Returns an empty string before a channel is set.
     */
    fun getChannelType(): String {
        return chatChannel?.getChannelType() ?: ""
    }

    fun updateCurrentContestJoinedCardData() {
        // Skips the refresh when there is no page VM or section list. The returned disposable is
        // added so it is released with the presenter.
        pageVM?.getBaseChatWindowVM()?.listOfSections()?.let {
            compositeDisposable.add(getDynamicContestCardHelper().updateCurrentContestJoinedCardData(it))
        }
    }

    override fun onKeyboardBackClick() {
        postDataViewEvent(DataViewEvent(1002, true))
    }

    /**
     * Clears the highlight before dropping the reference. Nulling first would leave the message
     * highlighted, because the safe call would then do nothing.
     */
    fun onReactionPopUpDismiss() {
        longPressedMessage?.isMessageHighlight?.set(false)
        chatWindowVM.shouldShowReaction.set(false)
        longPressedMessage = null
    }

    /**
     * The action-mode handlers act only on the message saved by the long press. Once
     * onReactionPopUpDismiss clears it, they do nothing.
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
        // A null reaction key means nothing is removed and no event is sent.
        reaction?.let {
            // messageMap holds id -> index. The value found here, not the message id, is what gets
            // passed as messageId to getMessageIndex. A message id missing from the map makes this
            // a silent no-op.
            messageMap[messageId]?.let { index ->
                // get message vm from map
                chatWindowMessagingHelper.getMessageIndex(
                    messageMessagesPair = chatWindowVM.getMessages(),
                    messageId = index
                ).second?.let { messageVm ->
                    removeReaction(
                        messageVm, it,
                        "reaction_bottom_sheet"
                    )
                }
            }
        }
    }

    private fun rnJoinCallbackForUiUpdate() {
        compositeDisposable.add(
            reactBridgeFeature.subscribeFeatureUpdate()
                .observeOn(MainThreadScheduler.mainThread()).subscribe {
                    if (it is RNJoinFeatureUpdate)
                        postDataViewEvent(DataViewEvent(1004, it))
                }
        )
    }


    fun hideProgressBarIfVisible() {
        showHideProgressBar(false)
    }

    /**
     * Each call that returns true also increments the stored count, so this has a side effect and
     * should be called once per display. With MAX_NEW_TAG_COUNT = 4, stored counts 0 through 4
     * return true and bump the count to 1 through 5, so the tag shows five times; after that, 5 >
     * 4 returns false forever.
     */
    private fun shouldShowNewTag(): Boolean {
        val newTagCount: Int = socialFeature.getNewTagCount()
        // Strictly greater than, so a stored count equal to MAX_NEW_TAG_COUNT still shows the tag
        // one more time.
        if(newTagCount> MAX_NEW_TAG_COUNT){
            return false
        }else{
            socialFeature.setNewTagCount(newTagCount + 1)
            return true
        }
    }
}
