/*
 * Adapts MyMatchesCarouselQuery.ContestSummary to Apollo's ResponseFieldMapper by sending map
 * straight to ContestSummary.invoke. It keeps no state, so instances are interchangeable.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MyMatchesCarouselQueryContestSummaryCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyMatchesCarouselQuery.ContestSummary> {
    public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.ContestSummary =
            MyMatchesCarouselQuery.ContestSummary.invoke(responseReader)
}
