package com.sendbird.android.internal.utils

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Thrown by [TimeoutLock.await] when the lock was not released in time. */
internal class TimeoutException(message: String) : Exception(message)

/**
 * A one-shot lock: [await] blocks until [release] is called or [timeoutSec] seconds pass (then it
 * throws [TimeoutException]); [shutdown] releases any waiter. [name] is for logs.
 */
internal class TimeoutLock(private val name: String, private val timeoutSec: Number) {
    private val latch = CountDownLatch(1)
    @Volatile private var released = false

    @Throws(TimeoutException::class, InterruptedException::class)
    fun await() {
        val ms = (timeoutSec.toDouble() * 1000).toLong()
        if (!latch.await(ms, TimeUnit.MILLISECONDS) && !released) {
            throw TimeoutException("TimeoutLock($name) timed out after ${timeoutSec}s.")
        }
    }

    fun release() {
        released = true
        latch.countDown()
    }

    fun shutdown() {
        latch.countDown()
    }

    override fun toString(): String = "TimeoutLock(name=$name, timeoutSec=$timeoutSec, released=$released)"
}
