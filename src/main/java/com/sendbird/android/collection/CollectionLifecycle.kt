package com.sendbird.android.collection

/** Where a collection stands: created, initializing, cache loaded, fully initialized (live), disposed. */
internal enum class CollectionLifecycle {
    CREATED, INITIALIZE_STARTED, INITIALIZED_CACHE, INITIALIZED, DISPOSED;

    /** initialize() has been called on the collection (it may have been disposed since). */
    fun initializeStarted(): Boolean = this != CREATED

    /** The cached messages have been loaded (or the collection got further). */
    fun initializeCache(): Boolean = this == INITIALIZED_CACHE || this == INITIALIZED

    /** Initialization finished with the API result. */
    fun initializeDone(): Boolean = this == INITIALIZED
}
