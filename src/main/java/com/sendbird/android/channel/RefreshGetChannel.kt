/*
 * Makes sure a channel's cache entry is present and fresh, and reports only success or failure to
 * a CompletionHandler. invoke runs fetch on the current thread, which may block on the request
 * queue. It then passes the exception, or null, to runOnThreadOption wrapped in a
 * RefreshResultCallback. The channel itself never reaches the handler; a fetched channel is only
 * handed to the cache manager's createChannel.
 */
package com.sendbird.android.channel

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.runOnThreadOption
import com.google.gson.JsonObject

internal class RefreshGetChannel(
    private val manager: ChannelManager,
    private val channelType: ChannelType,
    private val isInternal: Boolean,
    private val channelUrl: String,
    private val allowCache: Boolean,
    private val handler: CompletionHandler
) :
    () -> Unit {
    override fun invoke() {
        val e = fetch()
        runOnThreadOption(handler, RefreshResultCallback(e))
    }

    private fun fetch(): SendbirdException? {
        try {
            if (channelUrl.isEmpty()) {
                return SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.").also {
                    Logger.w(it.message)
                }
            }

            // The cached entry is read once here so it can serve both the fast path below and the
            // fallback when the remote request fails.
            val channel = manager.channelCacheManager.getChannelFromCache(channelUrl)
            // The network is skipped only when caching is allowed and a non-dirty BaseChannel is
            // cached; a dirty entry still triggers a request.
            if (allowCache && channel is BaseChannel && !channel.isDirty) {
                Logger.dev("fetching channel from cache: ${channel.url}")
                return null
            }

            val command: GetRequest = when (channelType) {
                ChannelType.OPEN -> {
                    GetOpenChannelRequest(channelUrl, isInternal)
                }
                ChannelType.GROUP -> {
                    GetGroupChannelRequest(channelUrl, isInternal)
                }
                ChannelType.FEED -> {
                    GetFeedChannelRequest(channelUrl, isInternal)
                }
            }
            Logger.dev("fetching channel from api: $channelUrl")
            // get() blocks the calling thread until the queue produces a Response.
            val response = manager.requestQueue.send(command).get()
            return when (response) {
                is Response.Success -> {
                    Logger.dev("return from remote")
                    val json = response.value as JsonObject
                    // The returned channel is discarded; the call is made only to build the
                    // channel from the JSON through the cache manager.
                    manager.channelCacheManager.createChannel(channelType, json, false, true) as BaseChannel

                    null
                }
                is Response.Failure -> {
                    // With allowCache, a dirty cached channel turns a remote failure into a null
                    // result; otherwise the failure's exception is returned.
                    if (allowCache && channel is BaseChannel) {
                        Logger.dev("remote failed. return dirty cache ${channel.url}")
                        null
                    } else {
                        response.e
                    }
                }
            }
        } catch (e: SendbirdException) {
            // A SendbirdException thrown while sending or waiting becomes the reported result
            // instead of propagating.
            return e
        }
    }
}
