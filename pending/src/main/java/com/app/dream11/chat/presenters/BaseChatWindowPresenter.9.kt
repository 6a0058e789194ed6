package com.app.dream11.chat.presenters

import android.app.Application
import com.app.dream11.R
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.serialize
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.dream11.AppConstants
import com.app.dream11.teamselection.CreateTeamFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.feature.react.ReactRoute
import o.BasePresenter
import common.ChatDataViewEvent
import common.FlowIdProvider
import common.IErrorHandler
import common.IProgressHandler
import common.IResourceProvider
import common.ISocialFeature
import common.PopupMenuItem
import common.parseNumber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class BaseChatWindowPresenter<T : IChattableVM>(app: Application) :
    BasePresenter<T>(app),
    IChatWindowHandler,
    IMessageHandler,
    IProgressHandler,
    GroupChatSwipeController.IMessageSwipeHandler,
    DreamRecyclerView.Callback,
    IChatInputBarHandler,
    IErrorHandler,
    IReactionBottomSheetListener {

  private lateinit var chatFeature: IChatFeature
  private lateinit var socialFeature: ISocialFeature
  private lateinit var resourceProvider: IResourceProvider
  private lateinit var chatEventHelper: ChatEventHelper

  internal var chatChannel: IChatChannel? = null
  private var user: IChatUser? = null

  /**
   * Called from the image picker with an already compressed copy. Every path deletes that copy:
   * when nothing can be sent, when the send is disposed, and elsewhere once it has been handed
   * off.
   */
  fun sendImageMessageToGroup(filePath: String, message: String?) {
    // The typed text is cleared before the send conditions are checked, so the input bar is
    // emptied even when the send is refused.
    getChatInpurbarVM().setTypedText("")
    // A send needs a channel, a user and a live chat connection. Without them the image is dropped
    // and the user sees the protected-message error.
    if (chatChannel != null && user != null && chatFeature.isConnected) {
      chatChannel?.sendTypingEvent(false)
      // Only a reply that is currently set is serialized. Its presence decides between the two
      // custom types below.
      val replyToMessage = getChatInpurbarVM().getCurrentReplyToMessage().get()?.getReplyToMessage()

      val serializedReplyToMessage = replyToMessage?.let { serialize(it) }

      val customType =
          if (serializedReplyToMessage != null) "FILE_IMAGE_REPLY_MESSAGE" else "FILE_IMAGE"

      // The image is sent only after the initial message load finishes. Both steps run on io, and
      // the response is handled on the main thread.
      chatChannel?.let { iChannel ->
        compositeDisposable.add(
            loadInitialMessagesObservable(iChannel)
                .flatMap(
                    BaseChatWindowPresenterSendImageMessageToGroupClosure1x1(
                        iChannel, filePath, message, customType, serializedReplyToMessage
                    )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose {
                  // Disposing the subscription also deletes the compressed file, so it is removed
                  // when the presenter clears its disposables as well.
                  chatFeature.deleteCompressedFile(filePath)
                }
                .subscribe({ handleMessageSentResponse(it) }, {
                  // The error state appears only when the window has no messages yet. With
                  // messages already shown, a failed send leaves them visible.
                  getChatWindowVM().shouldShowErrorState.set(getChatWindowVM().getMessages().isEmpty())
                }))
      }
    } else {
      // The compressed copy is removed here because no upload will take ownership of it.
      chatFeature.deleteCompressedFile(filePath)
      postError(resourceProvider.getString(R.string.protected_message))
    }
  }

  fun isCurrentUserAdmin(): Boolean {
    // Both checks must be true. A null channel or a direct-message channel is never treated as
    // admin.
    return chatChannel?.isGroupChannel == true && chatChannel?.isUserOperator == true
  }

  fun onStartGroupLeaderboardClick() {
    // The progress bar is shown before the channel check. With no channel URL nothing hides it
    // again.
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
              .subscribe {
                showHideProgressBar(false)
                // Users who can't create recurring contests get a plain error and no navigation.
                if (it.canCreateRecurringContests) {
                  // The standardised recommended profile goes to the automatic contest info
                  // screen. Everyone else goes to the tour picker.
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
              })
    }
  }

  override fun onPopupItemClick(popupMenu: PopupMenuItem) {
    // The open popup is dismissed first, before the selected item is handled.
    postDataViewEvent(ChatDataViewEvent(11, null))
    when (popupMenu.itemId) {
      17 -> copyMessage(popupMenu.data as IMessage)
      18 -> showReportMessageAlert(popupMenu.data as IMessage)
      // Reply is only offered for view-model messages. Any other payload for this item is ignored.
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

  private fun openTeamCreate(
    teamShareCardModel: TeamShareCardModel
  ) {
    // Every team-create flow opened from a shared card gets a fresh flow id.
    val flowId = FlowIdProvider.generateFlowId()
    val isGroupChannel = chatChannel?.isGroupChannel == true
    // Analytics source names differ by channel: "chat_window" here versus "dm_chat_window" for the
    // send route.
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

  fun showReportMessageAlert(message: IMessage) {
    postDataViewEvent(ChatDataViewEvent(19, message))
    chatEventHelper.messageReportInitiatedEvent(
        message, isCurrentUserAdmin(),
        chatSource
    )
  }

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
              // A success toast is shown only when the response body carries a report message.
              it.body()?.reportMessage?.message?.let { message ->
                postSuccessMessage(message)
              }
            }, {
              postError(linkPreviewFeature.mapError(it))
            }))
    // The report is tracked as soon as the request is started, not after the server confirms it.
    chatEventHelper.trackMessageReportedEvent(
        message, reportReasonCategory, isCurrentUserAdmin()
    )
  }

  private fun startTourPicker() {
    postDataViewEvent(
        ChatDataViewEvent(39,
            chatChannel?.channelUrl ?: "")
    )
    chatEventHelper.trackCreateContestTypeSelected(
        chatChannel?.channelUrl, "automaticContest", "group_chat_window"
    )
  }

  private fun startAutomaticContestInfo() {
    // The feature is notified before navigating, so it can record that the automatic contest info
    // screen was started.
    socialFeature.onAutomaticContestInfoStarted()
    postDataViewEvent(
        ChatDataViewEvent(38,
            chatChannel?.channelUrl ?: "")
    )
    chatEventHelper.trackCreateContestTypeSelected(
        chatChannel?.channelUrl, "automaticContest", "group_chat_window"
    )
  }

  fun copyMessage(iMessage: IMessage) {
    // A message with no text is copied as an empty string.
    chatFeature.copyGroupInfo(iMessage.message ?: "")
    chatEventHelper.sendMesageCopiedEvent(iMessage)
  }

  override fun onMessageSwiped(message: ChatMessageVM) {
    setMessageReply(message, "swipe")
  }
}
