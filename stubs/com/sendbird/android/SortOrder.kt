// Stand-in for the chat SDK's public API (not served); only what the in-tree SDK parts use.
package com.sendbird.android

/** Order of a sorted message list by creation time. */
enum class SortOrder {
    ASC, DESC,
}
