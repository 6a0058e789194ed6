package com.instabug.library

import com.instabug.commons.caching.WatchableSessionsDirectory

/** The id of this app launch: the span id the SDK's per-launch folders are named by. */
internal object AppLaunchIDProvider : SpanIDProvider {
    override fun getSpanId(): String = WatchableSessionsDirectory.currentSpanId
}
