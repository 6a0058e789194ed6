package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for one ContestSummary object; parsing is left to the ContestSummary companion's invoke.
 */
class MyMatchesCarouselQueryContestSummaryCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.ContestSummary> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.ContestSummary =
            MyMatchesCarouselQuery.ContestSummary.invoke(responseReader)
}
