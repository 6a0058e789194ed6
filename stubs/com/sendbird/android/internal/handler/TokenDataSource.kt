// Stand-in for the chat SDK's internal TokenDataSource (SDK core not in the tree): where a change-log
// sync starts, a saved token or else a timestamp; only the members the in-tree SDK parts use.
package com.sendbird.android.internal.handler

interface TokenDataSource {
    val token: String?
    val defaultTimestamp: Long?
    fun invalidateToken()
}
