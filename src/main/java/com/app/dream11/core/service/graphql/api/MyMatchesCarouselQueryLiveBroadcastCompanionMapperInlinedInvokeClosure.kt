package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for one LiveBroadcast object, delegating to the LiveBroadcast companion's invoke.
 */
class MyMatchesCarouselQueryLiveBroadcastCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.LiveBroadcast> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.LiveBroadcast
            = MyMatchesCarouselQuery.LiveBroadcast.invoke(responseReader)
}
