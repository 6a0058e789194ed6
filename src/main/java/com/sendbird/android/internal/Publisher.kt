package com.sendbird.android.internal

/** Something listeners of type [T] subscribe to by key; [Broadcaster] is the implementation. */
interface Publisher<T> {
    /** Adds [listener] under [key], replacing one already held under that key. */
    fun subscribe(key: String, listener: T)

    /** Removes and returns the listener held under [key]. */
    fun unsubscribe(key: String): T?
}
