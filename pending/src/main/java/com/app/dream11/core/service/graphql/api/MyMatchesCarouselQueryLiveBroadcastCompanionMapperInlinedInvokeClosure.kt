package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper for one LiveBroadcast object, delegating to the LiveBroadcast companion's invoke.
 */
class MyMatchesCarouselQueryLiveBroadcastCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.LiveBroadcast> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.LiveBroadcast
            = MyMatchesCarouselQuery.LiveBroadcast.invoke(responseReader)
}
