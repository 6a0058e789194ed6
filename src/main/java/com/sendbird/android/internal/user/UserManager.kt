/*
 * Fetches member change logs for group channels from the server and applies them to the local
 * channel cache. getMembersChangeLogs checks a timestamp cursor and queues a
 * GetMemberChangeLogsRequest on the context's request queue. When the response arrives, a
 * successful JSON body goes to handleMembersChangeLogsResult. That method builds User objects,
 * updates the members of each matching cached GroupChannel, upserts those channels and returns a
 * MembersChangeLogsResult. The handler gets either that result with a null error or a null result
 * with the failure's exception.
 */
package com.sendbird.android.internal.user

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.MembersChangeLogsHandler
import com.sendbird.android.internal.caching.ChannelDataSourceImpl
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.user.GetMemberChangeLogsRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getJsonArrayOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toJsonObjectOrNull
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.user.MembersChangeLogsResult
import com.sendbird.android.user.User

internal class UserManager(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager
) {
    /**
     * The cursor is either a paging token (Left) or a timestamp (Right), and only the timestamp is
     * checked, so a token is sent as is. For example, Right(-1) reports an invalid-arguments
     * exception to the handler and sends nothing, while Right(0) is accepted.
     */
    fun getMembersChangeLogs(tokenOrTimestamp: Either<String, Long>, handler: MembersChangeLogsHandler?) {
        Logger.dev("getMemberChangelogs: $tokenOrTimestamp")

        if (tokenOrTimestamp is Either.Right) {
            val ts = tokenOrTimestamp.value
            if (ts < 0) {
                handler?.onResult(null, SendbirdInvalidArgumentsException("ts[$ts] is not a valid value.").also {
                    Logger.w(it.message)
                })
                return
            }
        }

        val currentUser = context.currentUser // Retrieve current user at the moment of the request but not at the time it's handled
        // On success the result is built and the error is null; on failure the result is null and
        // the error is the response's exception.
        context.requestQueue.send(GetMemberChangeLogsRequest(tokenOrTimestamp, currentUser)) { response ->
            when (response) {
                is Response.Success -> handleMembersChangeLogsResult(response.value as JsonObject)
                is Response.Failure -> null
            }.let { result ->
                handler?.onResult(result, if (response is Response.Failure) response.e else null)
            }
        }
    }

    /**
     * Missing keys fall back to defaults: has_more false, next "", next_request_ms null and
     * changed_channel_members an empty array.
     */
    private fun handleMembersChangeLogsResult(obj: JsonObject): MembersChangeLogsResult {
        // The cast gives access to channelCache, where channels are looked up by URL below.
        val channelDataSource = channelManager.channelCacheManager.channelDataSource as ChannelDataSourceImpl
        val nextRequestMs = obj.getLongOrNull("next_request_ms")
        val hasMore = obj.getBooleanOrDefault("has_more", false)
        val next = obj.getStringOrDefault("next", "")
        var changedChannelData = obj.getJsonArrayOrDefault("changed_channel_members", JsonArray())

        // Array elements that are not JSON objects are dropped.
        val parsedChangedChannelMembers = changedChannelData.mapNotNull { it.toJsonObjectOrNull() }
        val changedMembers = mutableListOf<User>()
        val changedChannels = mutableListOf<GroupChannel>()
        for (changedChannelMember in parsedChangedChannelMembers) {
            // An entry without a changed_members list is skipped entirely, including its channel.
            val changedMembersJson = changedChannelMember.getAsJsonObjectListOrNull("changed_members") ?: continue
            val currentUserList = mutableListOf<User>()
            changedMembersJson.forEach {
                val member = User(context, it)
                currentUserList.add(member)
            }
            // Members are collected before the channel lookup, so users from an entry whose
            // channel_url is missing or not cached as a GroupChannel still appear in the result.
            changedMembers.addAll(currentUserList)

            val channelUrl = changedChannelMember.getStringOrNull("channel_url") ?: continue
            val groupChannel = channelDataSource.channelCache[channelUrl] as? GroupChannel ?: continue
            // Only channels already in the cache are updated; nothing is fetched for the others.
            groupChannel.updateMembers(currentUserList)
            changedChannels.add(groupChannel)

        }

        // Changed channels are written back in one call after the loop; the list is empty when no
        // channel matched.
        channelManager.channelCacheManager.upsertChannels(changedChannels)

        return MembersChangeLogsResult(
            changedMembers.toList(),
            hasMore,
            next,
            nextRequestMs
        )
    }
}
