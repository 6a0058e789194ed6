package com.sendbird.android.utils

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes threads named "<prefix>-<n>" so the SDK's workers can be told apart. */
class NamedThreadFactory(private val threadNamePrefix: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread = Thread(r, "$threadNamePrefix-${count.incrementAndGet()}")
}
