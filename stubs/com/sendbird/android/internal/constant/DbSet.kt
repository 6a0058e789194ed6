// Stand-in for the chat SDK's internal DbSet constants (SDK core not in the tree): the cache columns the
// SDK parts read back, as created by PlainDatabaseHelper / SqlcipherDatabaseHelper.
package com.sendbird.android.internal.constant

object DbSet {
    @JvmField
    val CHANNEL_COLUMNS_SERIALIZE: Array<String> = arrayOf(
        "channel_url", "channel_type", "synced_range_oldest", "synced_range_latest", "synced_range_prev_done", "serialized_data"
    )

    @JvmField
    val MESSAGE_COLUMNS_SERIALIZE: Array<String> = arrayOf(
        "channel_url", "message_id", "request_id", "sending_status", "serialized_data"
    )
}
