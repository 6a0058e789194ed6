/*
 * Turns a channel changelogs JSON response into a result and updates the channel cache along the
 * way. Entries under "updated" are created as group channels, and URLs under "deleted" are removed
 * from the cache before the result is returned.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

internal data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?
) {
    companion object {
        @Throws(SendbirdException::class)
        fun newInstance(channelManager: ChannelManager, jsonObject: JsonObject): ChannelChangeLogsResult {
            // A top-level "ts" is copied into every updated entry, so with ts=1000 each channel
            // object gets "ts":1000. If "ts" is absent, the entries are left unchanged.
            val nowTs = jsonObject.getLongOrNull("ts")
            val updatedJsonList = jsonObject.getAsJsonObjectList("updated", emptyList())
            nowTs?.let { ts ->
                updatedJsonList.forEach {
                    it.addProperty("ts", ts)
                }
            }
            // Results that are not GroupChannel are dropped, so this list may be shorter than the
            // "updated" array.
            val updatedChannels =
                channelManager.channelCacheManager.createChannels(
                    ChannelType.GROUP,
                    updatedJsonList,
                    false,
                    true
                ).filterIsInstance<GroupChannel>()
            val deletedChannelUrls = jsonObject.getAsStringList("deleted", emptyList())
            channelManager.channelCacheManager.deleteChannels(deletedChannelUrls)

            // A missing "has_more" gives false, and a missing "next" gives a null token.
            return ChannelChangeLogsResult(
                updatedChannels = updatedChannels,
                deletedChannelUrls = deletedChannelUrls,
                hasMore = jsonObject.getBooleanOrDefault("has_more", false),
                token = jsonObject.getStringOrNull("next")
            )
        }
    }
}
