package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for one Edge object; reading is delegated to the Edge companion's invoke.
 */
class MyMatchesCarouselQueryEdgeCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.Edge> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.Edge =
            MyMatchesCarouselQuery.Edge.invoke(responseReader)
}
