// Stand-in for the GIF picker SDK's recents store (not served): the media the user picked, newest
// first, without duplicates, kept in memory.
package com.giphy.sdk.ui

import com.giphy.sdk.core.models.Media

class GPHRecents(private val maxItems: Int = 60) {
    private val items = ArrayList<Media>()

    val count: Int
        get() = synchronized(items) { items.size }

    fun addMedia(media: Media) {
        synchronized(items) {
            items.removeAll { it.id == media.id }
            items.add(0, media)
            while (items.size > maxItems) items.removeAt(items.size - 1)
        }
    }

    fun getMedia(): List<Media> = synchronized(items) { ArrayList(items) }

    fun clear() {
        synchronized(items) { items.clear() }
    }
}
