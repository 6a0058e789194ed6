/*
 * Drives a bottom sheet that lists the users who reacted to a chat message. initializeVM flattens
 * the reacting user ids from the flow state into userList, with the current user moved to the
 * front. postPageVM then starts fetchUserInfoList, which asks socialFeature for details of one
 * 20-id slice per page and appends the mapped rows to the VM. The pagination callback repeats the
 * fetch for the next slice. Row taps become DataViewEvents or calls to the bottom sheet listener,
 * and first-page failures are also reported as a tracking event.
 */
package com.app.dream11.chat.reaction

import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.model.FlowState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ChannelUrl
import app.ErrorMessage
import app.MessageId
import app.SenderId
import com.app.dream11.model.ErrorModel
import common.SocialFeature
import o.BasePresenter
import o.ChatReactionTrackEvent
import o.DataViewEvent
import o.IsDM
import o.MessageButtonHelper.MessageButtonClickHandler
import o.ResourceProvider
import shared.ReactionId
import tracking.ErrorCode
import tracking.runSafely

class ChatReactionListingPresenter(
  val socialFeature: SocialFeature,
  val resourceProvider: ResourceProvider,
) : BasePresenter<ChatReactionListingVM>(), PaginationRecyclerView.PaginationListener,
  IChatReactionUserItemHandler {
  /**
   * One-based page counter that selects the next slice of userList; it is advanced only on
   * success, so a failed page is requested again with the same slice.
   */
  private var pageNo: Int = 1
  private val pageSize = 20
  private val userList = arrayListOf<String>()
  private var listener: IChatReactionBottomSheetListener? = null
  /**
   * Forwards message-button outcomes to the view as DataViewEvents tagged with the companion
   * codes, except for progress, which is toggled directly.
   */
  val messageButtonClickHandler: MessageButtonClickHandler =
    object : MessageButtonClickHandler {
      override fun showWarning(msg: String) {
        postDataViewEvent(
          DataViewEvent(
            SHOW_WARNING_MESSAGE,
            msg
          )
        )
      }

      override fun showError(errorModel: ErrorModel) {
        postDataViewEvent(
          DataViewEvent(
            SHOW_ERROR, errorModel
          )
        )
      }

      override fun showProgressBar(show: Boolean) {
        showHideProgressBar(show)
      }

      override fun openDMChat(flowState: FlowState) {
        postDataViewEvent(DataViewEvent(OPEN_DM_CHAT, flowState))
      }

      override fun openMessageRequestForm(flowState: FlowState) {
        postDataViewEvent(DataViewEvent(OPEN_MESSAGE_REQUEST_FORM, flowState))
      }
    }

  fun setListener(listener: IChatReactionBottomSheetListener?) {
    this.listener = listener
  }

  override fun initializeVM(): ChatReactionListingVM {
    // Collect all reacting users, keeping the current user at the top
    getReactionDataFlowState()?.forEach {
      userList.addAll(it.userIds)
      // This check runs after each reaction's ids are added, so the current user reaches index 0
      // even when listed under a later reaction: [a,b] then [me] gives [a,b,me] and then [me,a,b].
      if (userList.contains(socialFeature.getUserId().toString())) {
        userList.remove(socialFeature.getUserId().toString())
        userList.add(0, socialFeature.getUserId().toString())
      }
    }
    return ChatReactionListingVM(this)
  }

  override fun postPageVM(vm: ChatReactionListingVM) {
    super.postPageVM(vm)
    // The fetch starts only after the VM is posted because its doOnSubscribe writes to pageVM
    // fields.
    fetchUserInfoList()

  }

  fun getReactionDataFlowState(): ArrayList<ChatReactionModel>? {
    return (flowState as? ChatReactionUserListingFlowState)?.reactions
  }

  fun isDMChannel(): Boolean {
    return (flowState as? ChatReactionUserListingFlowState)?.isDM ?: false
  }

  fun fetchUserInfoList() {
    val userListForPage = getUserListForPage()
    // An empty slice stops the fetch, which happens when there are no reactions.
    if (userListForPage.isEmpty()) return
    compositeDisposable.add(
      socialFeature.getUserInfoList(userListForPage)
        .doOnSubscribe {
          // The full-screen loader is used only for the first page; later pages use the pagination
          // footer loader.
          pageVM.isLoading.set(pageNo == 1)
          pageVM.paginationVM.setLoading(pageNo > 1)
          pageVM.hasError.set(false)
        }
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { onUserListFetchSuccess(it) },
          { onUserListFetchFailure(it) }
        )
    )
  }

  // Ids of the users shown on the current page
  fun getUserListForPage(): List<String> {
    // With 45 ids, page 2 gives tillItem 40 and subList(20,40), and page 3 gives tillItem 60, so
    // size 45 <= 60 and subList(40,45) returns the last 5 ids.
    val tillItem = pageNo * pageSize
    return if (userList.size <= tillItem) {
      userList.subList(tillItem - pageSize, userList.size)
    } else userList.subList(tillItem - pageSize, tillItem)
  }

  /**
   * True while ids remain beyond the given page: with 45 ids, page 2 gives 45 > 40 (true) and page
   * 3 gives 45 > 60 (false).
   */
  private fun hasNextPage(pageNo: Int) = userList.size > pageNo * pageSize

  fun onUserListFetchSuccess(data: ReactionUserDetailsQuery.Data) {
    pageVM.isLoading.set(false)
    pageVM.paginationVM.setLoading(false)
    val list = mapToReactionUserItemVM(data.reactionUserDetails)
    pageVM.userList.addAll(list)
    // hasNextPage is checked before the increment, so it judges the page that was just loaded.
    pageVM.isPaginationEnabled.set(hasNextPage(pageNo))
    pageNo++
  }

  fun onUserListFetchFailure(throwable: Throwable) {
    val error = socialFeature.getErrorModel(throwable)
    pageVM.isLoading.set(false)
    pageVM.paginationVM.setLoading(false)
    // With no rows yet, the whole list switches to its error state; otherwise an error event is
    // posted and the rows already loaded stay visible.
    if (pageVM.userList.isEmpty()) {
      pageVM.hasError.set(true)
    } else {
      postDataViewEvent(
        DataViewEvent(
          SHOW_ERROR, socialFeature.mapError(throwable)
        )
      )
    }
    // Only a first-page failure is tracked.
    if (pageNo == 1) sendTabLoadFailedEvent(
      error.error.httpCode,
      error.error.msgText
    )
  }

  fun mapToReactionUserItemVM(list: List<ReactionUserDetailsQuery.ReactionUserDetail?>?): List<ChatReactionUserItemVM> {
    val isDMChannel = isDMChannel()
    val currentUserId = socialFeature.getUserId()
    val userItemList = arrayListOf<ChatReactionUserItemVM>()
    // Outside DMs, every row shows the key of the first reaction.
    val firstReaction = getReactionDataFlowState()?.firstOrNull()
    val key = firstReaction?.key
    // Tap-to-remove on one's own row follows the reactions feature flag.
    val isGroupChannel = socialFeature.isReactionsEnabled()
    if (list != null) {
      list.forEach {
        if (it != null) {
          // In a DM each user may have reacted with a different reaction
          val reactionKey =
            if (isDMChannel) getReactionDataFlowState()?.find { reaction ->
              reaction.userIds.contains(it.id)
            }?.key else key
          val isCurrentUser =
            currentUserId.toString() == it.id

          val userTeamName: String? =
            if (isCurrentUser) {
              resourceProvider.getString(R.string.coach_status_you)
            } else {
              it.teamName
            }
          // A non-numeric id gives a null userId for the row.
          val userId = it.id.toIntOrNull()
          val selfReaction = ChatReactionUserItemVM(
            userId = userId, userGuid = it.userGuid,
            profilePicUrl = it.profilePicUrl,
            teamName = it.teamName,
            teamNameText = userTeamName ?: "",
            name = it.userFullName,
            isSelfUser = isCurrentUser,
            reactionKey = reactionKey,
            reactionFeatureEnabled = isGroupChannel,
            canReact = isDMChannel,
            handler = this
          )
          // The current user's row is placed first within each fetched page.
          if (isCurrentUser) {
            userItemList.add(0, selfReaction)
          } else {
            userItemList.add(selfReaction)
          }
        }
      }
    }

    return userItemList
  }

  /**
   * pageNo was already advanced by the previous success, so this loads the following slice.
   */
  override fun onRequestNextPage() {
    fetchUserInfoList()
  }

  /**
   * Event codes that the view uses to tell apart the payloads of DataViewEvent.
   */
  companion object {
    const val SHOW_ERROR = 0
    const val MESSAGE_BUTTON_CLICK = 1
    const val SHOW_WARNING_MESSAGE = 2
    const val OPEN_USER_PROFILE = 3
    const val OPEN_MESSAGE_REQUEST_FORM = 4
    const val OPEN_DM_CHAT = 5
  }

  /**
   * Falls back to 0 when the flow state is of another type; the two getters below fall back to
   * null.
   */
  fun getMessageId(): Long {
    val flowState = flowState
    return if (flowState is ChatReactionUserListingFlowState) flowState.messageId
    else 0
  }

  fun getChannelUrl(): String? {
    val flowState = flowState
    return if (flowState is ChatReactionUserListingFlowState) flowState.channelUrl
    else null
  }

  fun getSenderId(): String? {
    val flowState = flowState
    return if (flowState is ChatReactionUserListingFlowState) flowState.senderId
    else null
  }

  override fun onMessageCTAClicked(itemVM: ChatReactionUserItemVM) {
    // Rows without a userGuid ignore the tap.
    val userGuid = itemVM.userGuid ?: return
    compositeDisposable.add(
      socialFeature.getUserInfo(userGuid).doOnSubscribe {
        showHideProgressBar(true)
      }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .doOnNext { showHideProgressBar(false) }.doOnError { showHideProgressBar(false) }
        .subscribe({
          postDataViewEvent(
            DataViewEvent(
              MESSAGE_BUTTON_CLICK,
              Pair(it.startChat, itemVM)
            )
          )
          // The sheet is dismissed only after the chat event has been posted, and not on error.
          listener?.dismissBottomSheet()
        }, {
          postDataViewEvent(DataViewEvent(SHOW_ERROR, socialFeature.mapError(it)))
        })
    )
  }

  override fun onTapToRemoveClicked(itemVM: ChatReactionUserItemVM) {
    // The row is removed locally; the listener gets its reaction key and the remaining row count,
    // and the sheet closes once no rows are left.
    pageVM.userList.remove(itemVM)
    listener?.removeReaction(itemVM.reactionKey, pageVM.userList.size)
    if (pageVM.userList.isEmpty()) {
      listener?.dismissBottomSheet()
    }
  }

  override fun onProfileClicked(userId: Int?) {
    // The profile flow carries the user id as a string and tags the source as the reaction bottom
    // sheet.
    val flow = ProfileHolderFlowState(
      userId?.toString(), null,
      "reaction_bottom_sheet",
    )
    postDataViewEvent(DataViewEvent(OPEN_USER_PROFILE, flow))
    listener?.dismissBottomSheet()
  }

  fun sendTabLoadFailedEvent(errorCode: Int, errorMessage: String) {
    // In a DM the reaction key is left empty, since each user may have reacted differently;
    // otherwise the first reaction's key is used.
    val reactionKey = if (isDMChannel()) null else getReactionDataFlowState()?.firstOrNull()?.key
    runSafely {
      socialFeature.trackEvent(
        ChatReactionTrackEvent(
          channelUrl = ChannelUrl(getChannelUrl() ?: ""),
          messageId = MessageId(getMessageId()),
          senderId = SenderId(getSenderId()?.toLongOrNull() ?: -1),
          reactionKey = ReactionId(reactionKey ?: ""),
          isDM = IsDM(isDMChannel()),
          errorCode = ErrorCode(errorCode),
          errorMessage = ErrorMessage(errorMessage)
        )
      )
    }
  }
}
