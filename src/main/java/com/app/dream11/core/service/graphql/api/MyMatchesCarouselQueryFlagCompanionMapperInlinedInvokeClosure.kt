/*
 * Exposes MyMatchesCarouselQuery.Flag.invoke as a ResponseFieldMapper, so Apollo can map a
 * ResponseReader to a Flag. The mapper keeps no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MyMatchesCarouselQueryFlagCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyMatchesCarouselQuery.Flag> {
    public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Flag =
            MyMatchesCarouselQuery.Flag.invoke(responseReader)
}
