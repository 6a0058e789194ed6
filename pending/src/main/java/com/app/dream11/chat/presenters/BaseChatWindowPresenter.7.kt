package com.app.dream11.chat.presenters

import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.chat.helpers.ChatContestCardQueryMapper
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ContestJoinInfo
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.app.dream11.chat.sendbird.MessageEvent
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.social.flowstates.FullImageFlowState
import com.app.dream11.ui.DreamRecyclerView
import o.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import shared.AppLinkHelper
import shared.BaseMvpPresenter
import o.DataViewEvent
import shared.DeepLinkingFeature
import shared.Flag
import shared.IChatListActions
import shared.IPresenterLifecycle
import o.ResourceProvider
import shared.SocialFeature
import shared.UrlFlowStateMapper
import shared.buildGroupCode

abstract class BaseChatWindowPresenter<T : IChattableVM> : BaseMvpPresenter<T>(), IChatWindowHandler, IMessageHandler, IPresenterLifecycle, GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.Listener, IChatInputBarHandler, IChatListActions, IReactionBottomSheetListener {

    protected lateinit var chatEventHelper: ChatEventHelper
    protected lateinit var resourceProvider: ResourceProvider
    private lateinit var chatFeature: IChatFeature
    private lateinit var deepLinkingFeature: DeepLinkingFeature
    private lateinit var socialFeature: SocialFeature
    private var urlPreviewDisposable: Disposable? = null
    internal lateinit var chatWindowMessagingHelper: ChatWindowMessagingHelper

    private var chatBackgroundTimestamp: Long = 0

    internal var chatChannel: IChatChannel? = null

    private var currentUrl: String? = null


    private fun getContestDataSendObservable(chatChannel: IChatChannel, tourId: Int, matchId: Int,
                                             contestId: String, wlsSlug: String,
                                             contestCreationSource: String): Observable<ChatChannelMessageEvent> {
        // The initial messages are loaded before the contest is fetched, so the card is sent only
        // after the channel history has been loaded.
        return loadInitialMessagesObservable(chatChannel)
                .flatMap {
                    leagueListingFeature.getContestShareQuery(tourId, matchId, contestId, wlsSlug)
                }
                .doOnNext { contestData ->
                    sendInviteOtherGroupUsersToContest(contestData, chatChannel.channelUrl, contestCreationSource, wlsSlug)
                }
                .flatMap { contestData ->
                    var gameConfig = appFeature.getGameByWlsSlug(wlsSlug)
                    // Falls back to the active game when no game matches the slug, so a card is
                    // still built for an unmatched slug.
                    if (gameConfig == null) gameConfig = appFeature.activeGameConfig
                    val contestModel = ChatContestCardQueryMapper.mapToContestModel(contestData.contest)
                    chatChannel.sendContestToGroup(ChatContestCardQueryMapper.mapToContestCard(contestModel, gameConfig), false, false)
                }
    }


    private fun sendInviteOtherGroupUsersToContest(contestShareQuery: ContestShareQuery.Data, channelUrl: String, contestCreationSource: String, wlsSlug: String) {

        // The invite link is created in a separate, untracked subscription, so clearing the
        // composite disposable does not cancel it and its failure does not stop the card from
        // being sent.
        socialFeature.createInviteLink(buildGroupCode(channelUrl), contestShareQuery.contest.inviteCode, wlsSlug)
                .doOnNext {
                    // A null contest id is reported as an empty string so the event can still be
                    // sent.
                    chatEventHelper.sendInviteEvent(contestShareQuery.contest.contestType, contestShareQuery.contest.contestCategory, contestShareQuery.contest.tour.id, contestShareQuery.contest.match.id, contestShareQuery.contest.id
                            ?: "", contestShareQuery.contest.match.startTime.time, getScreenNameFromFlowState(), contestCreationSource, chatChannel?.memberCount, contestShareQuery.contest.entryFee.amount)
                }.subscribe()
    }

    /**
     * Runs the whole share pipeline: history load, contest fetch, invite link and card send.
     * Progress is hidden on every terminal path, so the spinner never stays up on error.
     */
    protected open fun sendCreatedContestInGroup(contestJoinInfo: ContestJoinInfo, channel: IChatChannel, contestCreationSource: String) {
        compositeDisposable.add(getContestDataSendObservable(channel, contestJoinInfo.tourId, contestJoinInfo.matchId, contestJoinInfo.contestId, contestJoinInfo.wlsSlug, contestCreationSource)
                .observeOn(Schedulers.io())
                .doOnError {
                    showHideProgressBar(false)
                }
                .doOnNext {
                    showHideProgressBar(false)
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { messageEvent ->
                            handleMessageSentResponse(messageEvent)
                            showHideProgressBar(false)
                            // Only a MESSAGE_SENT event shows the success toast; other events
                            // still go through handleMessageSentResponse without it.
                            if (messageEvent.event == MessageEvent.MESSAGE_SENT)
                                postSuccessMessage(resourceProvider.getString(R.string.contest_invited_successfully))
                        },
                        { throwable ->
                            showHideProgressBar(false)
                            // ErrorModel carries its own user-facing text; any other throwable is
                            // mapped to a message by leagueListingFeature.
                            if (throwable is ErrorModel) {
                                postError(throwable.error.msgText)
                            } else {
                                postError(leagueListingFeature.mapError(throwable))
                            }
                        }
                ))
    }

    override fun onLinkLongClicked(url: String) {
        chatFeature.copyGroupInfo(url)
        chatFeature.showToastAtCenterOfScreen(resourceProvider.getString(R.string.link_copied_clipboard))
    }

    fun openUserFullProfile(userId: Int) {
        chatEventHelper.trackFullProfileEvent(getSourceNameForEvents())
        postDataViewEvent(DataViewEvent(31, null))
        // The screen-closing event is posted before navigation; the profile holder gets an empty
        // second argument and the same source name as the tracking event.
        postDataViewEvent(ChatNavigationEvent(5, ProfileHolderFlowState(userId, "", getSourceNameForEvents())))
    }

    open fun getSourceNameForEvents():String{
        return getSourceNameFromFlowState()
    }

    // Links on the app's own site are resolved through deep linking, any other link opens as a plain URL
    fun getFlowStateForUrl(url: String): Observable<FlowState> {
        // Only URLs with this exact https prefix go through deep-link parsing, on the IO scheduler
        // with results on the main thread; any other URL, including http, maps synchronously to a
        // plain URL flow state.
        return if (url.startsWith("https://www.fantasyapp.example/")) {
            deepLinkingFeature.extractSegment(url).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        } else {
            Observable.just(UrlFlowStateMapper.getFlowStateForUrl(url, ""))
        }
    }

    fun resetUrlData() {
        chatInpurbarVM.currentUrlPreview.set(null)
        currentUrl = null
        // Disposing cancels any in-flight preview fetch, so a late result cannot refill the
        // preview that was just cleared.
        urlPreviewDisposable?.dispose()
    }

    fun updateTypingStatus(chatWindowVM: BaseChatWindowVM, typingMembers: List<String>) {
        if (typingMembers.isNotEmpty()) {
            // The member count selects the plural form, e.g. one typer gives the singular string
            // and three give the plural, while the helper builds the names text.
            chatWindowVM.setTypingIndicatorText(resourceProvider.getQuantityString(R.plurals.user_is_typing, typingMembers.size, chatWindowMessagingHelper.getTypingIndicator(typingMembers, resourceProvider)))
        } else {
            // An empty list clears the indicator rather than leaving stale text.
            chatWindowVM.setTypingIndicatorText("")
        }
    }

    private fun getTypingIndicatorText(typingUserList: List<String>): String {
        return chatWindowMessagingHelper.getTypingIndicator(typingUserList, resourceProvider)
    }

    override fun onSendTextMessageRequested(message: String, mode: Flag?) {
        // Blank input such as only spaces is not sent, and the draft is kept.
        if (message.isNotBlank()) {
            sendTextMessage(message,mode)
            // The draft is cleared after sending so the text does not come back when the chat is
            // reopened.
            chatChannel?.setMessageDraft("")
        }
    }

    fun getScreenNameFromFlowState(): String {
        val flowState = flowState
        // Yields an empty string when there is no flow state or no "screen" extra; a non-String
        // value under that key throws a cast exception.
        return if (flowState?.containsKey("screen") == true) flowState.getExtra("screen") as String
        else ""
    }

    fun onStop() {
        // The time the chat went to the background is recorded before the draft is saved.
        chatBackgroundTimestamp = System.currentTimeMillis()
        saveUnsentMessagesIfAny()
    }

    private fun saveUnsentMessagesIfAny() {
        // A null typed text is saved as an empty draft, which clears any earlier draft.
        chatChannel?.setMessageDraft((chatInpurbarVM.typedText ?: ""))
    }

    override fun onChatImageClicked(imagePath: String, iMessage: IMessage) {
        // The subtitle joins a relative day label such as today or yesterday with the readable
        // time, separated by a comma.
        val flowState = FullImageFlowState(imagePath, iMessage.senderName, String.format("%s, %s", AppLinkHelper.buildTimestampLabel(iMessage.messageTimestamp,resourceProvider.getString(R.string.abbr_today),resourceProvider.getString(R.string.yesterday)), iMessage.readableTimestamp), iMessage.message)
        chatEventHelper.sendImageOpenedEvent(iMessage.senderId )
        postDataViewEvent(DataViewEvent(31, null))
        postDataViewEvent(ChatNavigationEvent(11, flowState))
    }

    fun getChatSource(): String {
        // Only OneToOneChatWindowPresenter and its subclasses count as "DM"; every other presenter
        // reports "group_chat".
        return if (this is OneToOneChatWindowPresenter) {
            "DM"
        } else {
            "group_chat"
        }
    }
}
