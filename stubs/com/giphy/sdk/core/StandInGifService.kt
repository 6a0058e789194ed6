// Stand-in for the GIF picker SDK's GIF service (not reachable here): the media it holds, each with
// the words it is found by; a search gives the held media of the asked type whose words contain
// the query (a blank query gives them all, as the trending list does).
package com.giphy.sdk.core

import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType

object StandInGifService {
    private val held = ArrayList<Pair<Media, List<String>>>()

    /** Puts [media] in the service, found by [words]. */
    @JvmStatic
    fun add(media: Media, vararg words: String) {
        synchronized(held) { held.add(media to words.map { it.lowercase() }) }
    }

    @JvmStatic
    fun search(query: String, type: MediaType): List<Media> {
        val q = query.trim().lowercase()
        return synchronized(held) {
            held.filter { (media, words) ->
                (media.type ?: MediaType.gif) == type && (q.isEmpty() || words.any { it.contains(q) })
            }.map { it.first }
        }
    }

    @JvmStatic
    fun clear() {
        synchronized(held) { held.clear() }
    }
}
