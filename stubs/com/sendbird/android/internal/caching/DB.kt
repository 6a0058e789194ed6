// Stand-in for the chat SDK's internal DB (SDK core not in the tree): the local cache database and its
// channel and message tables; only the members the in-tree SDK parts use.
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.internal.caching.db.BaseDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.handler.DBInitHandler

interface DB {
    val isOpened: Boolean
    /** The channel table (the SDK's BaseChannelDao; typed by its base so this stand-in needs no SDK file). */
    val channelDao: BaseDao?
    val messageDao: MessageDao?

    fun open(context: Context, handler: DBInitHandler): DB
    fun close()
    fun clearAll()
}
