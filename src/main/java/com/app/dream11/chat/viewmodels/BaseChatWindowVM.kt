package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.interfaces.IAdminMessage
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IFileMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.reaction.IChatReactionOverlayListener
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.ui.databinding.RxObservableField
import com.giphy.sdk.ui.GPHContentType
import `in`.picksgame.R
import o.ReactionModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.Section
import o.SectionedMessageList

class BaseChatWindowVM(
  val chatWindowHandler: IChatWindowHandler?,
  val scrollListener: DreamRecyclerView.ScrollListener? = null
) : BaseObservable() {

  @get:Bindable
  var numberOfParticipants: Int = 0
    set(value) {
      field = value
      // The numbers passed to notifyPropertyChanged are data-binding field ids. Each must match
      // the id generated for this property, or bound views will not refresh.
      notifyPropertyChanged(52)
    }

  @get:Bindable
  var showProfilePic: Boolean = true


  @get:Bindable
  var showTypingIndicator: Boolean = false
    set(value) {
      field = value
      notifyPropertyChanged(75)
    }

  @get:Bindable
  var showUnreadCount: Boolean = false
    set(value) {
      field = value
      notifyPropertyChanged(76)
    }

  @get:Bindable
  var typingIndicatorText: String? = null
    set(value) {
      field = value
      notifyPropertyChanged(86)
      // The typing indicator is shown only while the text is non-blank. Setting null or a blank
      // string hides it.
      showTypingIndicator = if (value != null) !value.isBlank() else false
    }

  @get:Bindable
  var unreadCountString: String? = null
    set(value) {
      field = value
      notifyPropertyChanged(88)
      // The unread badge follows the same rule. A blank or null count string hides it.
      showUnreadCount = if (value != null) !value.isBlank() else false
    }


  var chatChannel: IChatChannel? = null
    /**
     * This sets isChannelReady before notifyChange, so observers refreshed by notifyChange see the
     * ready flag already matching the channel.
     */
    internal set(value) {
      field = value
      isChannelReady.set(value != null)
      notifyChange()
    }

  val groupName: ObservableField<String> = ObservableField("")
  val coverUrl: ObservableField<String> = ObservableField("")

  val isConnectedWithSendbird: RxObservableField<Boolean> = RxObservableField(true)

  val messages: SectionedMessageList<ChatMessageSectionKey, ChatMessageVM> =
    SectionedMessageList()
  val isChannelReady: RxObservableField<Boolean> = RxObservableField(false)


  val onScrollToBottomClicked: () -> Unit? = {
    chatWindowHandler?.onScrollBottomButtonClick()
  }

  /**
   * The view type and layout for each row come from getBindingPair, so every message kind has to
   * be covered there.
   */
  val chatMessageItemBinding: ItemBinding<ChatMessageVM> = ItemBinding.of { binding, _, item ->
    val (viewType, viewRes) = getBindingPair(item)
    binding.set(viewType, viewRes)
  }
  val canShowScrollBottomButton: ObservableField<Boolean> = ObservableField(false)
  val exitOrContinueGroupVM: ObservableField<ExitOrContinueGroupVM> = ObservableField()
  val shouldShowExitAndContinueBtn: ObservableField<Boolean> = ObservableField(false)
  val shouldShowErrorState: ObservableField<Boolean> = ObservableField(false)

  val topPaginationVM = PaginationVM()
  val bottomPaginationVM = PaginationVM()

  val reactions: ObservableArrayList<ReactionModel> = ObservableArrayList()
  val shouldShowReaction: ObservableBoolean = ObservableBoolean(false)

  fun listOfSections(): ObservableList<Section<ChatMessageSectionKey, ChatMessageVM>> {
    return messages.sections()
  }

  fun clearMessages() {
    messages.clear()
  }

  fun getLastMessage(): ChatMessageVM? = messages.lastItem()

  fun getSection(
    chatMessageSectionKey: ChatMessageSectionKey
  ): Section<ChatMessageSectionKey, ChatMessageVM> {
    return messages.get(chatMessageSectionKey)
  }

  /**
   * Order matters. Unsupported, automatic contest, admin template and admin message are checked
   * before the sender side, so these kinds always use their own layouts whoever sent them. Admin
   * template is tested before admin message, so a message that is both uses the template layout.
   */
  fun getBindingPair(message: ChatMessageVM): Pair<Int, Int> {
    if (message.iMessage is IUnsupportedMessages) {
      return Pair(89, R.layout.chat_message_item_unsupported)
    } else if (message.iMessage is IAutomaticContestCard) {
      return Pair(1, R.layout.chat_message_item_automatic_contest_card)
    } else if (message.iMessage is IAdminTemplateMessage) return Pair(1, R.layout.chat_message_item_admin_template)
    else if (message.iMessage is IAdminMessage) {
      return getAdminMessageBindingPairs(message.iMessage as IAdminMessage)
    } else {
      return if (message.isSentBySelf) {
        getSelfMessagesBindingPairs(message)
      } else {
        getOtherMessageBindingPairs(message)
      }
    }
  }

  private fun getAdminMessageBindingPairs(iMessage: IAdminMessage): Pair<Int, Int> {
    val messageType = iMessage.messageType
    return when {
      // A positive messageType picks the positive layout, a negative one the negative layout, and
      // zero the neutral layout.
      messageType > 0 -> Pair(1, R.layout.chat_message_item_admin_positive)
      iMessage.messageType < 0 -> Pair(1, R.layout.chat_message_item_admin_negative)
      else -> Pair(1, R.layout.chat_message_item_admin_neutral)
    }

  }


  private fun getOtherMessageBindingPairs(vm: ChatMessageVM): Pair<Int, Int> {
    // File messages come first. A GIF/sticker media message whose mediaType equals the gif
    // content-type name uses the gif layout; other media use the image layout, and plain files use
    // the file layout.
    return if (vm.iMessage is IFileMessage) {
      if (vm.iMessage is IGifStickerMediaMessage) {
        if ((vm.iMessage as IGifStickerMediaMessage).mediaType == GPHContentType.gif.name) {
          Pair(6, R.layout.chat_message_item_left_gif)
        } else {
          Pair(6, R.layout.chat_message_item_left_img)
        }
      } else Pair(6, R.layout.chat_message_item_left_file)
    } else if (vm.parentMessageVM != null) {
      Pair(6, R.layout.chat_message_item_left_reply)
    } else if (vm.isUrlPreviewToBeShown()) {
      Pair(6, R.layout.chat_message_item_left_url)
    } else if (vm.iMessage is TeamShareCardMessage) Pair(
      6,
      R.layout.chat_messages_item_left_team_share
    )
    else if (vm.iMessage is IContestCardMessage) {
      Pair(6, R.layout.chat_messages_item_left_join_contest)
    } else {
      Pair(6, R.layout.chat_message_item_left_text)
    }
  }

  private fun getSelfMessagesBindingPairs(vm: ChatMessageVM): Pair<Int, Int> {
    return if (vm.iMessage is IFileMessage) {
      if (vm.iMessage is IGifStickerMediaMessage) {
        if ((vm.iMessage as IGifStickerMediaMessage).mediaType == GPHContentType.gif.name) {
          Pair(6, R.layout.chat_message_item_right_gif)
        } else {
          Pair(6, R.layout.chat_message_item_right_img)
        }
      } else Pair(6, R.layout.chat_message_item_right_file)
    } else if (vm.iMessage is TeamShareCardMessage) {
      Pair(6, R.layout.chat_messages_item_right_team_share)
    } else if (vm.iMessage is IContestCardMessage) {
      Pair(6, R.layout.chat_messages_item_right_join_contest)
    }
    else if (vm.parentMessageVM != null) {
      Pair(6, R.layout.chat_message_item_right_reply)
    } else if (vm.isUrlPreviewToBeShown()) {
      Pair(6, R.layout.chat_message_item_right_url)
    } else {
      Pair(6, R.layout.chat_message_item_right_text)
    }
  }

  fun onRetryClicked() {
    chatWindowHandler?.onRetryClick()
  }

  fun getEmptyStateResourceId(): Int {
    return R.drawable.chat_empty_state
  }

  val longPressOption = ObservableField<ReactionViewPositionData>()
  val reactionOverlayListener = object : IChatReactionOverlayListener {
    override fun onOverlayDismissed(didShowSelectedEmoji: Boolean) {
      chatWindowHandler?.onReactionOverlayDismissed(didShowSelectedEmoji)
    }

    override fun userReacted(reaction: ReactionModel) {
      chatWindowHandler?.onReactionSelected(reaction)
    }
  }
}
