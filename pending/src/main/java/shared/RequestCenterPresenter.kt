package shared

import androidx.databinding.ObservableArrayList

import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.social.pendingrequest.RequestComponentType

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Presenter for the request center page and handler for both page and item actions; it builds its
 * RequestCenterPageVM in initializeVM, and every Rx subscription it starts is added to
 * compositeDisposable, so unSubscribe and the base class control their lifetime.
 */
class RequestCenterPresenter(
    val socialFeature: SocialFeature,
    val chatFeature: IChatFeature,
    private val resourceProvider: ResourceProvider
) : CustomViewBasePresenter<RequestCenterPageVM>(), RequestCenterPageVM.Handler, RequestCenterItemVM.RequestHandler {

  /**
   * Assigned only by the first onRequestStateChanged call. Every later read is null-safe, so
   * before that call the origin falls back to an empty string and progress or error calls on
   * requestDirection are skipped.
   */
  var requestState: RequestListState? = null
    private set
  /**
   * Written only through setRefreshing and passed on as isNpsShown when a request action is
   * tracked.
   */
  private var isRefreshing = false

  override fun initializeVM(): RequestCenterPageVM {
    return RequestCenterPageVM(
        handler = this@RequestCenterPresenter,
        resourceProvider = resourceProvider
    )
  }

  /**
   * The list view is tracked before the navigation event is posted. The extra indicator click
   * event is sent only for the REQUEST_INDICATOR_ICON component.
   */
  override fun onRequestListClicked() {
    trackRequestListView()
    postViewEvent(RequestCenterViewEvent(3, requestState?.channelUrl ?: ""))
    if (requestState?.componentType == RequestComponentType.REQUEST_INDICATOR_ICON) {
      trackRequestIndicatorClick()
    }
  }

  /**
   * The first state wins: later calls are ignored even if their data differs. Only the indicator
   * icon variant fetches the request count here; other component types wait for refreshRequests.
   */
  fun onRequestStateChanged(data: RequestListState) {
    if (requestState == null) {
      requestState = data
      pageVM?.isLoaded?.set(data.isSelected)
      if (data.componentType == RequestComponentType.REQUEST_INDICATOR_ICON) {
        runTracking()
      }
    }
  }

  /**
   * Does nothing when DM is disabled; otherwise unSubscribe runs before a new count request
   * starts.
   */
  fun runTracking() {
    if (socialFeature.isDmEnabled()) {
      unSubscribe()
      getRequestCount()
    }
  }

  /**
   * The query runs on the io scheduler, and results arrive on the main thread, where the page's
   * observable fields are set.
   */
  fun observeMessageRequestCount(): Observable<MessageRequestCountQuery.Data> {
    return socialFeature.getMessageRequestCount()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * On error the stack trace is only printed, and the page keeps the count it already had.
   */
  private fun getRequestCount() {
    compositeDisposable.add(
        observeMessageRequestCount().subscribe(
            { onMessageRequestCount(it) },
            { it.printStackTrace() }
        )
    )
  }

  /**
   * Tracking is launched before the new count is written. A null messageRequestCount becomes 0,
   * and countLabel is switched on even when the count is 0.
   */
  fun onMessageRequestCount(data: MessageRequestCountQuery.Data) {
    trackRequestCountOnly()
    pageVM?.count?.set(data.messageRequestCount?.toInt() ?: 0)
    pageVM?.countLabel?.set(true)
  }

  /**
   * Reloads both the count and the channel list, but only when DM is enabled.
   */
  fun refreshRequests() {
    if (socialFeature.isDmEnabled()) {
      unSubscribe()
      getRequestCount()
      loadChatRequests()
    }
  }

  fun createGroupListQuery(): GroupListQuery {
    return GroupListQuery(chatFeature.chatRequestListQuery, chatFeature.sendBirdDataExtractor)
  }

  /**
   * The query is created inside flatMap, so it is kept in a captured local for the later
   * operators. Each emitted page asks for the next one. doFinally runs on completion, error or
   * disposal, so the chat is disconnected in all three cases.
   */
  private fun observeChannelData(): Observable<ChannelData> {
    var groupListQuery: GroupListQuery? = null
    return chatFeature.connectChat()
        .flatMap { createGroupListQuery().also { query -> groupListQuery = query }.loadChannels() }
        .doOnNext { groupListQuery?.loadNextPage() }
        .doOnError { groupListQuery?.dispose() }
        // The query is released and the chat disconnected once the stream ends
        .doFinally {
          groupListQuery?.dispose()
          chatFeature.disconnectChat()
        }
  }

  fun loadChatRequests() {
    compositeDisposable.add(
        observeChannelData().subscribe(
            { onChannelData(it) },
            { it.printStackTrace() }
        )
    )
  }

  /**
   * Only INSERT events rebuild the list, and each one replaces the whole list given to
   * showEmptyState; all other events are ignored.
   */
  fun onChannelData(channelData: ChannelData) {
    if (channelData.event == ChannelEvent.INSERT) {
      pageVM?.showEmptyState(buildRequestItems(channelData))
    }
  }

  /**
   * A null data or channel list yields an empty list. Integer math truncates: a width of 1079
   * gives 97110 / 100 = 971.
   */
  private fun buildRequestItems(data: ChannelData?): ObservableArrayList<RequestCenterItemVM> {
    val requestItems = ObservableArrayList<RequestCenterItemVM>()
    // Each request card takes 90% of the device width
    val chatWindowItemWidth = (socialFeature.appInfo.device.width * 90) / 100
    data?.chatChannelList?.forEach {
      requestItems.add(
          RequestCenterItemVM(
              group = it,
              handler = this@RequestCenterPresenter,
              chatWindowItemWidth = chatWindowItemWidth
          )
      )
    }
    return requestItems
  }

  /**
   * The count falls back to -1 when the page or its count is unavailable. Unlike the list view
   * tracking, this job is added to compositeDisposable.
   */
  fun trackRequestIndicatorClick() {
    compositeDisposable.add(
        launchBlock {
          val origin = ViewEventTrack(requestState?.channelUrl ?: "")
          val params = RequestCountParams(requestCount = pageVM?.count?.get() ?: -1)
          socialFeature.trackEvent(RequestIndicatorClickEvent(params, origin))
        }
    )
  }

  fun trackRequestListView() {
    launchBlock {
      val params = RequestCountParams(requestCount = pageVM?.count?.get() ?: -1)
      val origin = ViewEventTrack(requestState?.channelUrl ?: "")
      socialFeature.trackEvent(RequestListViewEvent(params, origin))
    }
  }

  fun trackRequestCountOnly() {
    launchBlock {
      socialFeature.trackEvent(
          RequestCountOnlyEvent(
              RequestCountParams(
                  requestCount = pageVM?.count?.get() ?: -1
              )
          )
      )
    }
  }

  override fun onRequestClicked(channelUrl: String) {
    openOneToOneChat(channelUrl)
  }

  /**
   * The origin is the current state's channel URL, or empty when no state has been set yet.
   */
  private fun openOneToOneChat(channelUrl: String) {
    val oneToOneChatFlowState = OneToOneChatFlowState(
        channelUrl = channelUrl,
        origin = requestState?.channelUrl ?: ""
    )
    postViewEvent(RequestCenterViewEvent(2, oneToOneChatFlowState))
  }

  /**
   * indexOf gives -1 when the item is not in the list, which tracks as "Request0". A null page
   * gives 0, which tracks as "Request1". When the group is not a one-to-one channel or has no
   * opponent id, nothing happens, not even tracking. The progress bar is shown on subscribe and
   * hidden on either a result or an error.
   */
  override fun onRequestAcceptClicked(itemVM: RequestCenterItemVM) {
    val index = pageVM?.requestList?.indexOf(itemVM) ?: 0
    val oneToOneChatChannel = itemVM.group as? IOneToOneChatChannel
    oneToOneChatChannel?.opponent?.dream11UserId?.let { dream11UserId ->
      trackRequestAction(
          channelUrl = itemVM.group.channelUrl,
          otherUserId = dream11UserId.toString(),
          selectedValue = "accept",
          rank = index
      )
      compositeDisposable.add(
          socialFeature.fetchOpponent(dream11UserId)
              .subscribeOn(Schedulers.io())
              .doOnSubscribe { requestState?.requestDirection?.showHideProgressBar(true) }
              .flatMap {
                socialFeature.isStandardisedRecommendedProfile(
                    groupGuid = itemVM.group.channelUrl,
                    opponentUserGuid = it.user.userGuid ?: ""
                )
              }
              .observeOn(AndroidSchedulers.mainThread())
              .doOnError { requestState?.requestDirection?.showHideProgressBar(false) }
              .doOnNext { requestState?.requestDirection?.showHideProgressBar(false) }
              .subscribe(
                  {
                    // The chat opens whether or not the profile check returned true; the card is
                    // removed only on true.
                    if (it) pageVM?.removeRequest(itemVM)
                    openOneToOneChat(itemVM.group.channelUrl)
                  },
                  { requestState?.requestDirection?.showErrorMessage(socialFeature.mapError(it)) }
              )
      )
    }
  }

  /**
   * Only tracks the action and posts an event; the backend rejection is carried out by
   * rejectRequest. A missing opponent id is tracked as an empty string.
   */
  override fun onRequestRejectClicked(itemVM: RequestCenterItemVM) {
    val index = pageVM?.requestList?.indexOf(itemVM) ?: 0
    trackRequestAction(
        channelUrl = itemVM.group.channelUrl,
        otherUserId = (itemVM.group as? IOneToOneChatChannel)?.opponent?.dream11UserId?.toString()
            ?: "",
        selectedValue = "reject",
        rank = index
    )
    postViewEvent(RequestItemViewEvent(1, itemVM))
  }

  /**
   * Rejection is tracked even when no opponent id exists, but the backend call needs one. A false
   * result hides the progress bar and leaves the card in place.
   */
  fun rejectRequest(itemVM: RequestCenterItemVM) {
    trackRequestRejection(itemVM.group.channelUrl, "reject")
    val oneToOneChavChannel = itemVM.group as? IOneToOneChatChannel
    oneToOneChavChannel?.opponent?.dream11UserId?.let { dream11UserId ->
      compositeDisposable.add(
          socialFeature.fetchOpponent(dream11UserId)
              .subscribeOn(Schedulers.io())
              .doOnSubscribe { requestState?.requestDirection?.showHideProgressBar(true) }
              .flatMap { socialFeature.rejectRequest(itemVM.group.channelUrl, it.user.userGuid ?: "") }
              .observeOn(AndroidSchedulers.mainThread())
              .doOnError { requestState?.requestDirection?.showHideProgressBar(false) }
              .doOnNext { requestState?.requestDirection?.showHideProgressBar(false) }
              .subscribe(
                  { if (it) pageVM?.removeRequest(itemVM) },
                  { requestState?.requestDirection?.showErrorMessage(socialFeature.mapError(it)) }
              )
      )
    }
  }

  /**
   * The rank is zero-based and the request name one-based, so rank 0 becomes "Request1".
   */
  fun trackRequestAction(
      channelUrl: String,
      otherUserId: String,
      selectedValue: String,
      rank: Int
  ) {
    launchBlock {
      socialFeature.trackRequestAction(
          selectedValue = selectedValue, origin = requestState?.channelUrl ?: "",
          requestName = "Request${rank + 1}",
          isNpsShown = isRefreshing,
          channelUrl = channelUrl
      )
    }
  }

  /**
   * Every rejection is tagged with the same flow name, and the job is added to
   * compositeDisposable.
   */
  fun trackRequestRejection(channelUrl: String, selectedValue: String) {
    compositeDisposable.add(
        launchBlock {
          socialFeature.trackRequestRejection(
              selectedValue = selectedValue, origin = requestState?.channelUrl ?: "",
              groupId = channelUrl, flowName = "RequestRejectionFlow"
          )
        }
    )
  }

  /**
   * Changes only the isNpsShown flag on later tracked actions; nothing is reloaded.
   */
  fun setRefreshing(refreshing: Boolean) {
    isRefreshing = refreshing
  }
}
