/*
 * Resolves a FeedChannel by URL from the channel cache or the server and reports the outcome to an
 * optional FeedChannelCallbackHandler. invoke runs fetch, wraps the channel or the caught
 * SendbirdException in a FeedChannelGetChannelCallback, and passes that and the handler to
 * runOnThreadOption.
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

class FeedChannelCompanionGetChannelInlinedGetChannelClosure(
    private val manager: ChannelManager,
    private val channelType: ChannelType,
    private val isInternal: Boolean,
    private val channelUrl: String,
    private val allowCache: Boolean,
    private val handler: FeedChannelCallbackHandler?
) : () -> Unit {
    override fun invoke() {
        // Only SendbirdException is caught, so any other exception thrown by fetch leaves invoke
        // without reaching the handler.
        val constructChannelGetChannel = try {
            FeedChannelGetChannelCallback(fetch(), null)
        } catch (e: SendbirdException) {
            FeedChannelGetChannelCallback(null, e)
        }

        runOnThreadOption(handler, constructChannelGetChannel)
    }

    private fun fetch(): FeedChannel {
        // An empty URL is logged as a warning and thrown before the cache or network is touched.
        if (channelUrl.isEmpty()) {
            SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                .also { Logger.w(it.message) }
                .let { throw it }
        }

        val cachedChannel = manager.channelCacheManager.getChannelFromCache(channelUrl)
        // The cached channel is returned at once only when allowCache is set and it is a
        // FeedChannel that is not dirty. A dirty one stays in cachedChannel as the fallback used
        // below.
        if (allowCache && cachedChannel is FeedChannel && !cachedChannel.isDirty) {
            Logger.dev("fetching channel from cache: ${cachedChannel.url}")
            return cachedChannel
        }

        // The request class follows channelType, and the same URL and isInternal flag are passed
        // to each.
        val request = when (channelType) {
            ChannelType.OPEN -> GetOpenChannelRequest(channelUrl, isInternal)
            ChannelType.GROUP -> GetGroupChannelRequest(channelUrl, isInternal)
            ChannelType.FEED -> GetFeedChannelRequest(channelUrl, isInternal)
        }

        Logger.dev("fetching channel from api: $channelUrl")
        // get() hands back the Response directly. On success, the cache manager's createChannel
        // builds the channel from the payload, and the result is cast to FeedChannel.
        return when (val response = manager.requestQueue.send(request).get()) {
            is Response.Success -> {
                Logger.dev("return from remote")
                response.value.run {
                    manager.channelCacheManager.createChannel(
                        channelType, this, false, true
                    ) as FeedChannel
                }
            }

            is Response.Failure -> {
                // Example: with allowCache true and a dirty cached FeedChannel, a failed request
                // returns that channel. With allowCache false, or with no FeedChannel cached, the
                // failure's exception is rethrown.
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
