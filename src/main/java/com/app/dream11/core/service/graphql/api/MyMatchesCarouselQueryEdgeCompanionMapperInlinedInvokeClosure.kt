/*
 * Exposes MyMatchesCarouselQuery.Edge.invoke as a ResponseFieldMapper, so Apollo can map a
 * ResponseReader to an Edge. The mapper keeps no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MyMatchesCarouselQueryEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyMatchesCarouselQuery.Edge> {
    public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Edge =
            MyMatchesCarouselQuery.Edge.invoke(responseReader)
}
