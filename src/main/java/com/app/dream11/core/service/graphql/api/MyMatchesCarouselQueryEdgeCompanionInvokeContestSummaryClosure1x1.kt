package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Function object that reads one ContestSummary through the companion's invoke with the given
 * reader.
 */
internal object MyMatchesCarouselQueryEdgeCompanionInvokeContestSummaryClosure1x1 : Lambda<MyMatchesCarouselQuery.ContestSummary>(1),
        (onPlayFromSearch) -> MyMatchesCarouselQuery.ContestSummary {
    override fun invoke(reader: onPlayFromSearch): MyMatchesCarouselQuery.ContestSummary = MyMatchesCarouselQuery.ContestSummary.invoke(reader)
}
