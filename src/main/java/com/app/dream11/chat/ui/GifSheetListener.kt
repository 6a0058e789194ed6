/*
 * Forwards the GIF sheet's callbacks to the chat window's presenter. A picked item becomes a GIF
 * message, and type or search choices become events. If the presenter is null, each callback is
 * dropped.
 */
package com.app.dream11.chat.ui

import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType

class GifSheetListener(
  private val sheet: GifBottomSheet,
  private val fragment: BaseChatWindowFragment<*>,
) : IGifBottomSheetListener {

  /**
   * Fired when the user taps on any of the GIFs on the grid view
   */
  override fun onItemSelect(media: Media) {
    // A missing original rendition gives zero sizes and an empty URL, and the message is still
    // sent.
    val mediaHeight = media.images.original?.height ?: 0
    val mediaWidth = media.images.original?.width ?: 0
    // The label is chosen by enum name. For example, a sticker gets sticker_text, and a null or
    // unknown type gets an empty label.
    val mediaType = when (media.type?.name) {
      MediaType.gif.name -> sheet.resources.getString(R.string.gif_text)
      MediaType.sticker.name -> sheet.resources.getString(R.string.sticker_text)
      MediaType.emoji.name -> sheet.resources.getString(R.string.emoji_text)
      else -> ""
    }

    // A null type is sent as the gif name, even though its label stays empty.
    fragment.chatWindowPresenter?.sendGifMessage(
      media.id,
      media.type?.name ?: MediaType.gif.name,
      media.images.original?.gifUrl ?: "",
      mediaWidth, mediaHeight,
      mediaType
    )
  }

  override fun onMediaTypeSelected(mediaType: String) {
    fragment.chatWindowPresenter?.sendMediaTypeSelectedEvent(mediaType)
  }

  override fun onMediaSearch(
    mediaType: String,
    searchType: String,
    searchKeyword: String,
    position: Int,
  ) {
    fragment.chatWindowPresenter?.sendSearchTagSelectedEvent(
      mediaType,
      searchType,
      searchKeyword,
      position
    )
  }
}
