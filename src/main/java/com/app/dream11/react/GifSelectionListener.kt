/*
 * Bridges a GIF bottom sheet back to React. A picked item resolves the stored promise with a map
 * describing the media. Media type choices and searches are sent as analytics events, tagged with
 * the group, source, index, live flag and numeric id kept from the constructor. Only onItemSelect
 * settles the promise.
 */
package com.app.dream11.react

import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.Promise
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import shared.AnalyticsManager
import shared.FeatureRegistry
import shared.toNumber
import shared.trackMediaTypeSelected

class GifSelectionListener internal constructor(
    private val promise: Promise,
    private val groupId: String,
    private val numericIdText: String?,
    private val eventSource: String,
    private val index: Int,
    private val isGroup: Boolean,
    private val bridge: Dream11ReactBridge,
    private val isLive: Boolean
) : IGifBottomSheetListener {
    override fun onItemSelect(media: Media) {
        val map = com.facebook.react.bridge.WritableNativeMap().apply {
            putString("giphyMediaId", media.id)
            putString("groupId", groupId)
            // When the original rendition is missing, height and width fall back to 0 and mediaUrl
            // to an empty string.
            putInt("height", media.images.original?.height ?: 0)
            putInt("width", media.images.original?.width ?: 0)
            // With a null type, mediaType is written as gif while the caption takes the else
            // branch, an empty string.
            putString("mediaType", media.type?.name ?: MediaType.gif.name)
            putString("mediaUrl", media.images.original?.gifUrl ?: "")
            // Map caption based on media type
            val caption = when (media.type?.name) {
                MediaType.gif.name -> "GIF"
                MediaType.sticker.name -> "Sticker"
                MediaType.emoji.name -> "Emoji"
                else -> ""
            }
            putString("caption", caption)
        }
        promise.resolve(map)
    }

    override fun onMediaTypeSelected(mediaType: String) {
        // A null numericIdText is sent as the id -1.
        trackMediaTypeSelected(
            FeatureRegistry.instance.tracker as AnalyticsManager,
            mediaType, groupId, eventSource,
            index, numericIdText?.toNumber()?.toLong() ?: -1L, isGroup
        )
    }

    override fun onMediaSearch(
        mediaType: String,
        searchType: String,
        searchKeyword: String,
        i: Int
    ) {
        NewEvents("SearchTagSelected").apply {
            // Common fields are added through the bridge before the search-specific properties,
            // then the event is tracked; i is the search result count.
            bridge.addCommonEvents(this, groupId, isGroup, index, eventSource, isLive, numericIdText)
            addProperty("media_type", mediaType)
            addProperty("search_type", searchType)
            addProperty("search_keyword", searchKeyword)
            addProperty("search_result_count", i)
            FeatureRegistry.instance.tracker.trackEvent(this)
        }
    }
}
