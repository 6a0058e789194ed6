/*
 * Drives a GIF and sticker picker bottom sheet. It builds the view model, loads GIF search tags,
 * and turns typed text, tag taps and tab switches into Giphy content queries whose results reach
 * the view as ViewEvent codes. Typed text passes through a debounced subject, while tag and tab
 * selections query at once. Each new query disposes the previous one held in searchDisposable.
 * Item picks and search results are forwarded to gifBottomSheetListener.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.chat.viewmodels.SearchTagVM
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.Giphy
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import o.BasePresenter
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import com.giphy.sdk.ui.pagination.GPHContent
import common.SocialFeature
import o.ViewEvent
import java.util.concurrent.TimeUnit

class GifBottomSheetPresenter(val socialFeature: SocialFeature) :
  BasePresenter<GifBottomSheetVM>(), GifBottomSheetVM.GifBottomSheetHandler {

  /**
   * Holds the latest content query so the next one can cancel it. It lives outside
   * compositeDisposable, so onDestroy disposes it separately.
   */
  private var searchDisposable: Disposable? = null
  /**
   * Fed by onSearchStart, with null text sent as an empty string.
   */
  private val searchSubject = PublishSubject.create<String>()
  private val DEBOUNCE_TIME = 500L
  var gifBottomSheetListener: IGifBottomSheetListener? = null

  override fun initializeVM(): GifBottomSheetVM {
    return GifBottomSheetVM(this).apply {
      // Inside apply, setUpSearchObservable resolves to the presenter, while getSearchTags is
      // handed the new VM directly instead of reading pageVM.
      setUpSearchObservable()
      getSearchTags(this)
    }
  }

  fun setUpSearchObservable() {
    // Keystrokes under 500 ms apart reset the timer, so typing "c", "ca", "cat" quickly queries
    // only "cat". The empty error handler ends the stream silently on any error.
    compositeDisposable.add(
      searchSubject.debounce(
        DEBOUNCE_TIME,
        TimeUnit.MILLISECONDS
      ).observeOn(AndroidSchedulers.mainThread())
        .subscribe({ getGiphyContent(it, true) }, {})
    )
  }

  fun getSearchTags(vm: GifBottomSheetVM) {
    compositeDisposable.add(
      socialFeature.getSearchTags(SearchTag.GIF)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { mapSearchTag(it.getSearchTags?.values) }
        .subscribe(
          { onSearchTagSuccess(vm, it) },
          { vm.updateSearchTagsVisibility() })
    )
  }

  fun onSearchTagSuccess(vm: GifBottomSheetVM, tagList: List<SearchTagVM>) {
    vm.searchTags.addAll(tagList)
    vm.updateSearchTagsVisibility()
    // Only a first tag that differs from the current selection triggers a query, which avoids
    // repeating one. An empty list queries nothing but still posts SET_SEARCH_TAG.
    tagList.firstOrNull()?.let {
      if (it.tagName != vm.selectedSearchTag) {
        vm.selectedSearchTag = it.tagName
        getGiphyContent(vm.selectedSearchTag)
      }
    }
    postViewEvent(ViewEvent(SET_SEARCH_TAG, tagList))
  }

  /**
   * Blank entries are dropped, so ["funny", "  ", "wow"] yields two tags.
   */
  fun mapSearchTag(list: List<String>?): MutableList<SearchTagVM> {
    return mutableListOf<SearchTagVM>().apply {
      list?.filter { !it.isNullOrBlank() }
        ?.forEach { add(SearchTagVM(it)) }
    }
  }

  /**
   * Back works in two stages: while search mode is on it leaves search, clearing any text, and
   * restores the tab; otherwise it dismisses the sheet.
   */
  fun onBackPressed() {
    if (pageVM.shouldShowSearchBack.get() == true) {
      if (!pageVM.typingTextField.get().isNullOrBlank()) {
        pageVM.clearSearchText()
      }
      pageVM.shouldShowSearchBack.set(false)
      postViewEvent(ViewEvent(SHOW_RECENT_EMOJI_TAB))
    } else {
      postViewEvent(ViewEvent(DISMISS_DIALOG))
    }
  }

  override fun onSearchBackClicked() {
    pageVM.shouldShowSearchBack.set(false)
    postViewEvent(ViewEvent(SHOW_RECENT_EMOJI_TAB))
  }

  override fun onSearchStart(text: String?) {
    searchSubject.onNext(text ?: "")
  }

  override fun onGiphyItemSelected(media: Media) {
    Giphy.recents.addMedia(media)
    gifBottomSheetListener?.onItemSelect(media)
    postViewEvent(ViewEvent(DISMISS_DIALOG))
  }

  override fun onSearchMediaSuccess(mediaType: String?, searchType: String?, searchKeyword: String?, count: Int) {
    gifBottomSheetListener?.onMediaSearch(mediaType, searchType, searchKeyword, count)
  }

  fun onBottomTabSelect(selectedOption: GPHContentType) {
    gifBottomSheetListener?.onMediaTypeSelected(selectedOption.name)
    pageVM.selectedMediaType.set(selectedOption)
    pageVM.updateSearchTagsVisibility()
    pageVM.hideEmptyView()
    // Blank typed text falls back to the selected tag, so switching tabs without typing reruns the
    // tag query under the new media type.
    getGiphyContent(if (pageVM.typedText.isBlank()) pageVM.selectedSearchTag else pageVM.typedText)
  }

  fun onSearchTagSelected(i: Int) {
    // Out-of-range indexes are ignored.
    if (i < pageVM.searchTags.size) {
      pageVM.selectedSearchTag = pageVM.searchTags[i].tagName
      pageVM.hideEmptyView()
      pageVM.isSearchTagSelected = true
      getGiphyContent(pageVM.selectedSearchTag)
    }
  }

  fun getGiphyContent(searchText: String, isSearch: Boolean = false) {
    // Cancels any in-flight query so a late result cannot replace newer content.
    if (searchDisposable?.isDisposed == false) {
      searchDisposable?.dispose()
    }
    searchDisposable =
      getSearchObservable(searchText).doOnSubscribe { pageVM.isLoading.set(true) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          // Only debounced searches made while no tag is selected record searchedText, so tag
          // queries never overwrite it.
          if (pageVM.isSearchTagSelected.not() && isSearch) {
            pageVM.searchedText = searchText
          }
        }.subscribe({
          postViewEvent(ViewEvent(SHOW_SEARCH_CONTENT, it))
        }, { pageVM.isLoading.set(false) })
  }

  /**
   * fromCallable defers building the query until subscription on the io scheduler. Emoji and
   * recents ignore the search text, and every query is restricted to the g rating.
   */
  private fun getSearchObservable(s: String): Observable<GPHContent> {
    return Observable.fromCallable {
      val giphyQuery: GPHContent = when (pageVM.selectedMediaType.get()) {
        GPHContentType.sticker -> GPHContent.search(s, MediaType.sticker)
        GPHContentType.emoji -> GPHContent.emoji()
        GPHContentType.recents -> GPHContent.recents()
        else -> GPHContent.search(s, MediaType.gif)
      }
      giphyQuery.apply {
        setRating(RatingType.g)
      }
    }
  }

  fun getSpanCount() = pageVM.getSpanCount()

  fun onKeyboardOpened() {
    // Search mode and the tab hiding switch on once, but EXPAND_BOTTOM_SHEET is posted on every
    // keyboard open.
    if (pageVM.shouldShowSearchBack.get() == false) {
      pageVM.shouldShowSearchBack.set(true)
      postViewEvent(ViewEvent(HIDE_RECENT_EMOJI_TAB))
    }
    postViewEvent(ViewEvent(EXPAND_BOTTOM_SHEET))
  }

  override fun onDestroy() {
    if (searchDisposable?.isDisposed == false) {
      searchDisposable?.dispose()
    }
    super.onDestroy()
  }

  /**
   * Event codes carried in ViewEvent; the view must handle these same values.
   */
  companion object {
    const val SET_SEARCH_TAG = 1
    const val SHOW_RECENT_EMOJI_TAB = 2
    const val HIDE_RECENT_EMOJI_TAB = 3
    const val DISMISS_DIALOG = 4
    const val SHOW_SEARCH_CONTENT = 5
    const val EXPAND_BOTTOM_SHEET = 6
  }
}
