/*
 * Adapts MyMatchesCarouselQuery.LiveBroadcast to Apollo's ResponseFieldMapper by sending map
 * straight to LiveBroadcast.invoke. It keeps no state, so instances are interchangeable.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MyMatchesCarouselQueryLiveBroadcastCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyMatchesCarouselQuery.LiveBroadcast> {
    public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.LiveBroadcast
            = MyMatchesCarouselQuery.LiveBroadcast.invoke(responseReader)
}
