package com.app.dream11.chat.presenters

import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.chat.matchpicker.flowstate.MatchPickerFlowState
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.UrlPreviewVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.utils.FlowStates
import o.BasePresenter
import common.ChatConstants
import o.DataViewEvent
import common.IReactions
import common.LinkPreviewFeature
import o.ResourceProvider
import o.RangeKt
import o.`SplashScreenViewProvider$ViewImpl`
import o.`SplashScreenViewProvider$ViewImpl31`
import java.util.HashMap

abstract class BaseChatWindowPresenter<T : IChattableVM>() : BasePresenter<T>(), IChatWindowHandler,
    IMessageHandler, IReactions, GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.Listener,
    IChatInputBarHandler, ChatConstants, IReactionBottomSheetListener {

    protected val chatEventHelper: ChatEventHelper

    protected val resourceProvider: ResourceProvider

    private val linkPreviewFeature: LinkPreviewFeature

    private val automaticContestHelper: AutomaticContestHelper by instance()

    val messageMap = HashMap<Long, Long>()

    private var currentUrl: String? = null

    var isPaginationMessageLoadingInProgress: Boolean = false

    /**
     * Flag represents if all messages are fetched & loaded into the memory.
     */
    var isLastPageInMemory = false

    /**
     * Flag to check if top pagination fetch API can be hit or not.
     */
    var isTopPaginationEnable: Boolean = false

    var chatChannel: IChatChannel? = null

    private var urlPreviewDisposable: `SplashScreenViewProvider$ViewImpl31`? = null

    fun onInitialLoadMessageSuccess(messages: List<ChatMessageVM>) {
        isLastPageInMemory = true
        /*
         * Mark it false as initial load has been completed.
         */
        isPaginationMessageLoadingInProgress = false
        markMessagesAsRead()
        // The window and the message map are cleared before adding, so a repeated initial load
        // replaces the list instead of duplicating entries.
        chatWindowVM.clearMessages()
        messageMap.clear()
        addListOfMessages(messages, ListDirection.INITIAL, chatWindowVM, true)
        // A page exactly as large as the channel's page size means older messages may still exist,
        // so top pagination is enabled; a shorter page, or no channel (size compares against
        // null), leaves it off.
        isTopPaginationEnable =
            messages.size == chatChannel?.getMessageResultPageSize()
        updateScrollBottomButtonVisibility(false)
        if (chatWindowVM.messages.isNotEmpty()) {
            postDataViewEvent(DataViewEvent(3, true))
        }
    }

    fun manageUrlData(url: String, chatWindowVM: BaseChatWindowVM) {
        // The fetch is subscribed through scheduler arguments from RangeKt; on failure the preview
        // is reset so no stale card stays in the input bar.
        val disposable =
            linkPreviewFeature.fetch(url).InstrumentAction(RangeKt.values()).valueOf(RangeKt.values())
                .valueOf({
                    // The URL is recorded only once a preview has arrived, so it always matches
                    // the shown preview.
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
        // Keeping the disposable lets the pending preview request be cancelled elsewhere.
        urlPreviewDisposable = disposable
    }

    fun hideUnreadCountText() {
        chatWindowVM.unreadCountString = null
    }


    override fun onLinkClicked(url: String) {
        openScreenUsingDeeplink(url)
    }

    override fun onCreateContestClick() {
        postDataViewEvent(DataViewEvent(31, null))
        chatInpurbarVM.currentUrlPreview.set(null)
        val isGroupChannel = automaticContestHelper.isGroupChannel(chatChannel)
        val source =
            if (isGroupChannel == true) "group_chat" else "dm_chat"
        // Null when there is no channel, which the check below treats the same as disabled.
        val isGlFeatureEnable = chatChannel?.let {
            isGroupLeaderBoardEnable(it.getParticipantCount())
        }

        // The contest-type popup is shown only when both the entry point and the group-leaderboard
        // feature apply; otherwise creation goes straight to the match picker.
        if (shouldShowGlEntryPoint() && isGlFeatureEnable == true) {
            chatEventHelper.trackCreateContestButtonTappedEvent(
                source,
                automaticContestHelper.isGroupAdmin(chatChannel)
            )
            val items = automaticContestHelper.showContestTypePopup(resourceProvider, this, shouldShowNewTag())
            postDataViewEvent(DataViewEvent(37, items))
        } else {
            // Admin status is passed only on the popup path; the direct path reports null.
            chatEventHelper.trackCreateContestButtonTappedEvent(source, null)
            startCreateContestFlow()
        }
    }

    private fun startCreateContestFlow() {
        chatChannel?.let {
            val nextScreen: Int?
            val title: String
            val source: String
            if (it.isGroupChannel()) {
                nextScreen = null

                title = resourceProvider.getString(R.string.create_group_contest)

                source = "group_chat_window"

            } else {
                // Direct chats skip ahead to screen 2; group chats leave the next screen to the
                // match picker.
                nextScreen = 2
                title = resourceProvider.getString(R.string.create_1v1)
                source = "dm_chat_window"
            }
            val contestCreationType = if (it.isGroupChannel()) {
                ContestCreationType.GROUP_CHAT
            } else {
                ContestCreationType.DM_CHAT
            }
            val matchPickerFlowState = MatchPickerFlowState(
                source,
                chatChannel?.getChannelUrl() ?: "",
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

    /**
     * Null when there is no channel or it has no name; subclasses may supply their own contest
     * name.
     */
    open fun getFormattedContestName(): String? {
        return chatChannel?.getChannelName()?.let {
            getSanitizedString(it)
        }
    }

    fun getSanitizedString(contestName: String): String {

        // Strips everything but ASCII letters, digits and spaces, e.g. "Fans' Club #1!" becomes
        // "Fans Club 1".
        return contestName.replace("[^A-Za-z0-9 ]".toRegex(), "")
    }

    private fun openScreenUsingDeeplink(link: String, source: String? = null) {
        // Added to the presenter's composite disposable so the subscription ends with the
        // presenter.
        compositeDisposable.InstrumentAction(getFlowStateForUrl(link).InstrumentAction(RangeKt.values())
            .Instrument {
                chatEventHelper.sendUrlClickEvent(
                    link,
                    flowState.flowState.string.equals("GROUP_CHAT", true),
                    flowState.flowState.string.lowercase()
                )
            }
            .valueOf(`SplashScreenViewProvider$ViewImpl`.Instrument()).valueOf { state ->
                if (state.flowState == FlowStates.APP_UPDATE) {
                    onAppUpdateRequested()
                } else if (state is CreatePrivateContestFlowState) {
                    // A create-contest link is honoured only inside the channel it was generated
                    // for; any other channel gets an error instead of navigation.
                    if (state.channelUrl == chatChannel?.getChannelUrl()) {
                        // Only matches that have not started can still be joined; every other
                        // status, including null, shows the past-match error.
                        when (state.matchStatus) {
                            MatchStatus.NOT_STARTED, MatchStatus.UP_COMING -> {
                                state.putExtra(
                                    "source",
                                    "group_chat_system_msg"
                                )
                                val deeplinkNavigate =
                                    ChatNavigationEvent<Any>(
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
                    // Marks the add-participants screen as opened from within chat rather than
                    // from an external deep link.
                    state.putExtra("is_deep_link", false)
                    postDataViewEvent(
                        ChatNavigationEvent(
                            3,
                            state
                        )
                    )
                } else {
                    // For flows not matched above, an explicit source wins; otherwise the current
                    // screen's flow-state name, lowercased, is sent as the source extra.
                    val srcDRC = source ?: flowState.flowState.string.lowercase()
                    state.putExtra("source", srcDRC)
                    // An INVITE link posts navigation 2 here and then, not being GROUP_SHARE, also
                    // falls to the else branch below and posts event 205 with the link, so two
                    // events are emitted for it.
                    if (state.flowState == FlowStates.INVITE) {
                        state.putExtra(
                            "channel_url",
                            chatChannel?.getChannelUrl()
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

}
