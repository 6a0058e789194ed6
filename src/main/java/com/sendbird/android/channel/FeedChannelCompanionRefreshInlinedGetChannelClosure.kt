/*
 * Fetches a FeedChannel for a refresh and hands the result to an optional
 * FeedChannelCallbackHandler through runOnThreadOption, wrapped in a FeedChannelRefreshCallback.
 * fetch reads the cache first. If that gives no usable channel, it sends a request picked by
 * channelType over the manager's request queue and may fall back to a stale cached channel if the
 * request fails.
 */
package com.sendbird.android.channel

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.FeedChannelCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.commands.api.channel.feed.GetFeedChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.network.commands.api.channel.open.GetOpenChannelRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.runOnThreadOption

class FeedChannelCompanionRefreshInlinedGetChannelClosure(
    private val manager: ChannelManager,
    private val channelType: ChannelType,
    private val isInternal: Boolean,
    private val channelUrl: String,
    private val allowCache: Boolean,
    private val handler: FeedChannelCallbackHandler?
) : () -> Unit {
    override fun invoke() {
        // Exactly one of channel and error is set in the wrapper. Exceptions that are not
        // SendbirdException are not caught and skip the handler.
        val refreshCallback = try {
            FeedChannelRefreshCallback(fetch(), null)
        } catch (e: SendbirdException) {
            FeedChannelRefreshCallback(null, e)
        }

        runOnThreadOption(handler, refreshCallback)
    }

    private fun fetch(): FeedChannel {
        // The empty-URL check comes first, so no cache lookup or request happens for it. The
        // exception is logged at warn level, then thrown.
        if (channelUrl.isEmpty()) {
            SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                .also { Logger.w(it.message) }
                .let { throw it }
        }

        val cachedChannel = manager.channelCacheManager.getChannelFromCache(channelUrl)
        // When allowCache is true, a clean cached FeedChannel ends the fetch here. Otherwise the
        // cached value is still kept for the failure branch.
        if (allowCache && cachedChannel is FeedChannel && !cachedChannel.isDirty) {
            Logger.dev("fetching channel from cache: ${cachedChannel.url}")
            return cachedChannel
        }

        // The when covers OPEN, GROUP and FEED, so every channelType maps to a request.
        val request = when (channelType) {
            ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, isInternal)
            ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, isInternal)
            ChannelType.FEED -> GetFeedChannelRequest(channelUrl, isInternal)
        }

        Logger.dev("fetching channel from api: $channelUrl")

        // The response is read via get() before continuing. A success is turned into a channel by
        // createChannel and cast to FeedChannel.
        return when (val response = manager.requestQueue.send(request).get()) {
            is Response.Success -> {
                Logger.dev("return from remote")
                response.value.run {
                    manager.channelCacheManager.createChannel(
                        channelType,
                        this,
                        false,
                        true
                    ) as FeedChannel
                }
            }

            is Response.Failure -> {
                // The stale channel is only used when caching is allowed and a FeedChannel was
                // found in the cache. For example, a dirty cached channel with allowCache false
                // still leads to the error being thrown.
                if (!allowCache || cachedChannel !is FeedChannel) {
                    throw response.e
                }
                // The remote fetch failed, so fall back to the stale cached channel.
                Logger.dev("remote failed. return dirty cache ${cachedChannel.url}")
                return cachedChannel
            }
        }
    }
}
