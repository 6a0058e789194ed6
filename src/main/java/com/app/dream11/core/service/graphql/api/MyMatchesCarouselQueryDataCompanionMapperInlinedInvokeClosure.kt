package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for the query's root Data object, delegating to the Data companion's invoke.
 */
class MyMatchesCarouselQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.Data> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.Data =
            MyMatchesCarouselQuery.Data.invoke(responseReader)
}
