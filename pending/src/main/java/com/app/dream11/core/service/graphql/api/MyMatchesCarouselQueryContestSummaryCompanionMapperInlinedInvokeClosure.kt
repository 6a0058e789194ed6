package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper for one ContestSummary object; parsing is left to the ContestSummary companion's invoke.
 */
class MyMatchesCarouselQueryContestSummaryCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.ContestSummary> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.ContestSummary =
            MyMatchesCarouselQuery.ContestSummary.invoke(responseReader)
}
