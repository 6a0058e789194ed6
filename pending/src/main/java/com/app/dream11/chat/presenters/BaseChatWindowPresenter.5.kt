package com.app.dream11.chat.presenters

import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.models.BaseChatMessage
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.ui.DreamRecyclerView
import com.sendbird.android.message.ReactionEvent
import common.AndroidSchedulers
import o.BasePresenter
import common.IChatEventHandler
import common.IChatLifecycleHandler
import o.Observable
import o.ResourceProvider
import common.Schedulers
import common.SocialFeature
import o.ViewEvent

abstract class BaseChatWindowPresenter<T : IChattableVM>(
        protected val socialFeature: SocialFeature,
        private val resourceProvider: ResourceProvider,
        protected val chatEventHelper: ChatEventHelper,
        internal val chatWindowMessagingHelper: ChatWindowMessagingHelper
) : BasePresenter<T>(),
        IChatWindowHandler, IMessageHandler, IChatLifecycleHandler, GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.Listener, IChatInputBarHandler, IChatEventHandler, IReactionBottomSheetListener {

    internal var chatChannel: IChatChannel? = null
    private var user: IChatUser? = null
    internal var isLastPageInMemory: Boolean = false
    internal var isPaginationMessageLoadingInProgress: Boolean = false

    override fun onScrollBottomButtonClick() {
        chatChannel?.let {
            // Only when the newest page is already in memory can the view just scroll. Otherwise
            // the initial page is reloaded so that the bottom of the list is current.
            if (isLastPageInMemory) {
                scrollToBottom()
            } else {
                loadInitialMessages(it, getChatWindowVM(), true)
            }
            // This is tracked whichever branch runs, but only when a channel is set.
            chatEventHelper.trackJumpToBottomClickedEvent()
        }
    }


    /**
     * Creates a message reaction and submits the event for tracking.
     */
    fun addNewReaction(vm: ChatMessageVM, reactionKey: String, source: String) {
        val chatChannel = chatChannel ?: return
        // The cast throws if the message is not a BaseChatMessage. A message with no Sendbird
        // payload is skipped quietly, with no tracking event.
        val sendbirdMessage = (vm.iMessage as BaseChatMessage).sendbirdBaseMessage
                ?: return
        compositeDisposable.add(chatChannel.addMessageReaction(sendbirdMessage,
                reactionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { event: ReactionEvent ->
                            onReactionUpdateReceived(vm, MessageReactionEvent(chatChannel.channelUrl, event))
                            // The count is read after onReactionUpdateReceived, so it is meant to
                            // be the count after the update. It falls back to 0 when the
                            // observable field holds null.
                            chatEventHelper.sendChatReactionAddedEvent(vm.iMessage.messageId, vm.reactions.count.get() ?: 0, vm.iMessage.senderId, reactionKey, source)
                        },
                        { it: Throwable ->
                            val errorH = socialFeature.getErrorModel(it)
                            chatEventHelper.sendChatReactionFailedEvent(vm.iMessage.messageId, "add", reactionKey, source, errorH.error.msgCode, errorH.error.msgText)
                        }
                ))
    }

    fun removeReaction(vm: ChatMessageVM, reactionKey: String, source: String) {
        val chatChannel = chatChannel ?: return
        val sendbirdMessage = (vm.iMessage as BaseChatMessage).sendbirdBaseMessage
                ?: return
        compositeDisposable.add(chatChannel.removeMessageReaction(sendbirdMessage,
                reactionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { event: ReactionEvent ->
                            onReactionUpdateReceived(vm, MessageReactionEvent(chatChannel.channelUrl, event))
                            chatEventHelper.sendChatReactionRemovedEvent(vm.iMessage.messageId, vm.reactions.count.get() ?: 0, vm.iMessage.senderId, reactionKey, source)
                        },
                        { it: Throwable ->
                            val errorH = socialFeature.getErrorModel(it)
                            // The action label here is "Remove", while the other paths use "add"
                            // and "edit". Anything that groups failures by this label sees these
                            // exact strings.
                            chatEventHelper.sendChatReactionFailedEvent(vm.iMessage.messageId, "Remove", reactionKey, source, errorH.error.msgCode, errorH.error.msgText)
                        }
                ))
    }

    fun updateExistingReaction(vm: ChatMessageVM, existingReactionKey: String, newReactionKey: String, source: String) {
        val chatChannel = chatChannel ?: return
        val sendbirdMessage = (vm.iMessage as BaseChatMessage).sendbirdBaseMessage
                ?: return
        // An edit is two calls in a row: the old key is removed first, then the new key is added
        // by the flatMap. If the remove fails, the add never runs, and the failure is reported
        // under the new key.
        compositeDisposable.add(chatChannel.removeMessageReaction(sendbirdMessage, existingReactionKey)
                .doOnNext(BaseChatWindowPresenterUpdateExistingReactionClosure1x1x1(sendbirdMessage))
                .flatMap(BaseChatWindowPresenterUpdateExistingReactionClosure1x1x2(chatChannel, sendbirdMessage, newReactionKey))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the event from the second call, the add, reaches this point. The view
                    // model is updated once, from the final state.
                    onReactionUpdateReceived(vm, MessageReactionEvent(chatChannel.channelUrl, it))
                    chatEventHelper.sendChatReactionEditedEvent(vm.iMessage.messageId, vm.iMessage.senderId, existingReactionKey, newReactionKey, source)
                },
                        {
                            val errorH = socialFeature.getErrorModel(it)
                            chatEventHelper.sendChatReactionFailedEvent(vm.iMessage.messageId, "edit", newReactionKey, source, errorH.error.msgCode, errorH.error.msgText)
                        }
                ))
    }

    override fun onAddGIFClick() {
        // The view event code 30 is handled by the view that observes this presenter.
        postDataViewEvent(ViewEvent(30, null))
        chatEventHelper.trackMediaSelectorOpened()
    }

    fun getInitialMessageLoadObservable(chatChannel: IChatChannel): Observable<MutableList<ChatMessageVM>> {
        // A missing user is passed as an empty id, not null.
        return chatWindowMessagingHelper.fetchInitialMessages(chatChannel, this as IMessageHandler,
                user?.userId ?: "", resourceProvider, socialFeature.initSettings, true)
                .doOnSubscribe {
                    // Runs on subscription, before the fetch starts, so the loading flag is set
                    // and the view is scrolled down while the first page is still on its way.
                    isPaginationMessageLoadingInProgress = true
                    getChatWindowVM().bottomPaginationVM.loading = true
                    scrollToBottom()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    // Both the success path and the error path clear the flags. Without the error
                    // path, a failed fetch would leave the spinner and the in-progress flag set
                    // for good.
                    isPaginationMessageLoadingInProgress = false
                    getChatWindowVM().bottomPaginationVM.loading = false
                }.doOnError {
                    isPaginationMessageLoadingInProgress = false
                    getChatWindowVM().bottomPaginationVM.loading = false
                }
    }
}
