/*
 * Backs a chat input bar for data binding. The connection stream, typed text and reply-preview
 * flag are combined into flags that enable sending, file sending and GIFs. Click lambdas pass
 * actions on to an optional handler. Setting typedText drives everything: it notifies binding,
 * pushes the text into typingTextField so the derived flags recompute, and reports the trimmed
 * text as typing. With no handler set, clicks and typing reports do nothing.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import common.KeyboardBackListener
import io.reactivex.Observable

class ChatWindowInputBarVM(
  private val shouldShowGifOption: Boolean,
  isConnectionEstablished: Observable<Boolean>,
  var chatInputBarHandler: IChatInputBarHandler? = null,
  val editTextKeyListener: KeyboardBackListener? = null
) : BaseObservable() {

  val currentUrlPreview = ObservableField<UrlPreviewVM>()

  val currentReplyToMessage = RxObservableField<ReplyToMessageVM>()

  val isFileSendingEnabled = RxObservableField(isConnectionEstablished.map { it })

  private val typingTextField = RxObservableField("")

  /**
   * As with any combineLatest, nothing is emitted until both sources have emitted, and text made
   * only of whitespace keeps sending off.
   */
  val isMessageSendingEnabled = RxObservableField(
    Observable.combineLatest(
      isConnectionEstablished,
      typingTextField.asObservable()
    ) body@{ connected, text ->
      return@body text.isNotBlank() && connected
    }
  )
  val isInputReplyPreviewVisible = RxObservableField(false)

  /**
   * The text must be empty rather than blank, so a single space hides GIFs while sending also
   * stays blocked.
   */
  val isGifEnabled = RxObservableField(
    Observable.combineLatest(
      typingTextField.valueAndChanges(),
      isInputReplyPreviewVisible.valueAndChanges(),
      isConnectionEstablished
    ) body@{ typingText, isReplyPreviewVisible, isConnected ->
      return@body typingText.isEmpty() &&
        !isReplyPreviewVisible &&
        isConnected &&
        shouldShowGifOption
    }
  )

  val challengeCTATextVisibility = ObservableBoolean(true)

  @get:Bindable
  var typedText = ""
    set(value) {
      field = value
      notifyPropertyChanged(85)
      typingTextField.set(field)
      chatInputBarHandler?.onUserMessageTyping(field.trim())
    }

  /**
   * typedText is reset through its setter even when no handler is set, so the derived flags
   * recompute for the empty text.
   */
  val onSendButtonClicked = {
    chatInputBarHandler?.run {
      typedText.trim().run {
        onSendTextMessageRequested(this, currentUrlPreview.get()?.urlPreview)
      }
    }
    typedText = ""
  }

  val onAddImageClicked = {
    chatInputBarHandler?.run {
      onAddImageClick()
    }
  }

  val onAddGifClicked = {
    chatInputBarHandler?.run {
      onAddGIFClick()
    }
  }

  val onCreateContestClicked = {
    chatInputBarHandler?.run {
      onCreateContestClick()
    }
  }

  fun resetReplyMessage() {
    currentReplyToMessage.set(null)
    isInputReplyPreviewVisible.set(false)
  }

  fun onMessageTextFocusChanged(hasFocus: Boolean) {
    challengeCTATextVisibility.set(!hasFocus && typedText.isEmpty())
  }
}
