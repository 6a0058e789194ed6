/*
 * Holds the state of a bottom sheet that browses and searches Giphy media. The selected content
 * type drives derived flags for showing search and for the emoji or sticker layout. Setting the
 * typed text trims it, refreshes tag visibility, clears empty states and asks the handler to start
 * a search. The grid callback then reports the result count, which decides whether an empty state
 * or the grid is shown. When a quick-tag or manual search is pending, the callback reports it once
 * through the handler and then resets those markers.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.views.GPHGridCallback

class GifBottomSheetVM(val handler: GifBottomSheetHandler?) : BaseObservable() {

    var searchTags: ArrayList<SearchTagVM> = arrayListOf()
    val selectedMediaType = RxObservableField(GPHContentType.gif)
    val isEmojiORStickerSelected = RxObservableField(
        selectedMediaType.asObservable()
            .map { it == GPHContentType.emoji || it == GPHContentType.sticker }
    )
    val shouldShowSearch =
        RxObservableField(
            selectedMediaType.asObservable()
                .map { it == GPHContentType.gif || it == GPHContentType.sticker }
        )
    val shouldShowSearchTags = ObservableField(false)
    val shouldShowSearchBack = ObservableField(false)
    val shouldShowRecentEmptyState = ObservableField(false)
    val shouldShowEmptyState = ObservableField(false)
    val shouldShowGiphyView = ObservableField(false)
    val isLoading = ObservableField(false)
    @get:Bindable
    var typedText = ""
        set(value) {
            field = value
            notifyPropertyChanged(85)

            val text = value.trim()
            typingTextField.set(text)
            updateSearchTagsVisibility()
            hideEmptyView()

            // An input that is empty after trimming falls back to the selected tag, so typing only
            // spaces starts a search for "FantasyPlay".
            handler?.onSearchStart(text.ifEmpty { selectedSearchTag })
        }
    /**
     * Starts from the initial empty typedText; after that, only the typedText setter keeps it in
     * sync.
     */
    val typingTextField: RxObservableField<String> = RxObservableField(typedText)
    val showCloseField =
        RxObservableField(typingTextField.asObservable().map { typedText.isNotEmpty() })

    var selectedSearchTag = "FantasyPlay"
    var isSearchTagSelected = false
    var searchedText = ""

    val onSearchBackClick: () -> Unit = {
        shouldShowSearchBack.set(false)
        if (typingTextField.get().isNullOrBlank().not()) {
            clearSearchText()
        }
        handler?.onSearchBackClicked()
    }

    val onSearchCancelClick: () -> Unit = {
        clearSearchText()
    }

    val giphyCallback = object : GPHGridCallback {

        override fun contentDidUpdate(resultCount: Int) {
            isLoading.set(false)
            // For recents, emptiness comes from Giphy's stored recents count, not from the grid's
            // result count.
            if (selectedMediaType.get() == GPHContentType.recents) {
                shouldShowRecentEmptyState.set(Giphy.recents.count == 0)
            } else {
                shouldShowEmptyState.set(resultCount == 0)
            }

            // The grid is shown only when neither empty flag is true; a null flag counts as not
            // shown.
            shouldShowGiphyView.set(
                shouldShowRecentEmptyState.get() != true &&
                    shouldShowEmptyState.get() != true
            )

            // A quick tag takes precedence over manual text: if both are set, the source is
            // "quick" and the value is selectedSearchTag.
            if (isSearchTagSelected || searchedText.isNotEmpty()) {
                val eventSource = if (isSearchTagSelected) {
                    "quick"
                } else {
                    "manual"
                }

                val searchString = if (isSearchTagSelected) {
                    selectedSearchTag
                } else {
                    searchedText
                }
                handler?.onSearchMediaSuccess(
                    eventName = selectedMediaType.get()?.name ?: GPHContentType.gif.name,
                    eventSource = eventSource,
                    eventValue = searchString,
                    resultCount = resultCount
                )
                // Resetting the markers means later content updates are reported only after a new
                // search sets them again.
                isSearchTagSelected = false
                searchedText = ""
            }
        }

        override fun didSelectMedia(media: Media) {
            handler?.onGiphyItemSelected(media)
        }
    }

    /**
     * Emoji and sticker grids use three columns; every other type, including null, uses two.
     */
    fun getSpanCount(): Int {
        return when (selectedMediaType.get()) {
            GPHContentType.emoji, GPHContentType.sticker -> {
                3
            }

            else -> {
                2
            }
        }
    }

    fun updateSearchTagsVisibility() {
        // Tags appear only when the raw typed text is empty, at least one tag exists, and the type
        // is gif or sticker.
        shouldShowSearchTags.set(
            typedText.isEmpty() &&
                searchTags.isEmpty().not() &&
                (
                    selectedMediaType.get() == GPHContentType.gif ||
                        selectedMediaType.get() == GPHContentType.sticker
                    )
        )
    }

    fun hideEmptyView() {
        if (shouldShowEmptyState.get() == true) shouldShowEmptyState.set(false)
        if (shouldShowRecentEmptyState.get() == true) shouldShowRecentEmptyState.set(false)
    }

    interface GifBottomSheetHandler{
        fun onGiphyItemSelected(media: Media)
        fun onSearchMediaSuccess(
            eventName: String?,
            eventSource: String?,
            eventValue: String?,
            resultCount: Int
        )
        fun onSearchBackClicked()
        fun onSearchStart(query: String?)
    }

    fun clearSearchText() {
        // Goes through the setter, so clearing also restarts a search with the selected tag and
        // hides the empty states.
        typedText = ""
    }
}
