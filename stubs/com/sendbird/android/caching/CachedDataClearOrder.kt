// Stand-in for the chat SDK's public API (not served); only what the app and the in-tree SDK parts use.
package com.sendbird.android.caching

enum class CachedDataClearOrder {
    MESSAGE_COLLECTION_ACCESSED_AT, CUSTOM,
}
