/*
 * Turns MyMatchesCarouselQuery.LiveBroadcast.invoke into a shared stateless one-argument function.
 * A ResponseReader uses it to build a nested LiveBroadcast object.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryEdgeCompanionInvokeLiveBroadcastClosure1x1 : Lambda<MyMatchesCarouselQuery.LiveBroadcast>(1),
        (ResponseReader) -> MyMatchesCarouselQuery.LiveBroadcast {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.LiveBroadcast = MyMatchesCarouselQuery.LiveBroadcast.invoke(reader)
}
