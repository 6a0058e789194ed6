/*
 * Exposes MyMatchesCarouselQuery.Data.invoke as a ResponseFieldMapper, so Apollo can turn a
 * ResponseReader into a Data value. The mapper keeps no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MyMatchesCarouselQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyMatchesCarouselQuery.Data> {
    public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Data =
            MyMatchesCarouselQuery.Data.invoke(responseReader)
}
