package com.app.dream11.chat.presenters

import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.helpers.ChatEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.models.BaseChatMessage
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.reaction.ChatReactionData
import com.app.dream11.chat.reaction.ChatReactionModel
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.model.ErrorModel
import com.app.dream11.ui.DreamRecyclerView
import com.sendbird.android.message.Reaction
import o.AndroidSchedulers
import o.BasePresenter
import o.DataViewEvent
import o.IChatPresenterView
import o.IPresenterListener
import o.Observable
import o.ResourceProvider
import o.Schedulers

abstract class BaseChatWindowPresenter<T : IChattableVM>() : BasePresenter<T>(),
  IChatWindowHandler, IMessageHandler, IChatPresenterView,
  GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.PaginationListener,
  IChatInputBarHandler, IPresenterListener,
  IReactionBottomSheetListener {

  protected var chatChannel: IChatChannel? = null
  var isLastPageInMemory = false
  protected val messageMap = hashMapOf<Long, Long>()
  var isPaginationMessageLoadingInProgress = false
  var isInitialLoading: Boolean = false
    private set
  var user: IChatUser? = null
    private set
  lateinit var chatWindowMessagingHelper: ChatWindowMessagingHelper
  private lateinit var chatFeature: IChatFeature
  protected lateinit var chatEventHelper: ChatEventHelper
  protected lateinit var resourceProvider: ResourceProvider

  private fun stopPerformanceEvent() {
    if (isInitialLoading) {
      postDataViewEvent(DataViewEvent(403, null))
    }
  }

  fun loadInitialMessages(
    chatChannel: IChatChannel,
    baseChatWindowVM: BaseChatWindowVM,
    isHardRefresh: Boolean
  ) {
    chatCompositeDisposable.add(
      chatChannel.initializeChannel()
        .doOnSubscribe {
          // Performance events 401, 402 and 403 are posted only during the initial load; hard
          // refreshes with the flag cleared post none of them.
          if (isInitialLoading) {
            postDataViewEvent(DataViewEvent(401, null))
          }
          isPaginationMessageLoadingInProgress = true
          // A hard refresh keeps the list visible and shows the bottom pagination loader instead
          // of the full progress bar.
          if (isHardRefresh) {
            scrollToBottom()
            chatWindowVM.bottomPaginationVM.setLoading(true)
          }
        }
        .flatMap { isChannelInitialized: Boolean ->
          if (isChannelInitialized) {
            chatWindowMessagingHelper.fetchInitialMessages(
              chatChannel,
              this,
              user?.userId ?: "", resourceProvider, socialFeature.initSettings, true
            )
          } else {
            // A channel that fails to initialize is turned into an error so the same failure path
            // below handles both cases.
            Observable.error<List<ChatMessageVM>>(Throwable())
          }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ messageList ->
          if (isInitialLoading) {
            postDataViewEvent(DataViewEvent(402, null))
          }
          if (!isHardRefresh) {
            showHideProgressBar(false)
          } else {
            chatWindowVM.bottomPaginationVM.setLoading(false)
          }
          onInitialLoadMessageSuccess(messageList)
          // Live message, reaction and chat-data subscriptions start only after the initial list
          // is shown, so incoming events are not applied to an empty list before it is filled.
          subscribeMessageEvent()
          subscribeMessageReactionEvent()
          stopPerformanceEvent()
          subscribeForChatEvent()
          // Cleared after stopPerformanceEvent has run, so the 403 event is posted only once, for
          // the first successful load.
          isInitialLoading = false
        }, {
          if (isInitialLoading) {
            postDataViewEvent(DataViewEvent(402, null))
          }
          // Only the failure path resets this flag here; on success the reset is left to the
          // initial-load success handling.
          isPaginationMessageLoadingInProgress = false
          if (!isHardRefresh) {
            showHideProgressBar(false)
            // The error state is shown only for a first load; on a hard refresh the existing
            // messages stay on screen.
            baseChatWindowVM.shouldShowErrorState.set(true)
          } else {
            baseChatWindowVM.bottomPaginationVM.setLoading(false)
          }
          it.printStackTrace()
          // A load-failed analytics event is sent only for ErrorModel failures; every failure is
          // still posted through postError.
          if (it is ErrorModel) {
            chatEventHelper.sendMessageLoadFailedEvent(
              it,
              (flowState as? BaseChatFlowState)?.chatUrl
            )
          }
          postError(deepLinkingFeature.mapError(it))
          stopPerformanceEvent()
        }))
  }

  fun subscribeMessageEvent() {
    compositeDisposable.add(chatFeature.subscribeMessageEvents().subscribe {
      // New messages are appended only when the newest page is in memory; otherwise adding them at
      // the bottom would leave a gap between loaded history and the live message.
      if (it.channelUrl == chatChannel?.channelUrl && isLastPageInMemory) {
        markMessagesAsRead()
        addListOfMessages(
          listOf(
            chatWindowMessagingHelper.getMessageVM(
              it.newMessage,
              this,
              resourceProvider, user?.userId ?: ""
            )
          ), ListDirection.BOTTOM, chatWindowVM, false
        )
      }
    })
  }

  private fun subscribeForChatEvent() {
    // getChatDataEvents may return null, in which case no subscription is added.
    chatChannel?.getChatDataEvents()?.subscribe({
      if (it.event == ChatEvent.MESSAGE_FILL) {
        markMessagesAsRead()
        addListOfMessages(
          chatWindowMessagingHelper.convertToMessageVM(
            it.messages, this, resourceProvider, user?.userId ?: ""
          ),
          ListDirection.BOTTOM, chatWindowVM, false
        )
      }
    })?.let {
      compositeDisposable.add(it)
    }
  }

  fun subscribeMessageReactionEvent() {
    compositeDisposable.add(chatFeature.subscribeMessageReactionEvent().subscribe {
      // Reactions made by the current user are skipped
      if (it.channelUrl == chatChannel?.channelUrl && user != null && user?.userId != it.reactionEvent.userId) {
        // messageMap is keyed by message id and holds a timestamp; the lookup then finds the
        // message in the list by that timestamp, so reactions on messages never put in the map are
        // dropped.
        messageMap[it.reactionEvent.messageId]?.let { timestamp ->
          chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, timestamp).second?.let { message ->
            onReactionUpdateReceived(message, it)
          }
        }
      }
    })
  }

  fun onReactionUpdateReceived(
    vm: ChatMessageVM,
    event: MessageReactionEvent
  ) {
    (vm.iMessage as? BaseChatMessage)?.let { chatMessage ->
      chatMessage.sendbirdBaseMessage?.let { sbMessage ->
        if (sbMessage.applyReactionEvent(event.reactionEvent)) {
          val chatReactionModels: MutableList<ChatReactionModel> = ArrayList()
          sbMessage.reactions.forEach { reaction: Reaction ->
            chatReactionModels.add(
              ChatReactionModel(reaction.key, reaction.userIds.toList())
            )
          }
          vm.reactions.list =
            ChatReactionData(chatReactionModels, user?.userId)
        }
      }
    }
  }

  fun observeTypingEvents(channel: IChatChannel) {
    // One handler instance is shared across all typing events for this channel.
    val typingEventHandler = BaseChatWindowPresenterObserveTypingEventsClosure(channel, this)
    chatCompositeDisposable.add(chatFeature.subscribeTypingEvent().subscribe {
      typingEventHandler.invoke(it)
    })
  }
}
