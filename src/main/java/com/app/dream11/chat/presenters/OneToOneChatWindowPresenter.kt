/*
 * Drives a one-to-one chat window. It builds the page view model, loads the channel, and picks one
 * bottom area to show: the input bar, an acceptance prompt, an info bar with an optional action, a
 * loader, or nothing. The choice comes from the channel's membership flags and the relationship
 * status fetched from the social feature. getChannelObservable stores the loaded channel in the
 * presenter, and onChannelReady then starts message loading, mute info and
 * fetchRelationShipStatus. Channel events and feature updates re-run that fetch later. The
 * presenter keeps the current channel, cached mute info, connection status and a refresh guard,
 * and these are read by the UI, menu and analytics methods.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatSelectedFeatureUpdate
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatToolbarVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.H2hBannerVm
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import common.AppFeature
import o.BlockUserView
import common.ChatTimeUtils
import o.DataViewEvent
import common.DeepLinkingFeature
import common.H2HChannelUrl
import common.H2HClickedEvent
import common.H2HOpponentScore
import common.H2HOpponentUserId
import common.H2HSelfScore
import common.IntegerResources
import common.LeagueListingFeature
import common.LinkPreviewFeature
import o.PopupItem
import common.ProfileFeature
import common.ReactBridgeFeature
import common.ReactEvent
import common.ReactEventBus
import com.app.dream11.dream11.DreamApplication
import util.ReactEvent as JsEvent
import util.send
import o.ResourceProvider
import common.SocialFeature
import o.ViewEvent
import tracking.runSafely
import o.disposeSafely as safeDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Presenter over OneToOneChatVM. It also acts as the toolbar handler and the head-to-head banner
 * handler, so both view models built in getVM call back into it.
 */
class OneToOneChatWindowPresenter(
  chatFeature: IChatFeature,
  linkPreviewFeature: LinkPreviewFeature,
  deepLinkingFeature: DeepLinkingFeature,
  leagueListingFeature: LeagueListingFeature,
  appFeature: AppFeature,
  socialFeature: SocialFeature,
  val profileFeature: ProfileFeature,
  resourceProvider: ResourceProvider,
  reactBridgeFeature: ReactBridgeFeature
) : BaseChatWindowPresenter<OneToOneChatVM>(
    chatFeature,
    linkPreviewFeature,
    deepLinkingFeature,
    leagueListingFeature,
    appFeature,
    socialFeature,
    resourceProvider,
    reactBridgeFeature
),
    ChatToolbarVM.Handler,
    H2hBannerVm.H2HInteraction {

  /**
   * Ids 1 to 3 tag the popup items built in getMenuItems and are matched again in
   * onPopupItemClick. Ids 7 and 8 are posted as ViewEvent ids. UPDATE_ELLIPSES_VISIBILITY has the
   * same value as the literal 5 that updateEllipseVisiblity posts.
   */
  companion object {
    const val MUTE_NOTIFICATION = 1
    const val EXIT_CHAT = 2
    const val BLOCK = 3
    const val UPDATE_ELLIPSES_VISIBILITY = 5
    const val SHOW_EXIT_CHAT_BOTTOMSHEET = 7
    const val SHOW_BLOCK_USER_BOTTOMSHEET = 8
  }

  /**
   * Cached only by showUserMuteInfoUI when the mute has a positive end time. handleUI reads it so
   * the mute bar can win over every other bottom state.
   */
  private var userMuteInfo: MuteInfo? = null
  private var oneToOneChatChannel: IOneToOneChatChannel? = null
  /**
   * Guard against overlapping relationship fetches. It is set when the fetch subscribes and
   * cleared on the first result or on an error. While it is true, a new fetchRelationShipStatus
   * call returns at once and is dropped, not queued.
   */
  private var isDataRefreshing: Boolean = false
  /**
   * Feature-update subscriptions created in getVM. They are kept outside compositeDisposable, so
   * onDestroy disposes them explicitly.
   */
  private var socialFeatureUpdate: Disposable? = null
  private var profileFeatureUpdate: Disposable? = null

  /**
   * Read when building the menu, when computing the analytics user status on back press, and when
   * tracking the message CTA click.
   */
  var connectionStatus: MyConnectionStatus? = null
    internal set

  fun getOneToOneChatChannel(): IOneToOneChatChannel? = oneToOneChatChannel

  /**
   * Every channel replacement goes through here, so the presenter field and the page view model
   * never point at different channels.
   */
  private fun setOneToOneChatChannel(channel: IOneToOneChatChannel?) {
    oneToOneChatChannel = channel
    pageVM.setOneToOneChatChannel(oneToOneChatChannel)
  }

  /**
   * Identifies the user for the accept, reject, decline-and-block and unblock calls, which fall
   * back to "" when it is null. exitChat does nothing at all while it is null.
   */
  var userGuid: String? = null
    internal set

  /**
   * Callback for a block action. On success it closes the page, errors are posted, and status
   * updates are ignored.
   */
  val blockUserResultCallback: BlockUserView = object : BlockUserView {
    override fun onSuccess(message: String) {
      finishPage()
    }

    override fun onError(error: ErrorModel) {
      postError(error)
    }

    override fun onConnectionStatusUpdate(status: MyConnectionStatus) {
    }
  }

  /**
   * Action for the "send request" info bar. The source tag is "profile_chat_bottom_bar" for screen
   * "profile", "startdm_chat_bottom_bar" for "startdm", and "chat_bottom_bar" for any other
   * screen.
   */
  private val openBottomRequestForm: () -> Unit = {
    val rc = "chat_bottom_bar".let {
      when (getScreenNameFromFlowState()) {
        "profile" -> {
          "profile_chat_bottom_bar"
        }
        "startdm" -> {
          "startdm_chat_bottom_bar"
        }
        else -> it
      }
    }
    chatEventHelper.sendMessageCTAClickedEvent(
        connectionStatus,
        getScreenNameFromFlowState()
    )
    ReactEventBus.register(
        ReactEvent(
            "MessageSentSuccessfully"
        ),
        PromiseImpl(
            {
              // Resolving the "MessageSentSuccessfully" registration re-fetches the relationship,
              // so the bottom area updates after the form sends. A rejection is ignored.
              refreshUi()
            },
            {
            }
        )
    )
    postDataViewEvent(
        ChatNavigationEvent(
            7,
            MessageRequestFormFlowstate(
                getOneToOneChatChannel()?.opponent?.dream11UserId ?: -1,
                getScreenNameFromFlowState(),
                rc
            ).apply {
              // These extras come from the current channel and are null if no channel is loaded.
              // The opponent id above falls back to -1 in that case.
              putExtra("extra_channel_url", getOneToOneChatChannel()?.channelUrl)
              putExtra("extra_channel_member_count", getOneToOneChatChannel()?.memberCount)
              putExtra("extra_is_admin", getOneToOneChatChannel()?.isUserOperator)
              putExtra("extra_channel_type", getOneToOneChatChannel()?.channelType)
            }
        )
    )
  }

  /**
   * Action attached to the mute info bar. It opens the community guidelines URL from the chat
   * feature and then tracks the opening with the source name.
   */
  private val communityGuidineListener: () -> Unit = {
    postDataViewEvent(
        DataViewEvent(20, chatFeature.communityGuidelinesUrl)
    )
    chatEventHelper.trackCommunityGuidelinesOpenedEvent(getSourceNameFromFlowState())
  }

  /**
   * Builds the page view model and, as a side effect, subscribes to profile and social feature
   * updates. Calling it again would overwrite the two stored disposables without disposing the
   * earlier ones.
   */
  override fun getVM(): OneToOneChatVM {
    val baseChatWindowVM = BaseChatWindowVM(this, this)
    // combineLatest emits only after both the channel-ready and connection streams have produced a
    // value. From then on it emits true only while the latest value of each is true.
    val inputBarVM = ChatWindowInputBarVM(
        socialFeature.isLogoutPending,
        Observable.combineLatest(
            baseChatWindowVM.isChannelReady.valueAndChanges(),
            baseChatWindowVM.isConnectedWithSendbird.valueAndChanges(),
            BiFunction<Boolean, Boolean, Boolean> { isReady, isConnected -> isReady && isConnected }
        ),
        this,
        this
    )
    val h2HBannerVm = H2hBannerVm(resourceProvider, this, socialFeature.isH2HEnabled())
    // The toolbar starts with empty strings. chatRetentionIconVisibility casts flowState hard, so
    // a flow state that is not OneToOneChatFlowState throws a ClassCastException here.
    val chatToolbarVM =
      ChatToolbarVM(
          "",
          "",
          "",
          chatRetentionIconVisibility(),
          this,
          getShowMenuBar()
      )
    // A request sent from elsewhere and a relationship change both lead to refreshUi, which
    // re-fetches status and redraws the bottom area.
    profileFeatureUpdate = profileFeature.subscribeFeatureUpdate().subscribe {
      if (it.eventType == EventType.ONE_ON_ONE_REQUEST_MESSAGE_SENT) {
        refreshUi()
      }
    }
    socialFeatureUpdate = socialFeature.subscribeFeatureUpdate().subscribe {
      if (it.eventType == EventType.RELATIONSHIP_STATUS_CHANGED) {
        refreshUi()
      }
    }
    return OneToOneChatVM(
        baseChatWindowVM,
        chatToolbarVM,
        inputBarVM,
        h2HBannerVm,
        socialFeature.isTextChatDisabled()
    )
  }

  /**
   * Hard cast: a flow state outside BaseChatFlowState throws a ClassCastException.
   */
  private fun getChannelUrl(): String = (flowState as BaseChatFlowState).chatUrl

  private fun finishPage() {
    postDataViewEvent(DataViewEvent(8, null))
  }

  /**
   * The map stores the channel before passing it on. As a result, oneToOneChatChannel is already
   * set by the time onChannelReady runs.
   */
  override fun getChannelObservable(): Observable<IChatChannel> =
      chatFeature.getOneOnChannelById(getChannelUrl())
          .map { oneOnChannel ->
            setOneToOneChatChannel(oneOnChannel)
            oneOnChannel
          }

  override fun onChannelError(e: Throwable) {
    postError(linkPreviewFeature.mapError(e))
  }

  /**
   * After the message and typing setup, onChannelReady loads mute info and fetches the
   * relationship with shouldRefreshH2HUI false. The fetch runs only when the stored channel is a
   * one-to-one channel. The ellipsis update at the end runs before that asynchronous fetch
   * returns, so it uses whatever connectionStatus holds at that moment.
   */
  override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
    updateUnreadCount(chatChannel, windowVM)
    subscribeForConnectionEvents(windowVM)
    loadInitialMessages(
        chatChannel,
        windowVM,
        false
    )
    observeTypingEvents(chatChannel)
    subscribeForChannelEvent()
    loadUserMutedInfo()
    val oneToOneChannel = oneToOneChatChannel
    if (oneToOneChannel != null) {
      fetchRelationShipStatus(
          oneToOneChannel.opponent?.dream11UserId ?: -1,
          oneToOneChannel,
          false
      )
    }
    updateEllipseVisiblity()
  }

  /**
   * Mute info is requested only when the channel reports the user as muted and joined. The work
   * runs on the io scheduler and the result is delivered on the main thread to showUserMuteInfoUI
   * or onUserMuteInfoFailure.
   */
  fun loadUserMutedInfo() {
    val channel: IOneToOneChatChannel? = oneToOneChatChannel
    channel?.let { channelData ->
      if (channelData.isUserMuted && channelData.amInJoinedState()) {
        compositeDisposable.add(
            channelData.currentUserMuteInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                      showUserMuteInfoUI(it)
                    },
                    {
                      onUserMuteInfoFailure(it)
                    }
                )
        )
      }
    }
  }

  /**
   * A null end time counts as 0, so it shows no bar and leaves the cached mute info unchanged. The
   * bar appears only when a channel is loaded.
   */
  fun showUserMuteInfoUI(userMuteInfo: MuteInfo?) {
    if (userMuteInfo != null && userMuteInfo.isUserMuted) {
      val muteDuration = (userMuteInfo.endTime?.toLong() ?: 0)
      if (muteDuration > 0) {
        this@OneToOneChatWindowPresenter.userMuteInfo = userMuteInfo
        oneToOneChatChannel?.let {
          showBottomInfoBar(
              OneToOneChatBottomInfo(
                  resourceProvider.getString(
                      2131887774,
                      ChatTimeUtils.getChatMuteEndTimeString(userMuteInfo.endTime?.toLong() ?: 0)
                  ),
                  resourceProvider.getColor(2131099902),
                  resourceProvider.getString(2131887095),
                  resourceProvider.getColor(2131099902),
                  communityGuidineListener,
                  resourceProvider.getColor(2131099819)
              )
          )
        }
      }
    }
  }

  /**
   * Only ErrorModel failures are mapped and posted. Any other Throwable is dropped silently.
   */
  fun onUserMuteInfoFailure(t: Throwable) {
    if (t is ErrorModel) {
      postError(socialFeature.mapError(t))
    }
  }

  fun getUserMuteInfo(): MuteInfo? {
    return userMuteInfo
  }

  fun setUserMuteInfo(userMuteInfo: MuteInfo?) {
    this.userMuteInfo = userMuteInfo
  }

  /**
   * Posts the result of isMenuVisible under id 5. When no channel is loaded, nothing is posted.
   */
  internal fun updateEllipseVisiblity() {
    oneToOneChatChannel?.let { channel ->
      postDataViewEvent(DataViewEvent(5, isMenuVisible()))
    }
  }

  private fun hasUserBlockedOpponent(myConnectionStatus: MyConnectionStatus?) =
      myConnectionStatus == MyConnectionStatus.BLOCK

  /**
   * Picks the bottom area by priority, and the first matching branch wins. The order is: cached
   * mute info, blocked by me, blocked by opponent, me invited, opponent invited, ghost channel
   * cases, open DM, and finally everything hidden.
   */
  fun handleUI(
    chatChannel: IOneToOneChatChannel,
    relationshipStatus: MyConnectionStatus
  ) {
    // updating the visibility of ellipse menu
    updateEllipseVisiblity()
    if (chatChannel.isUserMuted) {
      val mutedInfo = getUserMuteInfo()
      if (mutedInfo != null) {
        showUserMuteInfoUI(mutedInfo)
        return
      }
    }
    if (hasUserBlockedOpponent(relationshipStatus)) {
      showBottomInfoBar(
          OneToOneChatBottomInfo(
              resourceProvider.getString(
                  2131886281,
                  getOpponentName()
              ),
              resourceProvider.getColor(2131099912),
              resourceProvider.getString(2131887758),
              resourceProvider.getColor(2131099912),
              { unblockAndFollow() },
              resourceProvider.getColor(2131099833)
          )
      )
    } else if (isUserBlockedByOpponent(relationshipStatus)) {
      // The opponent blocked me. The bar passes null for the action text, colour and handler, so
      // it offers no action.
      showBottomInfoBar(
          OneToOneChatBottomInfo(
              resourceProvider.getString(
                  2131886282,
                  getOpponentName()
              ),
              resourceProvider.getColor(2131099912),
              null,
              null,
              null,
              resourceProvider.getColor(2131099833)
          )
      )
    } else if (isUserInInvitedState(chatChannel)) {
      showAcceptanceInfo(
          OneToOneChatAcceptanceVM(
              { showRejectInvitationConfirmationDialog() },
              { acceptChannelInvitation() },
              { showBlockUserConfirmationDialog() },
              resourceProvider
                  .getString(
                      2131886195,
                      getOpponentName()
                  )
          )
      )
    } else if (isOpponentInvitedState(chatChannel)) {
      // Opponent still invited: an info-only bar with no action.
      showBottomInfoBar(
          OneToOneChatBottomInfo(
              resourceProvider.getString(
                  2131887469,
                  getOpponentName()
              ),
              resourceProvider.getColor(2131099912),
              null,
              null,
              null,
              resourceProvider.getColor(2131099833)
          )
      )
    } else if (hasOpponentRejectedInvitation(chatChannel) || haveBothUnfollowedEachOther(
            chatChannel
        )
    ) {
      // Ghost channel where the opponent did not join. The bar offers the request form through
      // openBottomRequestForm.
      showBottomInfoBar(
          OneToOneChatBottomInfo(
              resourceProvider.getString(
                  2131887426,
                  getOpponentName()
              ),
              resourceProvider.getColor(2131099897),
              resourceProvider.getString(2131887606),
              resourceProvider.getColor(2131099897),
              openBottomRequestForm,
              resourceProvider.getColor(2131099817)
          )
      )
    } else if (hasUserRejectedInvitation(chatChannel)) {
      showBottomInfoBar(
          OneToOneChatBottomInfo(
              resourceProvider.getString(
                  2131887775,
                  getOpponentName()
              ),
              resourceProvider.getColor(2131099897),
              resourceProvider.getString(2131887606),
              resourceProvider.getColor(2131099897),
              openBottomRequestForm,
              resourceProvider.getColor(2131099817)
          )
      )
    } else if (isChannelOpenForChatting(chatChannel)) {
      // Reached only when none of the blocking or invitation cases matched and both sides have
      // joined a DM.
      showInputBar()
    } else {
      // Any remaining membership mix hides every bottom area.
      disableBottom()
    }
  }

  private fun isUserBlockedByOpponent(myConnectionStatus: MyConnectionStatus?) =
      myConnectionStatus == MyConnectionStatus.BLOCKED_BY

  private fun isChannelOpenForChatting(opponent: IOneToOneChatChannel): Boolean =
      opponent.isDM && opponent.amInJoinedState() && opponent.isOpponentInJoinedState()

  private fun isUserInInvitedState(opponent: IOneToOneChatChannel): Boolean =
      opponent.isDM && opponent.isOpponentInJoinedState() && opponent.amInInvitedState()

  private fun isOpponentInvitedState(opponent: IOneToOneChatChannel): Boolean =
      opponent.isDM && opponent.amInJoinedState() && opponent.isOpponentInInvitedState()

  /**
   * Ghost-channel variants reuse the same joined/invited pairs as the DM checks but mean the
   * invitation was turned down.
   */
  private fun hasOpponentRejectedInvitation(opponent: IOneToOneChatChannel): Boolean =
      opponent.isGhostChannel && opponent.amInJoinedState() && opponent.isOpponentInInvitedState()

  private fun hasUserRejectedInvitation(opponent: IOneToOneChatChannel): Boolean =
      opponent.isGhostChannel && opponent.isOpponentInJoinedState() && opponent.amInInvitedState()

  private fun haveBothUnfollowedEachOther(opponent: IOneToOneChatChannel): Boolean =
      opponent.isGhostChannel && opponent.amInInvitedState() && opponent.isOpponentInInvitedState()

  /**
   * Each of these show methods sets the four visibility flags so that exactly one is true, or none
   * in disableBottom. The safe calls skip any flag that is null.
   */
  private fun showBottomInfoBar(bottomInfo: OneToOneChatBottomInfo) {
    pageVM.bottomCTA?.set(bottomInfo)
    pageVM.shouldShowChatInputbar?.set(false)
    pageVM.shouldShowBottomAcceptance?.set(false)
    pageVM.shouldShowBottomCTA?.set(true)
    pageVM.shouldShowBottomStateLoader?.set(false)
  }

  private fun showAcceptanceInfo(vm: OneToOneChatAcceptanceVM) {
    pageVM.oneToOneChatAcceptanceVM?.set(vm)
    pageVM.shouldShowChatInputbar?.set(false)
    pageVM.shouldShowBottomAcceptance?.set(true)
    pageVM.shouldShowBottomCTA?.set(false)
    pageVM.shouldShowBottomStateLoader?.set(false)
  }

  private fun showInputBar() {
    pageVM.shouldShowChatInputbar?.set(true)
    pageVM.shouldShowBottomAcceptance?.set(false)
    pageVM.shouldShowBottomCTA?.set(false)
    pageVM.shouldShowBottomStateLoader?.set(false)
  }

  private fun showBottomStateLoader() {
    pageVM.shouldShowChatInputbar?.set(false)
    pageVM.shouldShowBottomAcceptance?.set(false)
    pageVM.shouldShowBottomCTA?.set(false)
    pageVM.shouldShowBottomStateLoader?.set(true)
  }

  /**
   * Refreshes the channel and then fetches opponent information. An opponent id of 0 or less makes
   * the method do nothing, with no loader and no error. The loader is shown on subscribe, and the
   * result goes to the two closure objects together with the H2H flag, this presenter, the channel
   * and the view model.
   */
  fun fetchRelationShipStatus(
    opponentUserId: Int,
    chatChannel: IOneToOneChatChannel,
    shouldRefreshH2HUI: Boolean = true
  ) {
    // Refresh already running: this request is dropped.
    if (isDataRefreshing)
      return
    pageVM?.apply {
      if (opponentUserId > 0) {
        compositeDisposable.add(
            chatChannel.refresh()
                .doOnSubscribe {
                  isDataRefreshing = true
                  showBottomStateLoader()
                }
                .flatMap {
                  socialFeature.getOpponentInformation(
                      opponentUserId
                  )
                }
                .doOnNext {
                  isDataRefreshing = false
                }
                .doOnError {
                  isDataRefreshing = false
                }
                .subscribe(
                    OneToOneChatWindowPresenterFetchRelationShipStatusClosure1x5(
                        shouldRefreshH2HUI,
                        this@OneToOneChatWindowPresenter,
                        chatChannel,
                        this
                    ),
                    OneToOneChatWindowPresenterFetchRelationShipStatusClosure1x6(
                        shouldRefreshH2HUI,
                        this@OneToOneChatWindowPresenter,
                        chatChannel
                    )
                )
        )
      }
    }
  }

  /**
   * Fills the head-to-head banner unless the feature is off. Missing scores show as 0, and the
   * opponent name is "" before the channel loads.
   */
  internal fun updateH2HData(
    onetoOneChatVM: OneToOneChatVM,
    h2hScore: GetOpponentInformationForChatWindowQuery.HeadToHeadScore?
  ) {
    if (socialFeature.isH2HEnabled().not()) {
      return
    }
    onetoOneChatVM.apply {
      h2hBannerVm?.apply {
        opponentTeamName?.set(getOpponentName())
        selfTeamName?.set(
            resourceProvider.getString(
                2131887856
            )
        )
        opponentScore?.set(h2hScore?.opponent ?: 0)
        selfScore?.set(h2hScore?.self ?: 0)
        refreshData()
      }
    }
  }

  /**
   * The channel name is used as the opponent name, so it is "" until a channel is loaded.
   */
  fun getOpponentName(): String {
    return oneToOneChatChannel?.channelName ?: ""
  }

  fun hasProfilePic(profilePic: String?): Boolean {
    return profilePic != null && profilePic.isNotEmpty()
  }

  fun getContestIdFlowState(): String? {
    return (flowState as? OneToOneChatFlowState)?.contestId
  }

  /**
   * Defaults to true when the flow state is not a OneToOneChatFlowState or the flag is null.
   */
  fun getShowMenuBar(): Boolean {
    return (flowState as? OneToOneChatFlowState)?.shouldShowMenuBar ?: true
  }

  fun chatRetentionIconVisibility() = (flowState as OneToOneChatFlowState).showMinimizeButton

  /**
   * Analytics label for the relationship. Unlike handleUI, it ignores mute and checks an open DM
   * before the invitation states. It returns "" when either input is null or no case matches.
   */
  fun getUserStatus(
    oneToOneChatChannel: IOneToOneChatChannel?,
    relationshipStatus: MyConnectionStatus?
  ): String {
    if (relationshipStatus == null || oneToOneChatChannel == null) return ""
    if (hasUserBlockedOpponent(relationshipStatus)) {
      return "blocked_other_user"
    } else if (isUserBlockedByOpponent(relationshipStatus)) {
      return "got_blocked"
    } else if (isChannelOpenForChatting(oneToOneChatChannel)) {
      return "normal"
    } else if (isUserInInvitedState(oneToOneChatChannel)) {
      return "request_received"
    } else if (isOpponentInvitedState(oneToOneChatChannel)) {
      return "request_pending"
    } else if (hasOpponentRejectedInvitation(oneToOneChatChannel) || haveBothUnfollowedEachOther(
            oneToOneChatChannel
        )
    ) {
      return "send_follow"
    } else if (hasUserRejectedInvitation(oneToOneChatChannel)) {
      return "send_friends"
    }
    return ""
  }

  /**
   * Tracks the accept and the opponent's user type, then accepts the request and shows progress
   * while the call runs. On success it reloads mute info, re-fetches the relationship (H2H refresh
   * on by default) and broadcasts ONE_ON_ONE_REQUEST_ACCEPTED.
   */
  fun acceptChannelInvitation() {
    chatEventHelper.trackMessageRequestInteractedEvent(
        "accept"
    )
    getUserType(oneToOneChatChannel?.opponent?.dream11UserId ?: -1) {
      chatEventHelper.trackFollowButtonClickedEvent(it)
    }
    oneToOneChatChannel?.let { chatChannelData ->
      socialFeature.acceptRequest(
          chatChannelData.channelUrl,
          userGuid ?: ""
      )
          .doOnSubscribe {
            showHideProgressBar(
                true
            )
          }
          .doOnError {
            showHideProgressBar(
                false
            )
          }
          .doOnNext {
            showHideProgressBar(
                false
            )
            loadUserMutedInfo()
            fetchRelationShipStatus(
                chatChannelData.opponent?.dream11UserId ?: -1,
                chatChannelData
            )
            socialFeature.postFeatureUpdate(
                FeatureUpdate(EventType.ONE_ON_ONE_REQUEST_ACCEPTED)
            )
          }
          .subscribe(
              OneToOneChatWindowPresenterAcceptChannelInvitationClosure2x4::invoke,
              { e ->
                postError(
                    socialFeature.mapError(e)
                )
              }
          )
    }
  }

  // Reports the opponent's user type name, or "" when it is missing or the lookup fails
  private inline fun getUserType(userId: Int, crossinline onUserType: (String) -> Unit) {
    // crossinline is needed because onUserType is called from inside the subscribe lambdas, not
    // directly in the inline body.
    compositeDisposable.add(
        profileFeature.getUserType(userId)
            .subscribe(
                {
                  onUserType(it.user.userType?.name ?: "")
                },
                {
                  onUserType("")
                }
            )
    )
  }

  /**
   * A user id that does not parse as an Int is ignored.
   */
  override fun onUserProfileRequested(
    userId: String,
    userTeamName: String
  ) {
    userId.toIntOrNull()?.let {
      openUserFullProfile(it)
    }
  }

  /**
   * Logs the confirmation choice, then rejects the request. Only on success does it close the page
   * and broadcast ONE_ON_ONE_REQUEST_REJECTED. Errors are mapped and posted.
   */
  fun rejectChannelInvitation() {
    sendRequestConfirmationPopUpEventEvent(
        "yes",
        "reject_message"
    )
    oneToOneChatChannel?.let {
      socialFeature.rejectRequest(
          it.channelUrl,
          userGuid ?: ""
      )
          .doOnSubscribe {
            showHideProgressBar(
                true
            )
          }
          .doOnError {
            showHideProgressBar(
                false
            )
          }
          .doOnNext {
            showHideProgressBar(
                false
            )
          }
          .subscribe(
              {
                finishPage()
                socialFeature.postFeatureUpdate(
                    FeatureUpdate(EventType.ONE_ON_ONE_REQUEST_REJECTED)
                )
              },
              {
                it.let {
                  postError(
                      socialFeature.mapError(it)
                  )
                }
              }
          )
    }
  }

  /**
   * Like the reject flow, but on success it also sends "CHAT_REQUEST_BLOCK_SUCCESSFULLY" with an
   * empty map to the React context, then broadcasts ONE_TO_ONE_USER_BLOCKED.
   */
  fun rejectAndBlockOpponent() {
    sendRequestConfirmationPopUpEventEvent(
        "yes",
        "block_message"
    )
    oneToOneChatChannel?.let { chatChannelData ->
      socialFeature.declineAndBlockRequest(
          chatChannelData.channelUrl,
          userGuid ?: ""
      )
          .doOnSubscribe {
            showHideProgressBar(
                true
            )
          }
          .doOnError {
            showHideProgressBar(
                false
            )
          }
          .doOnNext {
            showHideProgressBar(
                false
            )
          }
          .subscribe(
              {
                finishPage()
                DreamApplication.getInstance().reactContext.send(
                    "CHAT_REQUEST_BLOCK_SUCCESSFULLY",
                    JsEvent.Payload.MapPayload(WritableNativeMap())
                )
                socialFeature.postFeatureUpdate(
                    FeatureUpdate(EventType.ONE_TO_ONE_USER_BLOCKED)
                )
              },
              {
                it.let {
                  postError(
                      socialFeature.mapError(it)
                  )
                }
              }
          )
    }
  }

  /**
   * Opens the reject confirmation only. The actual reject happens in rejectChannelInvitation once
   * the user confirms.
   */
  private fun showRejectInvitationConfirmationDialog() {
    chatEventHelper.trackMessageRequestInteractedEvent(
        "reject"
    )
    postDataViewEvent(DataViewEvent(202, null))
  }

  private fun showBlockUserConfirmationDialog() {
    chatEventHelper.trackMessageRequestInteractedEvent(
        "block"
    )
    postDataViewEvent(DataViewEvent(201, null))
  }

  /**
   * Hides all four bottom areas: the fallback when no membership case applies.
   */
  internal fun disableBottom() {
    pageVM.shouldShowChatInputbar?.set(false)
    pageVM.shouldShowBottomStateLoader?.set(false)
    pageVM.shouldShowBottomCTA?.set(false)
    pageVM.shouldShowBottomAcceptance?.set(false)
  }

  /**
   * Uses the default shouldRefreshH2HUI of true. It does nothing when no channel is loaded.
   */
  private fun refreshUi() {
    (oneToOneChatChannel)?.also {
      fetchRelationShipStatus(
          it.opponent?.dream11UserId ?: -1,
          it
      )
    }
  }

  /**
   * Only one-to-one channels are handled. UPDATE and ONE_ON_ONE_CHANNEL_CHANGED replace the
   * channel and then re-fetch, reading the opponent id from the new channel. MUTE replaces the
   * channel and reloads mute info, and all other events are ignored.
   */
  override fun onChannelEvents(
    channelEvent: ChannelEvent,
    channel: IChatChannel
  ) {
    if (channel is IOneToOneChatChannel) {
      when (channelEvent) {
        ChannelEvent.UPDATE -> {
          setOneToOneChatChannel(channel)
          fetchRelationShipStatus(
              oneToOneChatChannel?.opponent?.dream11UserId ?: -1,
              channel as IOneToOneChatChannel
          )
        }

        ChannelEvent.MUTE -> {
          setOneToOneChatChannel(channel)
          loadUserMutedInfo()
        }

        ChannelEvent.ONE_ON_ONE_CHANNEL_CHANGED -> {
          setOneToOneChatChannel(channel)
          fetchRelationShipStatus(
              oneToOneChatChannel?.opponent?.dream11UserId ?: -1,
              channel as IOneToOneChatChannel
          )
        }

        else -> {
        }
      }
    }
  }

  /**
   * Sending is allowed exactly while the input bar is shown. A null flag counts as false.
   */
  override fun canUserSendMessage(): Boolean = pageVM.shouldShowChatInputbar?.get() ?: false

  fun sendRequestConfirmationPopUpEventEvent(
    selection: String,
    confirmationType: String
  ) {
    chatEventHelper.trackMessageRequestConfirmationPopUpEvent(
        selection,
        confirmationType,
        getSourceNameFromFlowState()
    )
  }

  fun getMenuItems(
    oneToOneChatChannel: IOneToOneChatChannel,
    connectionStatus: MyConnectionStatus?
  ): List<PopupItem> {
    val menuList: MutableList<PopupItem> = mutableListOf()

    if (oneToOneChatChannel.amInJoinedState() && oneToOneChatChannel.isOpponentInJoinedState() && oneToOneChatChannel.isDM) {
      if (oneToOneChatChannel.isPushEnabled) {
        menuList.add(
            PopupItem(
                MUTE_NOTIFICATION,
                resourceProvider.getString(2131887370),
                `in`.picksgame.R.drawable.ic_vector_alarm,
                pageVM,
                this
            )
        )
      } else {
        menuList.add(
            PopupItem(
                MUTE_NOTIFICATION,
                resourceProvider.getString(2131887761),
                `in`.picksgame.R.drawable.ic_vector_alarm_silent,
                pageVM,
                this
            )
        )
      }
    }

    if (oneToOneChatChannel.amInJoinedState()) {
      menuList.add(
          PopupItem(
              EXIT_CHAT,
              resourceProvider.getString(2131886645),
              `in`.picksgame.R.drawable.ic_door_exit,
              pageVM,
              this
          )
      )
    }

    if (oneToOneChatChannel.amInJoinedState() || hasUserRejectedInvitation(
            oneToOneChatChannel
        ) || isUserBlockedByOpponent(connectionStatus)
    ) {
      menuList.add(
          PopupItem(
              BLOCK,
              resourceProvider.getString(2131886280),
              `in`.picksgame.R.drawable.d11_ic_block_user__24,
              pageVM,
              this
          )
      )
    }
    return menuList
  }

  /**
   * Handles an item only if its data is a OneToOneChatVM, which getMenuItems always passes as
   * pageVM. Mute sends the toggled push value to tracking and to the channel, and only an error
   * from that call is reported.
   */
  override fun onPopupItemClick(popupMenu: PopupItem) {
    super.onPopupItemClick(popupMenu)
    (popupMenu.data as? OneToOneChatVM)?.let {
      when (popupMenu.id) {
        MUTE_NOTIFICATION -> {
          (oneToOneChatChannel)?.let {
            chatEventHelper.sendMuteEvent(!it.isPushEnabled)
            it.setPushPreference(!it.isPushEnabled).subscribe(
                {
                },
                { e ->
                  postError(
                      socialFeature.mapError(e)
                  )
                }
            )
          }
        }

        EXIT_CHAT -> {
          chatEventHelper.sendGroupParticipantLeaveInitiatedEvent()
          postViewEvent(ViewEvent(SHOW_EXIT_CHAT_BOTTOMSHEET, null))
        }

        BLOCK -> {
          postViewEvent(ViewEvent(SHOW_BLOCK_USER_BOTTOMSHEET, null))
        }
      }
    }
  }

  /**
   * Needs userGuid and does nothing without it. The call runs on io with results on the main
   * thread. Its error posts the raw message, whereas other actions map errors through the social
   * feature.
   */
  fun exitChat() {
    sendRequestConfirmationPopUpEventEvent(
        "yes",
        "exit_chat"
    )
    userGuid?.let {
      socialFeature.exitChannel(it)
          .doOnNext {
            showHideProgressBar(false)
          }
          .doOnError {
            showHideProgressBar(false)
          }
          .doOnSubscribe {
            showHideProgressBar(true)
          }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              {
                chatEventHelper.sendGroupParticipantLeftEvent()
                postDataViewEvent(DataViewEvent(33, null))
              },
              { e ->
                postError(e.message)
              }
          )
    }
  }

  /**
   * An unknown guid is sent as "". On success the relationship is re-fetched so the bottom area
   * leaves the blocked state.
   */
  fun unblockAndFollow() {
    compositeDisposable.add(
        profileFeature.unblockAndFollow(userGuid ?: "")
            .doOnError {
              showHideProgressBar(false)
            }
            .doOnSubscribe {
              showHideProgressBar(true)
            }
            .doOnNext {
              showHideProgressBar(false)
            }
            .subscribe(
                {
                  refreshUi()
                },
                { e ->
                  postError(
                      socialFeature.mapError(e)
                  )
                }
            )
    )
  }

  /**
   * Publishes the channel url, profile url, the "DM" type and the close selection, but only when
   * the retention icon is enabled for this flow and a channel is loaded.
   */
  private fun publishFeatureUpdateForThumbnailRetention(chatCloseSelection: Int) {
    if (chatRetentionIconVisibility()) {
      oneToOneChatChannel?.let { chatChannel ->
        socialFeature.postFeatureUpdate(
            ChatSelectedFeatureUpdate(
                chatChannel.channelUrl,
                chatChannel.channelProfileUrl,
                "DM",
                chatCloseSelection
            )
        )
      }
    }
  }

  /**
   * The retention update and close tracking run first and read isChatMinimiseClicked through the
   * helper calls. The flag is reset last, so the next close starts as not minimised.
   */
  fun onBackPressed() {
    publishFeatureUpdateForThumbnailRetention(getChatRetentionType())
    chatEventHelper.trackChatClosedEvent(
        getChatCloseSelection(),
        numberOfMessagesSent,
        chatOpenedTimestamp,
        getSourceNameFromFlowState(),
        getUserStatus(
            oneToOneChatChannel,
            connectionStatus
        )
    )
    if ((flowState as? OneToOneChatFlowState)?.shouldResolveMinimizePromise == true) {
      resolveMinimizePromise(isChatMinimiseClicked)
    }
    isChatMinimiseClicked = false
  }

  /**
   * The base teardown runs first, then the two feature subscriptions held outside
   * compositeDisposable are released.
   */
  override fun onDestroy() {
    super.onDestroy()
    profileFeatureUpdate?.safeDispose()
    socialFeatureUpdate?.safeDispose()
  }

  /**
   * Posts the menu items under id 10 so the view can show them. It does nothing before a channel
   * loads.
   */
  fun onMoreOptionClicked() {
    oneToOneChatChannel?.let { chatChannel ->
      postDataViewEvent(
          DataViewEvent(
              10,
              getMenuItems(chatChannel, connectionStatus)
          )
      )
    }
  }

  /**
   * Null when there is no user. Otherwise it pairs the opponent name with the user's team name
   * under an integer resource limit.
   */
  override fun getFormattedContestName(): String? =
      user?.run {
        formatContestName(
            getSanitizedString(getOpponentName()),
            getSanitizedString(teamName),
            IntegerResources.getInteger(2131427387)
        )
      }

  fun formatContestName(
    team1FullName: String,
    team2FullName: String,
    characterLimit: Int
  ): String {
    // each name gets half of what is left after the " vs " separator
    val maxNameLength = (characterLimit - 4) / 2
    // Names shorter than the limit stay whole, and the trim drops spaces left at the cut. With
    // limit 24, each side gets (24-4)/2=10 characters, so "Chennai Kings" and "Ann" give "Chennai
    // Ki vs Ann". A limit of 3 gives 0 and " vs ", and a limit below 2 makes the length negative,
    // which makes substring throw.
    val team1Name = team1FullName.substring(0, maxNameLength.coerceAtMost(team1FullName.length)).trim()
    val team2Name = team2FullName.substring(0, maxNameLength.coerceAtMost(team2FullName.length)).trim()
    return "$team1Name vs $team2Name"
  }

  override fun getSourceNameForEvents(): String {
    return "dm_chat_window"
  }

  /**
   * Records the minimise so onBackPressed reports and resolves it, then asks the view with id 204.
   */
  override fun onMinimizeClick() {
    isChatMinimiseClicked = true
    postDataViewEvent(DataViewEvent(204, null))
  }

  /**
   * Opens the opponent's profile. Nothing happens when no channel is loaded or the opponent id is
   * null.
   */
  override fun onToolBarClick() {
    oneToOneChatChannel?.let { chatChannel ->
      chatChannel.opponent?.dream11UserId?.let { opponentId ->
        openUserFullProfile(opponentId)
      }
    }
  }

  override fun onBackClicked() {
    postDataViewEvent(DataViewEvent(33, null))
  }

  /**
   * True while no channel is loaded. False when the flow state hides the menu bar or when
   * getMenuItems returns no entries for the current status.
   */
  fun isMenuVisible(): Boolean {
    oneToOneChatChannel ?: return true
    if ((flowState as? OneToOneChatFlowState)?.shouldShowMenuBar?.not() == true) {
      return false
    } else if (getMenuItems(oneToOneChatChannel!!, connectionStatus).isEmpty()) {
      return false
    }
    return true
  }

  override fun onMenuItemClicked() {
    onMoreOptionClicked()
  }

  /**
   * The tracking event is built inside runSafely, with the opponent id as -1 when unknown. Event
   * 40 is then posted carrying both scores, the opponent name and the channel url.
   */
  override fun onH2HClicked(
    selfScore: Int,
    opponentScore: Int,
    selfTeamName: String,
    opponentTeamName: String
  ) {
    runSafely {
      val channelUrlProperty = H2HChannelUrl(
          getChannelUrl()
      )
      val opponentUserId = H2HOpponentUserId(
          getOneToOneChatChannel()?.opponent?.dream11UserId?.toLong() ?: -1
      )
      val opponentScoreProperty = H2HOpponentScore(opponentScore)
      val selfScoreProperty = H2HSelfScore(selfScore)
      val h2hClickedEvent =
        H2HClickedEvent(channelUrlProperty, opponentUserId, opponentScoreProperty, selfScoreProperty)
      socialFeature.trackEvent(h2hClickedEvent)
    }
    postDataViewEvent(
        DataViewEvent(
            40,
            mapOf(
                "selfUserScore" to selfScore,
                "oppUserScore" to opponentScore,
                "oppUserName" to opponentTeamName,
                "channelUrl" to getChannelUrl()
            )
        )
    )
  }

  /**
   * A null from isGroupChannel counts as not a group, so text chat is barred whenever the feature
   * disables it.
   */
  override fun isTextChatNotAllowed(): Boolean {
    return isGroupChannel() != true && socialFeature.isTextChatDisabled()
  }
}
