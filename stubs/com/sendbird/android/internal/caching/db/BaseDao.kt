// Stand-in for the chat SDK's internal BaseDao (SDK core not in the tree): what every cache table has.
package com.sendbird.android.internal.caching.db

interface BaseDao {
    fun clear()
}
