package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import androidx.databinding.BaseObservable
import o.LinkPreview

/**
 * The preview card of a link in a message or in the input bar: the page's URL, title, description
 * and image, fetched by the link preview feature. Taps, double taps and long presses on the card
 * go to [vm] (the message that holds it; none in the input bar).
 */
class UrlPreviewVM(val urlPreview: LinkPreview, val vm: URLPreviewClickListener?) : BaseObservable() {

    val url: String
        get() = urlPreview.url.orEmpty()

    val title: String
        get() = urlPreview.title.orEmpty()

    val description: String
        get() = urlPreview.description.orEmpty()

    val imageUrl: String?
        get() = urlPreview.imageUrl

    val hasImage: Boolean
        get() = !urlPreview.imageUrl.isNullOrEmpty()

    fun onPreviewClicked() {
        vm?.onUrlPreviewClicked(url, this)
    }

    fun onPreviewDoubleTapped(event: MotionEvent) {
        vm?.onUrlPreviewDoubleTapped(event)
    }

    fun onPreviewLongClicked(event: MotionEvent) {
        vm?.onUrlPreviewLongClick(event)
    }

    interface URLPreviewClickListener {
        fun onUrlPreviewClicked(url: String, urlPreview: UrlPreviewVM)

        fun onUrlPreviewDoubleTapped(event: MotionEvent)

        fun onUrlPreviewLongClick(event: MotionEvent)
    }
}
