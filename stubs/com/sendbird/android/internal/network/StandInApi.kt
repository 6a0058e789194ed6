// Stand-in for the chat server's REST API (not served): answers the SDK's request classes from the
// in-memory chat service (StandInStore): channels, message lists, change logs, mark-as-read.
package com.sendbird.android.internal.network

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.StandInStore
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.network.commands.DeleteRequest
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.PutRequest
import com.sendbird.android.internal.utils.Response
import org.json.JSONObject
import java.net.URLDecoder

/**
 * Answers REST requests and the realtime login from the shared in-memory StandInStore instead of a
 * network server. handle first fails requests that need a current user when the store reports a
 * session error, then strips the query, drops leading "v3" and "sdk" segments, URL-decodes the
 * rest and matches the path's length, segments and HTTP method in route; a path with no match
 * throws a not-found SendbirdException. handleCommand replies only to LOGI with a non-null
 * context, giving a Failed reply when no user is connected and otherwise login info built from the
 * user's JSON plus a fresh random session key. Channel lookups copy from the store's channel map
 * while holding its lock.
 */
object StandInApi {
    private fun gson(o: JSONObject): JsonObject = JsonParser.parseString(o.toString()).asJsonObject

    private fun notFound(what: String) = SendbirdException("$what not found.", SendbirdException.ERR_RESOURCE_NOT_FOUND)

    private fun channel(url: String): GroupChannel =
        synchronized(StandInStore.channels) { StandInStore.channels[url] } ?: throw notFound("Channel")

    private fun myChannels(userId: String): List<GroupChannel> =
        synchronized(StandInStore.channels) { StandInStore.channels.values.toList() }
            .filter { ch -> ch.members.any { it.userId == userId } }

    /** Answers one request; throws SendbirdException for an unknown path or resource. */
    @JvmStatic
    fun handle(request: ApiRequest): Response<JsonObject> {
        StandInStore.requireSession()?.let { if (request.isCurrentUserRequired()) return Response.Failure(it) }
        val parts = request.url.substringBefore('?').split('/').filter { it.isNotEmpty() }
            .dropWhile { it == "v3" || it == "sdk" }.map { URLDecoder.decode(it, "UTF-8") }
        val params: Map<String, String> = (request as? GetRequest)?.getParams() ?: emptyMap()
        val method = when (request) {
            is GetRequest -> "GET"; is PostRequest -> "POST"; is PutRequest -> "PUT"; is DeleteRequest -> "DELETE"; else -> "GET"
        }
        val json = route(method, parts, params) ?: throw notFound("Path '${request.url}'")
        return Response.Success(json)
    }

    /**
     * Answers a realtime command: a LOGI gets a new session key for the connected user (or the
     * connection error); other commands are not answered.
     */
    @JvmStatic
    internal fun handleCommand(
        context: com.sendbird.android.internal.main.SendbirdContext?,
        command: com.sendbird.android.internal.network.commands.ws.SendSBCommand
    ): com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand {
        if (command.commandType != com.sendbird.android.internal.network.commands.CommandType.LOGI || context == null)
            throw SendbirdException("No reply to ${command.commandType.code}.", SendbirdException.ERR_ACK_TIMEOUT)
        val user = StandInStore.currentUser
        val err = StandInStore.requireConnected()
        if (err != null || user == null) {
            val e = err ?: SendbirdException("Connection required.", SendbirdException.ERR_CONNECTION_REQUIRED)
            return com.sendbird.android.internal.network.commands.ws.LogiEventCommand.Failed(e, JsonObject().apply { addProperty("error", true); addProperty("code", e.code) })
        }
        val json = gson(StandInStore.userJson(user)).apply {
            addProperty("new_key", newSessionKey())
            add("services", JsonArray().apply { add("chat") })
        }
        return com.sendbird.android.internal.network.commands.ws.LogiEventCommand.Succeeded(
            com.sendbird.android.internal.auth.LoginInfo(context, json)
        )
    }

    private fun newSessionKey(): String = java.util.UUID.randomUUID().toString().replace("-", "")

    private fun route(method: String, p: List<String>, params: Map<String, String>): JsonObject? {
        val now = StandInStore.now()
        return when {
            p.size == 2 && p[0] == "group_channels" && method == "GET" ->
                StandInStore.findFeedChannel(p[1])?.toJson() ?: gson(channel(p[1]).toJSONObject())
            p.size == 3 && p[0] == "group_channels" && p[2] == "messages" && method == "GET" ->
                messageList(channel(p[1]), params)
            p.size == 4 && p[0] == "group_channels" && p[2] == "messages" && p[3] == "changelogs" -> {
                // Messages created or edited since the change time (or the token, which is the time of
                // the previous reply); the in-memory service keeps no deletions.
                val since = params["change_ts"]?.toLongOrNull() ?: params["token"]?.toLongOrNull() ?: 0L
                val arr = JsonArray()
                channel(p[1]).messagesSnapshot().filter { maxOf(it.createdAt, it.updatedAt) > since }
                    .forEach { arr.add(gson(it.toJson())) }
                changeLogs(arr, JsonArray(), now)
            }
            p.size == 4 && p[0] == "group_channels" && p[2] == "polls" && p[3] == "changelogs" -> {
                channel(p[1])
                changeLogs(JsonArray(), JsonArray(), now)
            }
            p.size == 4 && p[0] == "group_channels" && p[2] == "messages" && p[3] == "mark_as_read" -> {
                // A feed channel's read state is kept by the client's copy; group channels are reset here.
                if (StandInStore.findFeedChannel(p[1]) == null) channel(p[1]).markAsRead(null)
                JsonObject().apply { addProperty("ts", now); addProperty("unread_message_count", 0) }
            }
            p.size == 3 && p[0] == "users" && p[2] == "my_group_channels" && method == "GET" -> {
                val arr = JsonArray()
                myChannels(p[1]).forEach { arr.add(gson(it.toJSONObject())) }
                JsonObject().apply { add("channels", arr); addProperty("next", "") }
            }
            p.size == 4 && p[0] == "users" && p[2] == "my_group_channels" && p[3] == "changelogs" -> {
                val since = params["change_ts"]?.toLongOrNull() ?: 0L
                val arr = JsonArray()
                myChannels(p[1]).filter { maxOf(it.createdAt, it.lastMessage?.createdAt ?: 0L) >= since }
                    .forEach { arr.add(gson(it.toJSONObject())) }
                changeLogs(arr, JsonArray(), now)
            }
            p.size == 3 && p[0] == "users" && p[2] == "session_key" && method == "POST" -> JsonObject().apply {
                addProperty("key", newSessionKey())
                add("services", JsonArray().apply { add("chat") })
            }
            else -> null
        }
    }

    private fun changeLogs(updated: JsonArray, deleted: JsonArray, now: Long) = JsonObject().apply {
        add("updated", updated); add("deleted", deleted); addProperty("has_more", false)
        addProperty("next", now.toString()); addProperty("ts", now)
    }

    /** Messages around message_ts: prev_limit before it and next_limit after it, oldest first. */
    private fun messageList(ch: GroupChannel, params: Map<String, String>): JsonObject {
        val ts = params["message_ts"]?.toLongOrNull() ?: Long.MAX_VALUE
        val prev = params["prev_limit"]?.toIntOrNull() ?: 0
        val next = params["next_limit"]?.toIntOrNull() ?: 0
        val inclusive = params["include"]?.toBoolean() ?: true
        val all = ch.messagesSnapshot().sortedBy { it.createdAt }
        val before = all.filter { if (inclusive) it.createdAt <= ts else it.createdAt < ts }.takeLast(prev)
        val after = all.filter { it.createdAt > ts }.take(next)
        val arr = JsonArray()
        (before + after).forEach { arr.add(gson(it.toJson())) }
        return JsonObject().apply { add("messages", arr) }
    }
}
