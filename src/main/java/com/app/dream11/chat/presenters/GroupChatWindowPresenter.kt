/*
 * Builds the group window's view-model tree in getVM, then loads the group through
 * getChannelObservable, which also caches the channel for the group-only actions. Once the channel
 * is ready, onChannelReady sets the page flags and starts the mute, unread, connection, message,
 * typing, leaderboard and user-status loads. Each load is added to the shared composite
 * disposable, works on the io scheduler and applies its result on the main thread. The loaded rank
 * rows in leaderboardItems are shared by the band binding, the list accessors and the one-time
 * scroll tracking. Group actions need the loaded chatChannel and silently do nothing while it is
 * null.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupHandler
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.type.RankChange
import common.AppFeature
import common.ChatTimeUtils
import o.DataViewEvent
import com.app.dream11.chat.chatflowstates.GroupDetailsFlowState
import common.DeepLinkingFeature
import common.LeagueListingFeature
import common.LinkPreviewFeature
import common.ReactBridgeFeature
import o.ResourceProvider
import common.SocialFeature
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Presenter of the group chat window: loads the group channel, then the shared chat-window flow of
 * BaseChatWindowPresenter (messages, typing, reactions, connection). On top it handles the group
 * leaderboard band, push preference, admin changes and leaving (or leaving and blocking the inviter).
 */
class GroupChatWindowPresenter(
    chatFeature: IChatFeature,
    linkPreviewFeature: LinkPreviewFeature,
    deepLinkingFeature: DeepLinkingFeature,
    leagueListingFeature: LeagueListingFeature,
    appFeature: AppFeature,
    socialFeature: SocialFeature,
    resourceProvider: ResourceProvider,
    reactBridgeFeature: ReactBridgeFeature,
) : BaseChatWindowPresenter<GroupChatVM>(
    chatFeature,
    linkPreviewFeature,
    deepLinkingFeature,
    leagueListingFeature,
    appFeature,
    socialFeature,
    resourceProvider,
    reactBridgeFeature,
), UserGlRankVm.Handler, GroupChatVM.Handler, ExitOrContinueGroupHandler {
    /**
     * Overwritten each time getChannelObservable emits, including the re-fetch done by
     * onPushSettingChanged.
     */
    private var groupChatChannel: IGroupChatChannel? = null

    /**
     * Empty until the first leaderboard load succeeds; a failed load keeps whatever rows were
     * there before.
     */
    private var leaderboardItems: List<UserGlRankVm> = emptyList()

    /**
     * Set on the first band scroll and never cleared, so the band's load event is sent at most
     * once per presenter.
     */
    private var isBandScrollTracked = false

    // Group window events go to the IXTELIN tracker only.
    internal val mTaggedViewEventHandler = GroupChatWindowPresenterMTaggedViewEventHandlerClosure(socialFeature)

    /**
     * The cast throws if the flow state is not a BaseChatFlowState.
     */
    private fun getChannelUrl(): String = (flowState as BaseChatFlowState).chatUrl

    override fun getVM(): GroupChatVM {
        val baseChatWindowVM = BaseChatWindowVM(this, this)
        // The bar's enabled state comes from combining "channel ready" with "connected to
        // Sendbird"; combineLatest emits nothing until both sources have emitted once.
        val inputBarVM = ChatWindowInputBarVM(
            socialFeature.isLogoutPending,
            Observable.combineLatest(
                baseChatWindowVM.isChannelReady.valueAndChanges(),
                baseChatWindowVM.isConnectedWithSendbird.valueAndChanges(),
                GroupChatWindowPresenterGetVMChatInputbarVMClosure,
            ),
            this,
            this,
        )
        // Text-chat-disabled is read once here; isTextChatNotAllowed reads it fresh on each call.
        return GroupChatVM(
            this,
            baseChatWindowVM,
            false,
            inputBarVM,
            GroupLeaderboardVM(this),
            true,
            resourceProvider,
            socialFeature.isTextChatDisabled(),
        )
    }

    /** The group is looked up by the flow state's URL and kept for the group-only actions. */
    override fun getChannelObservable(): Observable<IChatChannel> =
        chatFeature.getGroupChannelById(getChannelUrl())
            .map { groupChannel ->
                groupChatChannel = groupChannel
                // This side effect runs on every subscription, so pageVM must already exist before
                // the observable is subscribed.
                pageVM.groupChatChannel = groupChannel
                groupChannel
            }
            .map(GroupChatWindowPresenterGetChannelObservableClosure)

    override fun onChannelError(throwable: Throwable) {
        // Errors are turned into a displayable error by linkPreviewFeature before posting; the
        // same mapping is used by every failure path below.
        postError(linkPreviewFeature.mapError(throwable))
    }

    override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        // The group's freeze, the user's mute and membership decide the notices and whether the user may send.
        pageVM.isGroupFrozen.set(chatChannel.isGroupFrozen)
        pageVM.isUserMuted.set(chatChannel.isUserMuted)
        pageVM.isUserMemberOfGroup.set(chatChannel.hasUserJoinedThisGroup())
        // The flags above are set before messages load, so the first render already shows the
        // right freeze, mute and membership notices.
        loadUserMuteInfo(chatChannel)
        updateUnreadCount(chatChannel, windowVM)
        subscribeForConnectionEvents(windowVM)
        loadInitialMessages(chatChannel, windowVM, false)
        observeTypingEvents(chatChannel)
        subscribeForChannelEvent()
        loadLeaderboard(chatChannel.channelUrl)
        loadUserStatus(chatChannel.channelUrl)
    }

    /** A muted user's notice names when the mute ends. */
    private fun loadUserMuteInfo(chatChannel: IChatChannel) {
        // Only a muted user fetches mute details.
        if (!chatChannel.isUserMuted) return
        getCompositeDisposable().add(
            chatChannel.currentUserMuteInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ muteInfo ->
                    val endTime = muteInfo.endTime ?: 0
                    // A missing end time becomes 0 and no date is set; for example, a null endTime
                    // leaves the notice without an end date, while a positive millisecond value is
                    // formatted. Fetch errors are dropped.
                    if (muteInfo.isUserMuted && endTime > 0) {
                        pageVM.userMuteEndDate.set(ChatTimeUtils.getChatMuteEndTimeString(endTime))
                    }
                }, { })
        )
    }

    /** A freeze or unfreeze of this group refreshes the window; a member joining or leaving updates the toolbar's count. */
    override fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {
        // Events for other channels are skipped; while chatChannel is still null, its URL is null,
        // so every event is skipped.
        if (channel.channelUrl != chatChannel?.channelUrl) return
        when (event) {
            // A mute also refreshes the whole channel, not only a freeze.
            ChannelEvent.FREEZE, ChannelEvent.UNFREEZE, ChannelEvent.MUTE -> refreshChannel()
            ChannelEvent.UPDATE -> pageVM.chatWindowVM.numberOfParticipants = channel.participantCount
            // Removal posts the same view event as a successful leave, closing the window.
            ChannelEvent.REMOVE -> postDataViewEvent(DataViewEvent(8, null))
            else -> Unit
        }
    }

    override fun isTextChatNotAllowed(): Boolean = socialFeature.isTextChatDisabled()

    /**
     * Also used as the source when the guidelines deeplink is opened.
     */
    override fun getSourceNameForEvents(): String = "group_chat_window"

    /**
     * Re-fetches the group (which also re-caches it) before the closure applies the flag; nothing
     * runs until the caller subscribes.
     */
    fun onPushSettingChanged(isEnabled: Boolean): Observable<Boolean> =
        getChannelObservable().flatMap(GroupChatWindowPresenterOnPushSettingChangedClosure(isEnabled)::invoke)

    private fun loadLeaderboard(channelUrl: String) {
        getCompositeDisposable().add(
            socialFeature.getGlRanks(channelUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    leaderboardItems = toRankItems(data.glBand?.glRanks.orEmpty(), data.glBand?.glCount ?: 0)
                    // Errors are dropped, so the band keeps its previous rows.
                    pageVM.groupLeaderboardVM.setItems(leaderboardItems)
                    postDataViewEvent(DataViewEvent(41, null))
                }, { })
        )
    }

    /** A user someone added to the group chooses to stay or leave: the server says whether that is still open, and who added them. */
    private fun loadUserStatus(channelUrl: String) {
        getCompositeDisposable().add(
            socialFeature.getUserStatus(channelUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    data.getUserStatus?.let { status ->
                        pageVM.chatWindowVM.exitOrContinueGroupVM.set(
                            ExitOrContinueGroupVM(this, resourceProvider, status.inviterId ?: 0, status.teamName ?: "", status.status)
                        )
                        // A missing inviter id becomes 0 and a missing team name becomes empty;
                        // the buttons show exactly when the server status is true.
                        pageVM.chatWindowVM.shouldShowExitAndContinueBtn.set(status.status)
                    }
                }, { })
        )
    }

    /** Leaving asks first: leave, or leave and block the user who added them. */
    override fun onGroupExitClicked() {
        // The payload is null if the user status has not loaded yet.
        postDataViewEvent(DataViewEvent(28, pageVM.chatWindowVM.exitOrContinueGroupVM.get()))
    }

    /** Staying hides the choice and tells the server. */
    override fun onContinueClicked() {
        val channelUrl = chatChannel?.channelUrl ?: return
        // The choice is hidden before the request is made and is not shown again if the request
        // fails; results go to the two closures without switching to the main thread.
        pageVM.chatWindowVM.shouldShowExitAndContinueBtn.set(false)
        getCompositeDisposable().add(
            socialFeature.updateUserStatus(channelUrl, pageVM.chatWindowVM.exitOrContinueGroupVM.get()?.invitorId ?: 0)
                .subscribeOn(Schedulers.io())
                .subscribe(GroupChatWindowPresenterUpdateUserStatusClosure1x1x1, GroupChatWindowPresenterUpdateUserStatusClosure1x1x2)
        )
    }

    /** One row per rank (a single rank gets the single-row layout) and a closing "view all" row. */
    private fun toRankItems(ranks: List<GlRanksQuery.GlRank>, total: Int): List<UserGlRankVm> {
        // No ranks gives a single empty-state row and no view-all row.
        if (ranks.isEmpty()) {
            return listOf(UserGlRankVm(this, resourceProvider, UserGlRankVm.TYPE.TYPE_EMPTY, total, MAX_VISIBLE_RANKS, 0))
        }
        // Worked example: 5 ranks keep the first 3 as TYPE_ITEM rows at indexes 0 to 2, plus
        // view-all at index 3, giving 4 items; 1 rank gives a TYPE_SINGLE_ITEM row plus view-all
        // at index 1.
        val visible = ranks.take(MAX_VISIBLE_RANKS)
        val type = if (visible.size == 1) UserGlRankVm.TYPE.TYPE_SINGLE_ITEM else UserGlRankVm.TYPE.TYPE_ITEM
        val rows = visible.mapIndexed { index, rank ->
            UserGlRankVm(this, resourceProvider, type, total, MAX_VISIBLE_RANKS, index).also {
                it.data = rank
                // What the rank row shows: the tour, the user's rank in it and the rank's move.
                it.tourName = it.getTourName(rank.rank, rank.tourName)
                it.rank = it.getRank(rank.rank)
                it.rankArrow = it.getRankArrow(rank.rankChange)
            }
        }
        // The view-all row's index is the number of rank rows, so it always comes last.
        return rows + UserGlRankVm(this, resourceProvider, UserGlRankVm.TYPE.TYPE_VIEW_ALL, total, MAX_VISIBLE_RANKS, rows.size)
    }

    /**
     * Every argument is ignored; both this path and startMultiTour open the same leaderboard.
     */
    override fun onGroupLeaderboardRequested(
        source: String,
        initialRank: Int?,
        tourStatus: String,
        preSelectedTourId: Int,
        rankChange: RankChange?,
        glId: Int,
        entryId: Int?,
    ) {
        onStartGroupLeaderboardClick()
    }

    override fun startMultiTour(source: UserGlRankVm.Handler.ViewALLSource) {
        onStartGroupLeaderboardClick()
    }

    /**
     * The band's first row, or null before any load.
     */
    fun leaderboardRowItemBinding(): UserGlRankVm? = leaderboardItems.firstOrNull()

    /**
     * Everything after the first row; for example, 4 items give 3.
     */
    fun getLeaderBoardItems(): List<UserGlRankVm> = leaderboardItems.drop(1)

    /** The band counts as seen on its first scroll: its load event is sent once per window. */
    fun onBandScrolled() {
        if (!isBandScrollTracked) {
            isBandScrollTracked = true
            // The size includes the view-all row: 2 ranks give 3 items and true, while an empty
            // band gives 1 item and false. A scroll before any load sends 0 and still sets the
            // flag.
            chatEventHelper.trackGlBandLoaded(leaderboardItems.size, leaderboardItems.size > 1)
        }
    }

    fun makeUserAdmin(userId: String, userTeamName: String) {
        val channelUrl = chatChannel?.channelUrl ?: return
        // The confirmation event is sent before the request, whatever the request's outcome.
        chatEventHelper.sendGroupAdminConfirmationPopupEvent("confirm", "GroupAdminAdditionFlow")
        getCompositeDisposable().add(
            socialFeature.makeGroupAdmin(userId, channelUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    chatEventHelper.sendGroupAdminChangedEvent("made_admin", userId)
                    // The channel is refreshed so that the changed roles show.
                    refreshChannel()
                }, {
                    // The error event gets an empty third argument and the throwable's message, or
                    // an empty string if there is none.
                    chatEventHelper.sendGroupAdminFlowErrorEvent("GroupAdminAdditionFlow", userId, "", it.message ?: "")
                    postError(linkPreviewFeature.mapError(it))
                })
        )
    }

    fun removeGroupAdmin(userId: String, userTeamName: String) {
        val channelUrl = chatChannel?.channelUrl ?: return
        chatEventHelper.sendGroupAdminConfirmationPopupEvent("confirm", "GroupAdminRemovalFlow")
        getCompositeDisposable().add(
            socialFeature.removeAdminFromGroup(userId, channelUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    chatEventHelper.sendGroupAdminChangedEvent("removed_admin", userId)
                    refreshChannel()
                }, {
                    chatEventHelper.sendGroupAdminFlowErrorEvent("GroupAdminRemovalFlow", userId, "", it.message ?: "")
                    postError(linkPreviewFeature.mapError(it))
                })
        )
    }

    fun sendGroupAdminConfirmationPopupEvent(selection: String, confirmationType: String) {
        chatEventHelper.sendGroupAdminConfirmationPopupEvent(selection, confirmationType)
    }

    /** Leaves the group and closes the window once the leave succeeds. */
    fun onExitGroupClicked() {
        val channel = chatChannel ?: return
        // The window closes only after the leave succeeds; a failure posts an error and the window
        // stays open.
        getCompositeDisposable().add(
            channel.leaveGroup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ postDataViewEvent(DataViewEvent(8, null)) }, { postError(linkPreviewFeature.mapError(it)) })
        )
    }

    /** Leaves the group, then blocks the user who invited the current user. */
    fun onExitAndBlockClicked(invitorId: Int) {
        val channel = chatChannel ?: return
        chatEventHelper.sendGroupExitBlockConfirmedEvent(invitorId.toString())
        // flatMap blocks only after the leave succeeds; a failure in either step posts one error,
        // and the window stays open even if the leave already went through.
        getCompositeDisposable().add(
            channel.leaveGroup()
                .flatMap { socialFeature.blockUser(invitorId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ postDataViewEvent(DataViewEvent(8, null)) }, { postError(linkPreviewFeature.mapError(it)) })
        )
    }

    companion object {
        /**
         * Caps the rank rows shown and is passed to every row view model.
         */
        private const val MAX_VISIBLE_RANKS = 3
    }

    /** The toolbar menu opens the group's details. */
    override fun onMenuItemClicked() {
        onGroupDetailsRequested()
    }

    override fun onMinimizeClick() {
        // The minimise flag is set before the event is posted.
        isChatMinimiseClicked = true
        postDataViewEvent(DataViewEvent(204, null))
    }

    /** Leaving the window by back reports the chat as closed. */
    fun onBackPressed() {
        // Back only reports here; the click handler below is what posts the navigation event.
        chatEventHelper.trackChatClosedEvent(
            getChatCloseSelection(),
            numberOfMessagesSent,
            chatOpenedTimestamp,
            getSourceNameFromFlowState()
        )
    }

    override fun onBackClicked() {
        postDataViewEvent(DataViewEvent(33, null))
    }

    override fun onGroupDetailsRequested() {
        val channelUrl = chatChannel?.channelUrl ?: return
        // The details screen opens for the loaded channel's URL; nothing happens before the
        // channel loads.
        postDataViewEvent(ChatNavigationEvent(1, GroupDetailsFlowState(channelUrl)))
    }

    /** The leaderboard menu item opens the group's multi-tour leaderboard. */
    override fun onGLMenuItemClicked() {
        val channelUrl = chatChannel?.channelUrl ?: return
        postDataViewEvent(DataViewEvent(42, channelUrl))
    }

    /** "Know more" on the mute notice opens the community guidelines. */
    override fun onKnowMoreClick() {
        openScreenUsingDeeplink(chatFeature.communityGuidelinesUrl, getSourceNameForEvents())
    }

    /** Profile ids that are not numeric are ignored. */
    override fun onUserProfileRequested(userId: String, userTeamName: String) {
        // Worked example: "123" opens profile 123, while "abc", "" or "9999999999" (too large for
        // an Int) give null and are ignored.
        userId.toIntOrNull()?.let { openUserFullProfile(it) }
    }

    fun onPopUpCancelClicked() {
        // Cancelling the exit popup is only tracked.
        chatEventHelper.sendExitGroupPopupCanceledEvent()
    }
}
