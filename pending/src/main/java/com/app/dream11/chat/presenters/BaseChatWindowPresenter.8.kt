package com.app.dream11.chat.presenters

import android.view.MotionEvent
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.models.MessageLongClickOptions
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.model.ErrorModel
import com.app.dream11.ui.DreamRecyclerView
import core.BasePresenter
import core.ChatMessageOption
import core.DataViewEvent
import core.IChatListHandler
import core.IMessageOptionHandler
import o.ResourceProvider
import core.SocialFeature
import `in`.picksgame.R

abstract class BaseChatWindowPresenter<T : IChattableVM> : BasePresenter<T>(),
  IChatWindowHandler,
  IMessageHandler,
  IMessageOptionHandler,
  GroupChatSwipeController.IMessageSwipeHandler,
  DreamRecyclerView.Listener,
  IChatInputBarHandler,
  IChatListHandler,
  IReactionBottomSheetListener {
  
  internal var chatChannel: IChatChannel? = null
  
  private lateinit var chatFeature: IChatFeature
  private lateinit var socialFeature: SocialFeature
  private lateinit var resourceProvider: ResourceProvider
  private var longPressedMessage: ChatMessageVM? = null
  private var user: IChatUser? = null
  private lateinit var chatEventHelper: ChatEventHelper
  internal lateinit var chatWindowMessagingHelper: ChatWindowMessagingHelper
  
  
  internal var isPaginationMessageLoadingInProgress = false
  

  
  override fun onMessageLongClicked(messageVM: ChatMessageVM, event: MotionEvent) {
    longPressedMessage = messageVM
    sendMessageLongClickedEvent(messageVM)
    handleLongPress(messageVM, event)
  }
  
  override fun onMessageDoubleTapped(messageVM: ChatMessageVM, event: MotionEvent) {
    // Double tap does nothing unless the reaction flow is enabled; when it is, it opens the same
    // options as a long press but sends its own event.
    if (socialFeature.isHaptikSDKEnabled()) {
      longPressedMessage = messageVM
      chatEventHelper.sendMessageDoubleTappedEvent(
        messageVM.iMessage.messageId,
        messageVM.iMessage.customType,
        messageVM.iMessage.senderId,
      )
      handleLongPress(messageVM, event)
    }
  }
  
  fun sendMessageLongClickedEvent(messageVM: ChatMessageVM) {
    chatEventHelper.sendMessageLongPressEvent(
      messageVM.iMessage.messageId,
      messageVM.iMessage.customType,
      messageVM.iMessage.senderId,
    )
  }
  
  fun handleLongPress(messageVM: ChatMessageVM, event: MotionEvent) {
    val message = messageVM.iMessage
    
    val isAdminOrAutomatedTemplate =
      message is IAutomaticContestCard || message is IAdminTemplateMessage
    val isTeamShareMessage = message is TeamShareCardMessage
    // A team share card counts as captioned only when the caption is not null and not blank; copy
    // and report depend on this because the card alone has no copyable text.
    val isTeamShareMessageAndAddedCaption =
      isTeamShareMessage && !((message as? TeamShareCardMessage)?.teamShareCard?.caption).isNullOrBlank()
    
    
    val isReplyOptionNeeded =
      !isTextChatNotAllowed() && message.messageState == ChatMessageState.SENT && ((chatChannel?.isGroupChannel == true && !isUserBannedFromSendingMessage()) ||
        (chatChannel is IOneToOneChatChannel && shouldShowReplyForDmMessage(chatChannel as IOneToOneChatChannel))) && !isAdminOrAutomatedTemplate
    // Copy needs copyable text: ordinary messages need a non-blank body, team share cards need a
    // caption, and contest cards and GIF or sticker messages never qualify.
    val needCopyMessageOption = !isTextChatNotAllowed() &&
      (message !is IContestCardMessage && message !is IGifStickerMediaMessage) &&
      !isAdminOrAutomatedTemplate &&
      ((!message.message.isBlank() && isTeamShareMessage.not()) ||
        (isTeamShareMessage && isTeamShareMessageAndAddedCaption))
    // Users can report only messages sent by others; in one-to-one channels this also depends on
    // the report feature flag.
    val needReportMessageOption =
      (message !is IContestCardMessage && message !is IGifStickerMediaMessage) &&
        !isAdminOrAutomatedTemplate &&
        !messageVM.isSentBySelf && isFeatureFlagEnable() &&
        (isTeamShareMessage.not() || (isTeamShareMessage && isTeamShareMessageAndAddedCaption))
    // Use-this-team is offered only before the round locks for the shared team, and only for cards
    // shared by someone else.
    val showUseThisTeamOption =
      (isTeamShareMessage && !messageVM.isSentBySelf && socialFeature.isDynamicTeamShareEnabled() &&
        (messageVM.dynamicTeamShareCard?.isPreRoundLock()?.get() == true))
    
    
    if (socialFeature.isHaptikSDKEnabled()) {
      messageVM.apply {
        // Any running highlight animation is cancelled first, so it cannot reset the highlight
        // that is switched on next.
        objectAnimator?.cancel()
        isMessageHighlight.set(true)
      }
      chatWindowVM.longPressOption.set(
        ReactionViewPositionData(
          event, when {
            ((message is IAdminTemplateMessage) or (message is IAutomaticContestCard)) -> ChatReactionAlignment.CENTER
            messageVM.isSentBySelf -> ChatReactionAlignment.RIGHT
            else -> ChatReactionAlignment.LEFT
          }
        )
      )
      chatWindowVM.shouldShowReaction.set(true)
      val messageLongClickOptions = MessageLongClickOptions(
        isReplyOptionNeeded,
        needCopyMessageOption,
        needReportMessageOption,
        showUseThisTeamOption
      )
      // opens the reaction bottom sheet with the long click options
      postDataViewEvent(DataViewEvent(1001, messageLongClickOptions))
    } else {
      openLongClickPopUP(
        messageVM,
        isReplyOptionNeeded,
        needCopyMessageOption,
        needReportMessageOption,
        showUseThisTeamOption
      )
    }
  }
  
  private fun openLongClickPopUP(
    messageVM: ChatMessageVM,
    isReplyOptionNeeded: Boolean,
    needCopyMessageOption: Boolean,
    needReportMessageOption: Boolean,
    showUseThisTeamOption: Boolean
  ) {
    val optionList = ArrayList<Any>()
    if (isReplyOptionNeeded) {
      // The reply option carries the whole view model, while the other options carry only the
      // underlying message.
      optionList.add(
        ChatMessageOption(
          optionType = 23, // reply
          title = resourceProvider.getString(R.string.chat_reply),
          drawableId = R.drawable.ic_vector_reply_message,
          iMessage = messageVM,
          messageOptionHandler = this
        )
      )
    }
    if (showUseThisTeamOption) {
      optionList.add(
        ChatMessageOption(
          optionType = 41, // use this team
          title = resourceProvider.getString(R.string.use_this_team),
          drawableId = R.drawable.ic_use_this_team,
          iMessage = messageVM.iMessage,
          messageOptionHandler = this
        )
      )
    }
    
    if (needCopyMessageOption) {
      optionList.add(
        ChatMessageOption(
          optionType = 17, // copy
          title = resourceProvider.getString(R.string.chat_copy),
          drawableId = R.drawable.ic_vector_copy_message,
          iMessage = messageVM.iMessage,
          messageOptionHandler = this
        )
      )
    }
    if (needReportMessageOption) {
      optionList.add(
        ChatMessageOption(
          optionType = 18, // report
          title = resourceProvider.getString(R.string.chat_report_message),
          drawableId = R.drawable.ic_vector_report_problem_circle,
          iMessage = messageVM.iMessage,
          messageOptionHandler = this
        )
      )
    }
    
    
    
    // When no option applies, no pop-up is posted at all.
    if (optionList.isNotEmpty()) {
      // shows the long click pop-up with the collected options
      postDataViewEvent(
        DataViewEvent(
          10,
          optionList
        )
      )
    }
  }
  
  private fun shouldShowReplyForDmMessage(iOneToOneChatChannel: IOneToOneChatChannel): Boolean {
    return iOneToOneChatChannel.isDM && iOneToOneChatChannel.isOpponentInJoinedState &&
      iOneToOneChatChannel.amInJoinedState() && (!isUserBannedFromSendingMessage())
  }
  
  private fun isFeatureFlagEnable(): Boolean {
    // Group channels always allow reporting; only one-to-one channels read the feature flag.
    return if (chatChannel is IOneToOneChatChannel) {
      chatFeature.isReportMessageEnableInDM
    } else {
      true
    }
  }
  
  private fun isUserBannedFromSendingMessage(): Boolean {
    // A null channel counts as not muted.
    return (chatChannel?.isUserMuted ?: false)
  }
  
  
  override fun onReplyMessageClicked(messageType: String, replyMessage: ReplyMessage) {
    hideUnreadCountText()
    val position = chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, replyMessage.createdAt)
    // getMessageIndex returns a pair: the first value is the list index, or -1 when the message is
    // not loaded, and the second is the matching message view model, which may be null.
    if (position.first != -1) {
      scrollToPosition(position.first)
      position.second?.apply {
        messageHighLightNeeded = true
      }
    } else if (!isPaginationMessageLoadingInProgress) {
      //message not present in list, fetch page around the message
      fetchParentMessagePageAndHighlight(chatWindowVM, replyMessage.createdAt)
    }
    chatEventHelper.trackParentMessageClickedEvent(messageType, replyMessage)
  }
  
  fun fetchParentMessagePageAndHighlight(chatWindowVM: BaseChatWindowVM, parentCreatedAt: Long) {
    // Without a channel there is nothing to query, so the reply tap only records the analytics
    // event.
    val oneToOneChatChannel = chatChannel ?: return
    // A missing user falls back to an empty id rather than skipping the fetch.
    val mUserId = user?.getUserId() ?: ""
    chatWindowMessagingHelper.fetchPreviousNextAndSpecifiedMessage(
      oneToOneChatChannel,
      parentCreatedAt,
      this,
      mUserId,
      resourceProvider,
      socialFeature.getInitSettings()
    ).
    Instrument {
      // This flag is set in the start callback of the fetch, so taps on replies arriving before
      // the fetch starts can still trigger another request.
      isPaginationMessageLoadingInProgress = true
      chatWindowVM.topPaginationVM.setLoading(true)
      // scrolls to the top pagination loader
      postDataViewEvent(
        DataViewEvent(
          26,
          null
        )
      )
    }.values(
      BaseChatWindowPresenterFetchParentMessagePageAndHighlightClosure1x2(
        chatWindowVM,
        this
      )
    )
      .`$values`(
        BaseChatWindowPresenterFetchParentMessagePageAndHighlightClosure1x3(
          chatWindowVM,
          this
        )
      )
      .valueOf(
        BaseChatWindowPresenterFetchParentMessagePageAndHighlightClosure1x4(
          parentCreatedAt,
          chatWindowVM,
          this
        ), {
          onMessageLoadFailure(it)
        })
  }
  
  internal fun scrollToPosition(position: Int) {
    postDataViewEvent(
      DataViewEvent(
        21,
        position
      )
    )
  }
  
  fun onMessageLoadFailure(throwable: Throwable) {
    // Only the request-failed and ack-timeout codes show the server's own message; any other
    // ErrorModel code and every other throwable show the generic text. Codes are compared as
    // strings, so the integer codes are converted first.
    if ((throwable is ErrorModel) &&
      (throwable.error.code == chatFeature.getRequestFailedErrorCode().toString()
          || throwable.error.code == chatFeature.getAckTimeoutErrorCode().toString())
    ) {
      postError(throwable.error.message)
    } else {
      postError(resourceProvider.getString(R.string.something_went_wrong))
    }
  }
  
}
