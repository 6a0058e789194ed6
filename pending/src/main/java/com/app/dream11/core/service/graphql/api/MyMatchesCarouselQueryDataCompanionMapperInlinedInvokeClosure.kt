package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper for the query's root Data object, delegating to the Data companion's invoke.
 */
class MyMatchesCarouselQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.Data> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.Data =
            MyMatchesCarouselQuery.Data.invoke(responseReader)
}
