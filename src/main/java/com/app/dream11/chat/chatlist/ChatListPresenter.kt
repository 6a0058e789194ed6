/*
 * Drives the chat list screen: it connects to the chat service, loads the group list a page at a
 * time, turns each page into list item view models, and sends view events that open chats, popups
 * and the user picker. A load runs as one Rx chain in compositeDisposable. Live updates
 * (reconnections, feature updates, channel events) sit in realTimeUpdatesListeners. The connection
 * opened on ON_START is kept in connectionDisposable and closed on ON_STOP. groupListQuery holds
 * the paging position between a first load and later next-page requests. Each load disconnects the
 * chat once it ends, whether it succeeds, fails or is disposed.
 */
package com.app.dream11.chat.chatlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import o.BackgroundExecutor
import o.BasePresenter
import o.ErrorAction
import common.ChatCountProperty
import common.ChatFabClickedEvent
import common.FlowOperationListener
import common.ChatListLoadErrorEvent
import common.ContactSyncFeature
import common.ErrorTextProperty
import o.EventSource
import common.HttpCodeProperty
import io.reactivex.Observable
import o.PopupItemClickListener
import o.PopupItem
import common.ProgressState
import common.ReactEvent
import common.ReactEventBus
import o.ResourceProvider
import o.ScreenNameProperty
import common.SocialFeature
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import common.TabPageSelectedEvent
import o.TaggedViewEventHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import o.ViewEvent
import io.reactivex.schedulers.Schedulers.io as backgroundScheduler
import common.fetchReportError
import common.trackGroupCreationInitiated
import common.trackStartDMInitiated
import `in`.picksgame.R

/**
 * Serves as the list handler, lifecycle observer, popup click listener and pagination listener, so
 * the view model and the view call back into this one object.
 */
class ChatListPresenter(
    val listener: FlowOperationListener,
    val chatFeature: IChatFeature,
    private val socialFeature: SocialFeature,
    private val contactSyncFeature: ContactSyncFeature,
    val resourceProvider: ResourceProvider
) : BasePresenter<ChatListVM>(),
    ChatListVM.ChatListHandler, LifecycleObserver, PopupItemClickListener,
    PaginationRecyclerView.PaginationListener {
    /**
     * Page size handed to getChatListQuery when a fresh query is built.
     */
    private val CHAT_LIST_LIMIT = 100
    /**
     * Stays true until a connect in onScreenStarted succeeds. After a failed connect, the next
     * start fetches the promotion banner again.
     */
    private var isFirstAPICall = true
    /**
     * Shared between a first load and the next-page loads that follow it. It is rebuilt only on
     * non-pagination loads and disposed in onDestroy.
     */
    private var groupListQuery: GroupListQuery? = null
    /**
     * Holds only the live-update subscriptions. It is cleared by unsubscribeForRealtimeUpdates and
     * onDestroy, not by a list reload.
     */
    private val realTimeUpdatesListeners = CompositeDisposable()
    /**
     * Kept as a factory rather than a stream, so each call returns a new subscription to channel
     * events; it is passed into ChatListVM.
     */
    private val channelEventObservable: () -> Observable<ChannelData> =
        {
            chatFeature.subscribeChannelEvents(
            )
        }

    private val channelMessageTypingEventObservable: () -> Observable<GroupTypingEvent> =
        {
            chatFeature.subscribeTypingEvent()
        }

    /**
     * Errors go to the doOnError closure as a side effect and still reach the subscriber of the
     * returned Observable.
     */
    private val groupCardDataQueryObservable: (String) -> Observable<ChannelCardDataQuery.Data> =
        { chatId ->
            socialFeature
                .getGroupCardData(
                    chatId
                )
                .doOnError(ChatListPresenterGroupCardDataQueryObservableClosure1x1)
        }

    private val dmCardDataQueryObservable: (Int) -> Observable<DMChatCardDataQuery.Data> =
        { chatId ->
            socialFeature
                .getDMCardData(
                    chatId
                )
                .doOnError(ChatListPresenterDmCardDataQueryObservableClosure1x1)
        }

    /**
     * Every NewEvents tagged by list items is forwarded to socialFeature.trackEvent with the
     * IXTELIN tracker.
     */
    private val mTaggedViewEventHandler =
        TaggedViewEventHandler { event: NewEvents -> socialFeature.trackEvent(event, EventTracker.IXTELIN) }
    /**
     * Connection subscription opened in onScreenStarted; it is disposed before a new one is made
     * and again in onScreenStopped.
     */
    var connectionDisposable: Disposable? = null

    /**
     * Builds the page view model with the feature flags and config read from socialFeature. It
     * then gives the live list the typing stream, the card-data query factories and the event
     * handler it needs to fill each item.
     */
    override fun initializeVM(): ChatListVM {
        val vm = ChatListVM(
            this,
            resourceProvider,
            this,
            channelEventObservable,
            socialFeature.isChatListOptionEnabled(),
            socialFeature.isChatListSecondaryOptionEnabled(),
            listener,
            socialFeature.getChatListConfigValue(),
            socialFeature.isChatListExtraOptionEnabled()
        )

        vm.chatListLiveVM.run {
            channelTypingEventObservable = channelMessageTypingEventObservable
            queryObservable = groupCardDataQueryObservable
            dmQueryObservable = dmCardDataQueryObservable
            taggedViewEventHandler = mTaggedViewEventHandler
        }
        return vm
    }

    /**
     * Receives isPagination as reset. On a fresh load (false), it disposes the old query and
     * starts a new one from the first page. On a next-page load (true), it returns the existing
     * query, so fetching continues where the last page ended.
     */
    fun initializeGroupListQuery(reset: Boolean): GroupListQuery? {
        if (!reset) {
            groupListQuery?.dispose()
            groupListQuery =
                chatFeature
                    .getChatListQuery(CHAT_LIST_LIMIT).let {
                        GroupListQuery(
                            it,
                            chatFeature.sendBirdDataExtractor
                        )
                    }
            // Pagination stays off until onListLoadSuccess sets it again from hasMoreGroups.
            pageVM.isPaginationEnabled.set(false)
        }
        return groupListQuery
    }

    /**
     * A null state or any other FlowState type is ignored.
     */
    fun onNewGroupInviteFlowState(state: FlowState?) {
        (state as? GroupInviteFlowState)?.run {
            openChatInvite(this)
        }
    }

    /**
     * Connects on the io scheduler, fetches one page, and delivers it on the main thread.
     * resetData runs on success, error or disposal, so the loading flags are cleared and the chat
     * is disconnected whichever way the chain ends.
     */
    fun loadChatList(
        groupListVM: ChatListVM,
        isPagination: Boolean = false,
        reconnection: Boolean = false
    ) {
        // Marks the start of the load for the performance-tracking progress events;
        // stopPerformanceEvent closes it.
        postDataViewEvent(ProgressState("api_initiated"))
        unsubscribe()
        compositeDisposable.add(
            chatFeature
                .connectChat()
                .subscribeOn(backgroundScheduler())
                .doOnNext(ChatListPresenterLoadChatListClosure(reconnection, groupListVM))
                .flatMap { initializeGroupListQuery(isPagination)?.fetchGroupList() }
                .doOnSubscribe(ChatListPresenterLoadChatListClosure3(groupListVM))
                .doOnDispose { resetData() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resetData() }
                .doOnError {
                    resetData()
                    groupListVM.hasError.set(true)
                    if (it is ErrorModel) {
                        sendGroupListLoaderError(it)
                    }
                }
                .subscribe({
                    onListLoadSuccess(
                        groupListVM,
                        it,
                        isPagination
                    )
                }, {
                    onListLoadFailure(
                        it
                    )
                })
        )
    }

    /**
     * Connects, fetches one channel by URL, and disconnects after either outcome. The channel is
     * inserted only when the live list does not already hold it. For example, a URL already
     * present in the list causes no change.
     */
    fun fetchChannelById(channelUrl: String) {
        compositeDisposable.add(
            chatFeature.connectChat().subscribeOn(backgroundScheduler()).flatMap {
                chatFeature
                    .getGroupById(
                        channelUrl
                    )
            }
                .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                    chatFeature.disconnectChat()
                }.doOnError {
                    chatFeature.disconnectChat()
                }.subscribe({ channel ->
                    pageVM?.let { pageVM ->
                        pageVM.chatListLiveVM?.takeIf { it.findGroup(channel.channelUrl) == null }
                            ?.let {
                                // Wrapped as an INSERT event so handleChannelEvent adds it the
                                // same way a live channel event would.
                                val channelData =
                                    ChannelData(
                                        listOf(
                                            channel
                                        ),
                                        ChannelEvent.INSERT
                                    )
                                it.handleChannelEvent(channelData)
                            }
                    }
                }, ChatListPresenterFetchChannelByIdClosure5)
        )
    }

    /**
     * Returns the page to its idle state: no refresh spinner, no loading, no pagination loading
     * and no error. It also drops the chat connection that the load opened.
     */
    private fun resetData() {
        chatFeature.disconnectChat()
        pageVM.showSwipeToRefresh.set(false)
        pageVM.isLoading.set(false)
        pageVM.paginationVM.loading = false
        pageVM.hasError.set(false)
    }

    /**
     * A non-pagination load replaces the list. A pagination load appends to it. Example: a first
     * page of 100 items followed by a next page of 40 calls onListUpdate(140).
     */
    private fun onListLoadSuccess(
        groupListVM: ChatListVM,
        channelData: ChannelData,
        isPagination: Boolean
    ) {
        postDataViewEvent(ProgressState("api_response_received"))
        val chatListVMS = groupListVM.chatListLiveVM.convertChannelDataToVM(channelData)
        if (!isPagination) {
            groupListVM.chatListLiveVM.chatList.clear()
        }
        // Only INSERT events add items and notify the view model. Any other event type, after the
        // clear above, leaves the list empty.
        if (channelData.event == ChannelEvent.INSERT) {
            groupListVM.chatListLiveVM.chatList.addAll(chatListVMS)
            groupListVM.onListUpdate(groupListVM.chatListLiveVM.chatList.size)
        }
        // The load event is tracked only when the page held at least one item.
        if (chatListVMS.isNotEmpty()) {
            chatFeature.trackChatListLoadedEvent(getScreenNameFromFlowState(), chatListVMS.size)
        }
        // A missing query counts as having no more groups, so pagination stays off.
        groupListVM.isPaginationEnabled.set(groupListQuery?.hasMoreGroups() == true)
        stopPerformanceEvent()
    }

    fun setAnimationActive(isAnimationActive: Boolean) {
        pageVM.setAnimationActive(isAnimationActive)
    }

    /**
     * Closes the performance events the same way a success does, then reports the error and shows
     * it mapped through socialFeature.
     */
    private fun onListLoadFailure(e: Throwable) {
        postDataViewEvent(ProgressState("api_response_received"))
        fetchReportError(e)
        postError(ErrorAction(socialFeature.mapError(e)))
        stopPerformanceEvent()
    }

    /**
     * The error-tracking call runs on BackgroundExecutor with the HTTP code and message from the
     * ErrorModel.
     */
    private fun sendGroupListLoaderError(responseError: ErrorModel) {
        BackgroundExecutor.execute {
            socialFeature.trackEvent(
                ChatListLoadErrorEvent(
                    HttpCodeProperty(responseError.error.httpCode),
                    ErrorTextProperty(responseError.error.msgText),
                    EventSource("home")
                )
            )
        }
    }

    /**
     * Shows the invite popup only for a valid deeplink. It then saves the deeplink timestamp so
     * the same link does not show the popup again.
     */
    fun openChatInvite(groupInviteFlowState: GroupInviteFlowState) {
        val shareGroupId = groupInviteFlowState.chatUrl
        val timeStamp = groupInviteFlowState.getString("timeStamp")
        if (isValidGroupInviteDeeplink(
                shareGroupId,
                timeStamp
            )
        ) {
            postDataViewEvent(
                GroupInvitePopupFlowState(
                    shareGroupId
                )
            )
            socialFeature
                .saveGroupInviteTimestamp(
                    timeStamp
                )
        }
    }

    /**
     * Valid when the group id is not blank and the timestamp differs from the last one saved.
     * Example: saved "A" and deeplink "A" gives false.
     */
    fun isValidGroupInviteDeeplink(groupId: String, deeplinkTimestamp: String): Boolean =
        !groupId.isBlank() && socialFeature
            .getGroupInviteTimestamp() != deeplinkTimestamp

    /**
     * The chat count falls back to 0 when pageVM or its size is null.
     */
    fun sendChatFabClickedEvent() {
        BackgroundExecutor.execute {
            chatFeature.feature.trackEvent(
                ChatFabClickedEvent(
                    ChatCountProperty(pageVM?.chatListSize?.get() ?: 0),
                    EventSource("home")
                )
            )
        }
    }

    /**
     * The tracking call runs on BackgroundExecutor with the current list size, which falls back to
     * 0.
     */
    private fun sendEventGroupCreationInitiated(eventSource: String) {
        BackgroundExecutor.execute {
            trackGroupCreationInitiated(
                chatFeature.feature,
                eventSource,
                null,
                null,
                pageVM?.chatListSize?.get() ?: 0,
                -1,
                12
            )
        }
    }

    /**
     * Only RECONNECTION_SUCCESS causes a reload. It is a fresh, non-pagination load with the
     * reconnection flag set.
     */
    fun subscribeConnectionEvents(listenerList: CompositeDisposable) {
        listenerList.add(
            chatFeature.subscribeNetworkConnectionEventHandler()
                .subscribe { reason ->
                    if (reason == ConnectionEvent.RECONNECTION_SUCCESS) {
                        pageVM?.let { loadChatList(it, false, true) }
                    }
                }
        )
    }

    /**
     * A newly created group or DM reloads the whole list. Accepted or rejected one-to-one
     * requests, and blocked users, refresh only the pending-request carousel. Both checks are made
     * for every update.
     */
    fun subscribeFeatureUpdateEvents(
        vm: ChatListVM,
        listenerList: CompositeDisposable
    ) {
        listenerList.add(
            socialFeature
                .subscribeFeatureUpdate()
                .subscribe({ featureUpdate ->
                    if (featureUpdate.eventType == EventType.NEW_GROUP_OR_DM_CREATED) {
                        loadChatList(
                            vm
                        )
                    }
                    if (featureUpdate.eventType == EventType.ONE_ON_ONE_REQUEST_ACCEPTED
                        || featureUpdate.eventType == EventType.ONE_ON_ONE_REQUEST_REJECTED || featureUpdate.eventType == EventType.ONE_TO_ONE_USER_BLOCKED) {
                        pageVM?.pendingRequestCarousalVM?.refreshPendingRequest()
                    }
                }, ChatListPresenterSubscribeFeatureUpdateEventsClosure2)
        )
    }

    /**
     * isConnected is read before connectChat, so it reflects the state before this start. The list
     * reloads when the chat was disconnected or the list is empty. On error, the page is put in
     * the error state without going through resetData.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onScreenStarted() {
        connectionDisposable?.dispose()
        val isConnected = chatFeature.isConnected
        if (isFirstAPICall)
            pageVM.promotionBannerVM.fetchPromotion(false)
        connectionDisposable =
            chatFeature.connectChat().subscribe({
                pageVM?.let {
                    if (!isConnected || it.chatListLiveVM.chatList.isEmpty()) {
                        loadChatList(it, false, true)
                    }
                }
                // Pending invite deeplinks are handled only after a successful connect.
                onNewGroupInviteFlowState(getFlowState())
                isFirstAPICall = false
            }, {
                pageVM?.let {
                    it.hasError.set(true)
                    it.isLoading.set(false)
                }
                if (it is ErrorModel) {
                    sendGroupListLoaderError(it)
                }
                postError(ErrorAction(socialFeature.mapError(it)))
            })
        // The find-contacts prompt is shown only while contacts are not yet synced.
        pageVM.suggestedPeopleVM.shouldShowFindContacts.set(
            !contactSyncFeature.isContactSynced()
        )
    }

    /**
     * Pairs with onScreenStarted, so the chat stays connected only while the screen is visible.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onScreenStopped() {
        connectionDisposable?.dispose()
        chatFeature.disconnectChat()
    }

    /**
     * Uses the "screen" extra of the flow state when present, cast to String; otherwise it uses
     * "chat_list".
     */
    fun getScreenNameFromFlowState(): String {
        return if (flowState?.containsKey("screen") == true) flowState.getExtra(
            "screen"
        ) as String else "chat_list"
    }

    /**
     * Posts "view_render" and then "stop_tracking", in that order, to end the tracking begun with
     * "api_initiated".
     */
    private fun stopPerformanceEvent() {
        postDataViewEvent(ProgressState("view_render"))
        postDataViewEvent(ProgressState("stop_tracking"))
    }

    fun isDMEnabled(): Boolean {
        return socialFeature.isDmEnabled()
    }

    /**
     * Group channels open the group chat window and other channels open the DM window; both pass
     * the screen name. The unread count is reset after the event is posted.
     */
    override fun onGroupItemClicked(group: ChatListItemVM) {
        if (group.group.isGroupChannel) {
            postDataViewEvent(
                ViewEvent(
                    OPEN_GROUP_CHAT_WINDOW,
                    GroupChatFlowState(group.group.channelUrl, getScreenNameFromFlowState())
                )
            )
        } else {
            postDataViewEvent(
                ViewEvent(
                    OPEN_DM_CHAT_WINDOW,
                    OneToOneChatFlowState(group.group.channelUrl, false, getScreenNameFromFlowState())
                )
            )
        }
        group.resetUnreadCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        realTimeUpdatesListeners.clear()
        groupListQuery?.dispose()
    }

    /**
     * View event ids sent through postDataViewEvent. The two POP_UP_ITEM ids also identify the
     * popup entries in onPopupItemClick.
     */
    companion object {
        const val SCROLL_TO_TOP = 1
        const val SHOW_HIDE_EMPTY_STATE = 2
        const val DISMISS_POPUP_BOTTOM_SHEET_MENU = 3
        const val CREATE_GROUP_POP_UP_ITEM = 4
        const val START_DM_POP_UP_ITEM = 5
        const val SHOW_POPUP_BOTTOM_SHEET_MENU = 6
        const val SHOW_HIDE_SUGGESTED_PEOPLE = 7
        const val OPEN_GROUP_CHAT_WINDOW = 8
        const val OPEN_DM_CHAT_WINDOW = 9
        const val OPEN_USER_PICKER = 10
    }

    override fun onCreateGroupRequested() {
        openCreateGroupFlow()
    }

    override fun onStartDMRequested() {
        openStartDMFlow()
    }

    /**
     * Same as refreshChatlist: fetches the promotion without forcing, then does a fresh reload.
     */
    override fun onRetryClicked() {
        pageVM.promotionBannerVM.fetchPromotion(false)
        loadChatList(pageVM, false, true)
    }

    fun refreshChatlist() {
        pageVM.promotionBannerVM.fetchPromotion(false)
        loadChatList(pageVM, false, true)
    }

    /**
     * Unlike the retry path, it passes true to fetchPromotion and shows the swipe spinner, which
     * resetData hides once the load ends.
     */
    override fun onPullToRefresh() {
        pageVM.promotionBannerVM.fetchPromotion(true)
        pageVM.showSwipeToRefresh.set(true)
        loadChatList(pageVM, false, true)
    }

    /**
     * Builds a two-entry popup (start DM, then create group) with this presenter as the click
     * listener for both entries.
     */
    override fun showFABOptionPopup() {
        sendChatFabClickedEvent()
        val popupMenuList = arrayListOf<PopupItem>()
        popupMenuList.add(
            PopupItem(
                START_DM_POP_UP_ITEM,
                resourceProvider.getString(R.string.start_dm),
                R.drawable.ic_start_dm,
                null,
                this
            )
        )
        popupMenuList.add(
            PopupItem(
                CREATE_GROUP_POP_UP_ITEM,
                resourceProvider.getString(R.string.create_group),
                R.drawable.ic_vector_invite_friends,
                null,
                this
            )
        )
        postDataViewEvent(
            ViewEvent(
                SHOW_POPUP_BOTTOM_SHEET_MENU,
                popupMenuList
            )
        )
    }

    /**
     * pageNo is zero-based, so page 0 is tracked as "Page1".
     */
    override fun onPageSelected(pageNo: Int) {
        BackgroundExecutor.execute {
            socialFeature
                .trackEvent(
                    TabPageSelectedEvent(
                        null,
                        ScreenNameProperty("Page" + (pageNo + 1)),
                        EventSource("chat_tab"),
                        1
                    )
                )
        }
    }

    override fun progressBarVisibility(isVisible: Boolean) {
        showHideProgressBar(isVisible)
    }

    override fun showErrorMessage(message: ErrorModel) {
        postError(ErrorAction(message))
    }

    override fun listScrollToTop() {
        postDataViewEvent(ViewEvent(SCROLL_TO_TOP, null))
    }

    override fun showHideEmptyState(isVisible: Boolean) {
        postDataViewEvent(
            ViewEvent(SHOW_HIDE_EMPTY_STATE, isVisible)
        )
    }

    override fun showSuggestedPeople(isVisible: Boolean) {
        postDataViewEvent(ViewEvent(SHOW_HIDE_SUGGESTED_PEOPLE, isVisible))
    }

    override fun showWarningMessage(message: String) {
        postWarningMessage(message)
    }

    /**
     * The popup is dismissed first. An id matching neither entry only dismisses it.
     */
    override fun onPopupItemClick(popupMenu: PopupItem) {
        postDataViewEvent(ViewEvent(DISMISS_POPUP_BOTTOM_SHEET_MENU, null))
        when (popupMenu.id) {
            CREATE_GROUP_POP_UP_ITEM -> openCreateGroupFlow()
            START_DM_POP_UP_ITEM -> openStartDMFlow()
        }
    }

    /**
     * Marks pagination as loading; resetData clears the flag when the page ends. isPagination true
     * reuses the current query.
     */
    override fun onRequestNextPage() {
        pageVM?.let {
            it.paginationVM.loading = true
            loadChatList(it, true)
        }
    }

    /**
     * The event source is "home_zero_state" only when the add-group flag is exactly false; true or
     * null use the screen name.
     */
    private fun openCreateGroupFlow() {
        val eventSource = if (pageVM.isAddGroupButtonToBeShown.get() == false)
            "home_zero_state" else getScreenNameFromFlowState()
        sendEventGroupCreationInitiated(eventSource)
        val groupCreationData = hashMapOf<String, Any?>(
            "flow" to "createGroup",
            "channelUrl" to "",
            "isDeeplink" to false,
            "addParticipantsSource" to eventSource
        )
        postDataViewEvent(ViewEvent(OPEN_USER_PICKER, groupCreationData))
        // Registers a callback for the group the picker creates. The channelUrl is read from the
        // first result if that result is a WritableNativeMap. A blank or missing URL is ignored;
        // any other URL is fetched and inserted into the list.
        ReactEventBus.register(
            ReactEvent("ADD_NEWLY_CREATED_GROUP_IN_LIST"),
            PromiseImpl(Callback { result ->
                val channelUrl =
                    (result?.firstOrNull() as? WritableNativeMap)?.getString(
                        "channelUrl"
                    )
                if (!channelUrl.isNullOrBlank()) {
                    fetchChannelById(channelUrl)
                }
            }, null)
        )
    }


    /**
     * Uses the same event-source rule as openCreateGroupFlow and opens the picker in startDm mode.
     * It registers no callback on ReactEventBus.
     */
    private fun openStartDMFlow() {
        val eventSource =
            if (pageVM.isAddGroupButtonToBeShown.get() == false) "home_zero_state" else getScreenNameFromFlowState()
        BackgroundExecutor.execute {
            trackStartDMInitiated(
                chatFeature.feature,
                eventSource,
                pageVM?.chatListSize?.get() ?: 0
            )
        }
        val startDmData = hashMapOf<String, Any?>(
            "flow" to "startDm",
            "channelUrl" to "",
            "isDeeplink" to false,
            "addParticipantsSource" to eventSource
        )
        postDataViewEvent(ViewEvent(OPEN_USER_PICKER, startDmData))
    }

    /**
     * Connection events are always subscribed. Live-list and feature-update subscriptions are
     * added only when pageVM exists.
     */
    fun subscribeForRealtimeUpdates() {
        subscribeConnectionEvents(realTimeUpdatesListeners)
        pageVM?.let { vm ->
            vm.chatListLiveVM.subscribeForRealtimeUpdates()
            subscribeFeatureUpdateEvents(vm, realTimeUpdatesListeners)
        }
    }

    /**
     * Undoes subscribeForRealtimeUpdates, both in the live list and in this presenter's listener
     * set.
     */
    fun unsubscribeForRealtimeUpdates() {
        pageVM?.chatListLiveVM?.unsubscribeForRealtimeUpdates()
        realTimeUpdatesListeners.clear()
    }
}
