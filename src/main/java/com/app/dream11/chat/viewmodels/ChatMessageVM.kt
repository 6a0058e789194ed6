/*
 * Wraps one chat message as a data-binding view model and, from the message's runtime type, builds
 * the sub-view-models it needs: a URL preview, contest card and team share card at construction,
 * and a GIF or sticker view model and admin template lazily. Gestures from those sub-models and
 * from the view listeners are forwarded to the single messageHandler. Calls made while it is null
 * are dropped, so a handler must be assigned before interaction matters. Bindable flags push
 * targeted change notifications, while setIMessage refreshes every binding. Messages order by
 * timestamp through compareTo.
 */
package com.app.dream11.chat.viewmodels

import android.animation.Animator
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionsVM
import com.app.dream11.chat.reaction.IReactionListener
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.LinkableCustomTextView
import com.giphy.sdk.ui.GPHContentType

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import `in`.picksgame.R

import io.reactivex.schedulers.Schedulers
import o.DateFormatHelper
import o.DisposableUtils
import o.GifMediaVM
import o.ResourceProvider
import o.TimeProvider

/**
 * Comparable lets message lists sort by time. The three listener interfaces let the preview, reply
 * and GIF sub-views call straight back into this object.
 */
class ChatMessageVM(message: IMessage, val resourceProvider: ResourceProvider) :
  BaseObservable(), Comparable<ChatMessageVM>, UrlPreviewVM.URLPreviewClickListener,
  ReplyToMessageVM.ReplyMessageHandler, GifMediaVM.GifPlaybackListener {
  /**
   * The JvmName renames keep the generated accessors from clashing with the explicit
   * getIMessage/setIMessage below. Assigning the property directly skips notifyChange; only
   * setIMessage refreshes bindings.
   */
  @get:JvmName("iMessageValue") @set:JvmName("assignIMessage")
  var iMessage: IMessage = message
  var isSentBySelf: Boolean = false
  /**
   * Starts as SENT. setMessageState replaces the whole ObservableField instead of setting its
   * value.
   */
  private var messageState: ObservableField<ChatMessageState> =
    ObservableField(ChatMessageState.SENT)
  private var showProfilePic: Boolean = false
  private var showUserTeamName: Boolean = false
  @get:JvmName("parentMessageVMValue") @set:JvmName("assignParentMessageVM")
  var parentMessageVM: ReplyToMessageVM? = null
  /**
   * Milliseconds, exposed only through getMessageHighlightDuration. It is separate from the 400 ms
   * reset in setMessageHighLightNeeded.
   */
  private val messageHighlightDuration = 5000L
  @get:JvmName("messageHandlerValue") @set:JvmName("assignMessageHandler")
  var messageHandler: IMessageHandler? = null
  private var objectAnimator: Animator? = null

  /**
   * The same fixed resource id for every instance, whatever the message.
   */
  val tagID: Int
    get() = R.id.chat_recycler_item_id_tag

  fun getIMessage(): IMessage {
    return iMessage
  }

  fun setIMessage(value: IMessage) {
    this.iMessage = value
    notifyChange()
  }

  fun getMessageState(): ObservableField<ChatMessageState> {
    return messageState
  }

  fun setMessageState(messageState: ObservableField<ChatMessageState>) {
    this.messageState = messageState
  }

  private var urlPreviewVM: UrlPreviewVM? = null
  val onLinkClickListener: LinkableCustomTextView.OnLinkClickListener
  private var fileCommentMessageVisibility: Boolean
  private var shareImageUrl: String

  init {
    // A preview model exists only when the message carries a link preview. Passing this as vm
    // routes preview clicks back through the onUrlPreview* overrides.
    with(iMessage.linkPreview) {
      urlPreviewVM =
        if (this != null) UrlPreviewVM(this, vm = this@ChatMessageVM)
        else null
    }

    // Both link callbacks read messageHandler at click time, so a handler set after construction
    // still receives them.
    onLinkClickListener = object : LinkableCustomTextView.OnLinkClickListener {
      override fun onUrlLinkClicked(url: String) {
        messageHandler?.onLinkClicked(url)
      }

      override fun onUrlLinkLongClicked(url: String) {
        messageHandler?.onLinkLongClicked(url)
      }
    }

    // Computed once from the constructor message and not recomputed when setIMessage swaps the
    // message.
    fileCommentMessageVisibility = !iMessage.message.isNullOrEmpty()

    // Only FileMessage instances supply a URL; a null fileUrl or any other type gives an empty
    // string, which makes isFileExits false.
    shareImageUrl = if (iMessage is FileMessage) {
      (iMessage as FileMessage).fileUrl ?: ""
    } else {
      ""
    }
  }

  val senderId: String?
    get() = iMessage.senderId

  fun getUrlPreviewVM(): UrlPreviewVM? {
    return urlPreviewVM
  }

  fun setUrlPreviewVM(urlPreviewVM: UrlPreviewVM?) {
    this.urlPreviewVM = urlPreviewVM
  }

  /**
   * Needs both non-masked text and a preview model. For example, text "see ****" hides the preview
   * even when one exists, and null text also returns false.
   */
  fun isUrlPreviewToBeShown(): Boolean {
    return (iMessage.message?.let { !it.contains("****") } ?: false) && urlPreviewVM != null
  }


  @Bindable
  fun getShowProfilePic(): Boolean {
    return showProfilePic
  }

  fun setShowProfilePic(showProfilePic: Boolean) {
    this.showProfilePic = showProfilePic
    // Notifies only this one bindable property instead of every binding.
    notifyPropertyChanged(73)
  }

  @Bindable
  fun getShowUserTeamName(): Boolean {
    return showUserTeamName
  }

  fun setShowUserTeamName(showUserTeamName: Boolean) {
    this.showUserTeamName = showUserTeamName
    notifyPropertyChanged(77)
  }

  /**
   * The earlier timestamp sorts first; 1000 against 2000 gives -1. Equal timestamps return 0, so
   * their relative order depends on the sort used.
   */
  override fun compareTo(other: ChatMessageVM): Int {
    return when {
      iMessage.messageTimestamp > other.iMessage.messageTimestamp -> 1
      iMessage.messageTimestamp < other.iMessage.messageTimestamp -> -1
      else -> 0
    }
  }

  /**
   * Uses Kotlin's nullable String equals, so two messages that both lack a sender id count as the
   * same sender.
   */
  fun isSameSender(message: ChatMessageVM): Boolean {
    return message.senderId.equals(senderId)
  }

  override fun onUrlPreviewClicked(url: String, urlPreview: UrlPreviewVM) {
    messageHandler?.onLinkClicked(url)
  }

  override fun onUrlPreviewDoubleTapped(event: MotionEvent) {
    messageHandler?.onMessageDoubleTapped(this, event)
  }

  override fun onUrlPreviewLongClick(event: MotionEvent) {
    messageHandler?.onMessageLongClicked(this, event)
  }

  fun getFileCommentMessageVisibility(): Boolean {
    return fileCommentMessageVisibility
  }

  fun setFileCommentMessageVisibility(fileCommentMessageVisibility: Boolean) {
    this.fileCommentMessageVisibility = fileCommentMessageVisibility
  }

  @Bindable
  fun getShareImageUrl(): String {
    return shareImageUrl
  }

  fun setShareImageUrl(shareImageUrl: String) {
    this.shareImageUrl = shareImageUrl
    notifyPropertyChanged(70)
  }

  @Bindable
  fun isFileExits(): Boolean = shareImageUrl.isNotEmpty()

  fun getParentMessageVM(): ReplyToMessageVM? {
    return parentMessageVM
  }

  fun setParentMessageVM(parentMessageVM: ReplyToMessageVM?) {
    this.parentMessageVM = parentMessageVM
  }

  /**
   * Own messages show the localized "you" string; others show the sender's team name, or empty
   * when it is null.
   */
  fun getSenderName(): String = if (isSentBySelf) resourceProvider.getString(R.string.you)
  else iMessage.senderTeamName.orEmpty()

  fun getMessageHighlightDuration() = messageHighlightDuration


  private var isMessageHighlightNeeded = false
  @Bindable
  fun isMessageHighLightNeeded(): Boolean = isMessageHighlightNeeded
  /**
   * Passing false only sets the field, with no notification. Passing true notifies bindings, then
   * schedules a reset of the flag 400 ms later on an IO thread. No notification is sent for that
   * reset, so it only changes what later reads return.
   */
  fun setMessageHighLightNeeded(value: Boolean) {
    isMessageHighlightNeeded = value
    if (value) {
      notifyPropertyChanged(48)
      Schedulers.io().scheduleDirect({
                                                   isMessageHighlightNeeded = false
                                                 }, 400L, TimeUnit.MILLISECONDS)
    }
  }

  fun getObjectAnimator(): Animator? = objectAnimator
  fun setObjectAnimator(oAnimator: Animator?) {
    objectAnimator = oAnimator
  }

  fun getMessageHandler(): IMessageHandler? = messageHandler

  fun setMessageHandler(messageHandler: IMessageHandler?) {
    this.messageHandler = messageHandler
  }

  /**
   * Tracks the running animator in objectAnimator: it is recorded on start and cleared on end. On
   * cancel the cancelled animator is kept. End and cancel both strip all listeners from the
   * animator, including this one.
   */
  val animatorListener = object : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
      animation.removeAllListeners()
      objectAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
      animation.removeAllListeners()
      objectAnimator = animation
    }

    override fun onAnimationStart(animation: Animator) {
      objectAnimator = animation
    }
  }

  /**
   * These lambdas adapt card callbacks to messageHandler and read it at call time. They must be
   * declared above the card fields, because Kotlin runs property initializers in textual order.
   */
  private val onJoinRequest: (contestCard: ChatContestCard) -> Unit = { contestCard ->
    messageHandler?.onContestJoinRequested(contestCard)
  }
  /**
   * Manual contest cards report clicks through onContestCardClicked, while automatic cards use the
   * Gl variant below.
   */
  private val onLeagueCardClicked: (contestCard: ChatContestCard, matchStatus: MatchStatus?) -> Unit =
      { contestCard, matchStatus ->
        messageHandler?.onContestCardClicked(contestCard, matchStatus)
      }
  private val onGlCardClicked: (contestCard: ChatContestCard, matchStatus: MatchStatus?) -> Unit =
      { contestCard, matchStatus ->
        messageHandler?.onGlContestCardClicked(contestCard, matchStatus)
      }

  private val onMessageCardLongClicked: (event: MotionEvent) -> Unit =
    { event -> messageHandler?.onMessageLongClicked(this@ChatMessageVM, event) }

  private val onStrInfoButtonClicked: (contestId: String, toolTipMessage: String) -> Unit =
    { contestId, toolTipMessage ->
      messageHandler?.onStrInfoIconClicked(
        contestId,
        toolTipMessage
      )
    }

  private val onMessageCardDoubleTapped: (event: MotionEvent) -> Unit =
    { event -> messageHandler?.onMessageDoubleTapped(this@ChatMessageVM, event) }

  /**
   * The IContestCardMessage branch is checked first, so a message implementing both interfaces
   * takes it, and a null contestCard there yields no card. Automatic cards always build one.
   * currentServerTime is fixed at construction time.
   */
  private val chatDynamicContestCard: DynamicChatContestCardVM? = when (iMessage) {
    is IContestCardMessage -> {
      (iMessage as IContestCardMessage).run {
        contestCard?.let {
          DynamicChatContestCardVM(
            chatContestCard = it,
            onJoinRequest = onJoinRequest,
            onLeagueCardClicked = onLeagueCardClicked,
            currentServerTime = Date(TimeProvider.currentTimeMillis()),
            resourceProvider = resourceProvider,
            queryObservable = queryObservable,
            onLeagueCardLongClicked = onMessageCardLongClicked,
            onLeagueCardDoubleTapped = onMessageCardDoubleTapped,
            onStrInfoButtonClicked = onStrInfoButtonClicked
          )
        }
      }
    }
    is IAutomaticContestCard -> {
      val card = (iMessage as IAutomaticContestCard)
      val chatCard = card.contestCard
      DynamicChatContestCardVM(
        chatContestCard = chatCard,
        onJoinRequest = onJoinRequest,
        onLeagueCardClicked = onGlCardClicked,
        currentServerTime = Date(TimeProvider.currentTimeMillis()),
        resourceProvider = resourceProvider,
        queryObservable = card.queryObservable,
        onLeagueCardLongClicked = onMessageCardLongClicked,
        onLeagueCardDoubleTapped = onMessageCardDoubleTapped,
        onStrInfoButtonClicked = onStrInfoButtonClicked
      )
    }
    else -> null
  }

  /**
   * A team share card model is built only for a TeamShareCardMessage with a non-null
   * teamShareCard. fetchDataOp casts the view model it receives back to TeamShareCardVm before
   * fetching.
   */
  private val dynamicTeamShareCard: TeamShareCardVm? = when (iMessage) {
    is TeamShareCardMessage -> {
      (iMessage as? TeamShareCardMessage)?.run {
        this.teamShareCard?.let { teamShareCard ->
          TeamShareCardVm(
            message = iMessage.message,
            teamShareCardModel = teamShareCard,
            onTeamCardClicked = {
              onTeamShareCardClicked()
            },
            onGetTeamClicked = { onGetSharedTeamClicked() },
            fetchDataOp = { vm ->
              fetchDynamicMatchData(
                vm as TeamShareCardVm,
                this.queryObservable
              )
            },
            resourceProvider = resourceProvider,
            isTeamShareInChatEnabled = isTeamShareEnabled,
            onCardLongClicked = onMessageCardLongClicked,
            onCardDoubleTapped = onMessageCardDoubleTapped
          )
        }
      }
    }

    else -> {
      null
    }
  }

  /**
   * Built on first read by the provider, which receives this view model and the constructor
   * message.
   */
  val adminMessageTemplate: AdminMessageTemplateVM? by lazy(AdminMessageTemplateVmProvider(this, message))

  private fun onTeamShareCardClicked() {
      // Formats day, full month name and 12-hour time with an AM/PM marker, then passes it along
      // with the sender flag.
      val messageTime = DateFormatHelper.format(Date(iMessage.messageTimestamp), "dd MMMM, hh:mm aaa")
      messageHandler?.onTeamShareCardClicked(iMessage, messageTime, isSentBySelf)
  }

  private fun onGetSharedTeamClicked() {
    messageHandler?.onGetSharedTeamClicked(iMessage, "TeamCard")
  }

  /**
   * Disposes any earlier subscription stored on the card first, so repeated fetches do not stack.
   * matchData is set in doOnNext, before observeOn, so it runs on whatever thread the query emits
   * on. The empty error handler keeps failures from reaching RxJava's global error handler.
   */
  private fun fetchDynamicMatchData(
    cardVm: TeamShareCardVm,
    queryObservable: (model: TeamShareCardModel) -> Observable<DynamicTeamShareChatCardQuery.Data>
  ) {
    cardVm.disposable?.let { DisposableUtils.dispose(it) }
    cardVm.disposable = queryObservable(cardVm.teamShareCardModel)
      .doOnNext { dynamicDataQueryModel ->
        cardVm.matchData.set(dynamicDataQueryModel)
      }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({}, {})
  }

  /**
   * Does nothing when no reply parent is attached; otherwise it passes the message's custom type
   * and the replied-to message.
   */
  override fun onReplyMessageClicked() {
    if (parentMessageVM != null) {
      messageHandler?.onReplyMessageClicked(iMessage.customType, parentMessageVM!!.replyToMessage)
    }
  }

  override fun onReplyLongClicked(event: MotionEvent) {
    messageHandler?.onMessageLongClicked(this, event)
  }

  override fun onReplyDoubleTapped(event: MotionEvent) {
    messageHandler?.onMessageDoubleTapped(this, event)
  }


  fun getChatDynamicContestCard(): DynamicChatContestCardVM? = chatDynamicContestCard

  fun getDynamicTeamShareCard(): TeamShareCardVm? = dynamicTeamShareCard

  /**
   * Computed once on first access. Height is the default width divided by the aspect ratio, capped
   * at maxHeight; for example, width 300 and ratio 1.5 give 200. A ratio of zero or less gives -1.
   * A non-media message yields an empty URL and isGIF false. Media responses trigger a full
   * notifyChange whatever the data or error.
   */
  val gifMediaVM: GifMediaVM by lazy {
    val message = iMessage as? IGifStickerMediaMessage
    val mediaUrl = message?.mediaUrl ?: ""
    val mediaId =  message?.mediaId
    val ratio = (iMessage as? IGifStickerMediaMessage)?.aspectRatio ?: 0F
    val isGIF = message?.mediaType == GPHContentType.gif.name
    // Default width depends on whether the media is a GIF or a sticker
    val defaultWidth =
        if (isGIF) resourceProvider.getDimension(2131165290)
        else resourceProvider.getDimension(2131165874)
    val heightFromRatio = if (ratio > 0f) (defaultWidth / ratio).toInt()
    else -1
    // Upper bound for the media height
    val maxHeight = resourceProvider.getDimension(2131165584).toInt()
    val actualHeight =
      if (heightFromRatio > maxHeight) maxHeight else heightFromRatio

    GifMediaVM(
      mediaUrl = mediaUrl,
      mediaId = mediaId,
      gifHeight = actualHeight,
      isGIF = isGIF,
      mediaType = message?.mediaType,
      gifPlaybackListener = this,
      gifMediaListener = object : IGifMediaListener {
        override fun onMediaResponse(data: String, throwable: Throwable?) {
          notifyChange()
        }
      }, onMessageCardLongClicked = onMessageCardLongClicked, onMessageCardDoubleTapped =  onMessageCardDoubleTapped
    )
  }

  /**
   * On attach, the contest card is notified and its dynamic data is fetched again; on detach it is
   * only notified. This has no effect when there is no contest card, and the team share card is
   * never touched here.
   */
  private val viewAttachedCallbackFun: (isViewAttached: Boolean) -> Unit = { isViewAttached ->
    if (isViewAttached) {
      chatDynamicContestCard?.onAttached()
      chatDynamicContestCard?.fetchDynamicData()
    } else {
      chatDynamicContestCard?.onDetached()
    }
  }

  fun getViewAttachedCallbackFun(): Function1<Boolean, Unit> = viewAttachedCallbackFun

  override fun onGifPlayPauseToggle(gifState: String, gifId: String?, mediaId: String?) {
    messageHandler?.onGifPlayToggle(gifState, gifId, mediaId)
  }

  val viewLongPressListener = object : IMessageViewTouchListener {
    override fun onMessageLongPressed(event: MotionEvent) {
      messageHandler?.onMessageLongClicked(this@ChatMessageVM, event)
    }

    override fun onMessageDoubleTapped(event: MotionEvent) {
      messageHandler?.onMessageDoubleTapped(this@ChatMessageVM, event)
    }
  }

  /**
   * Same as viewLongPressListener, plus a single click that opens the image using shareImageUrl.
   */
  val imageViewLongPressListener = object : IMessageViewTouchListener {

    override fun onMessageLongPressed(event: MotionEvent) {
      messageHandler?.onMessageLongClicked(this@ChatMessageVM, event)
    }

    override fun onMessageDoubleTapped(event: MotionEvent) {
      messageHandler?.onMessageDoubleTapped(this@ChatMessageVM, event)
    }

    override fun onMessageSingleClicked(event: MotionEvent) {
      messageHandler?.onChatImageClicked(shareImageUrl, iMessage)
    }
  }

  /**
   * Independent of isMessageHighLightNeeded; neither flag updates the other.
   */
  val isMessageHighlight = ObservableBoolean(false)

  val hightlightDrawble = R.drawable.bg_message_long_press_highlight

  /**
   * Reactions on unsupported messages are ignored entirely, with no haptic feedback. The haptic
   * flag forces feedback even when global settings would suppress it.
   */
  val reactionListener = object : IReactionListener {
    override fun onReactionClicked(view: View, itemVM: ChatReactionItemVM) {
      if (iMessage is IUnsupportedMessages) return
      view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
      messageHandler?.onMessageReactionClicked(this@ChatMessageVM, itemVM)
    }

    // Always returns true, consuming the long click after asking the handler to open the sheet.
    override fun onReactionLongClicked(): Boolean {
      messageHandler?.openReactionBottomSheet(
        this@ChatMessageVM
      )
      return true
    }
  }

  /**
   * Seeded once at construction from the message's reaction data; null leaves the list empty, and
   * later message swaps do not reseed it.
   */
  val reactions = ChatReactionsVM(reactionListener).apply {
    iMessage.getReactionData(iMessage.sendbirdBaseMessage)?.let { setList(it) }
  }
}
