package com.sendbird.android.collection

/** A collection event context that can say where it came from: its trace name and whether it is a live event. */
interface Traceable {
    val traceName: String

    fun isFromEvent(): Boolean
}
