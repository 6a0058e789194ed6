/*
 * Turns MyMatchesCarouselQuery.ContestSummary.invoke into a shared stateless one-argument
 * function. A ResponseReader uses it to build a nested ContestSummary object.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryEdgeCompanionInvokeContestSummaryClosure1x1 : Lambda<MyMatchesCarouselQuery.ContestSummary>(1),
        (ResponseReader) -> MyMatchesCarouselQuery.ContestSummary {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.ContestSummary = MyMatchesCarouselQuery.ContestSummary.invoke(reader)
}
