/*
 * Turns MyMatchesCarouselQuery.MatchHighlight.invoke into a shared stateless one-argument
 * function. A ResponseReader uses it to build a nested MatchHighlight object.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryEdgeCompanionInvokeMatchHighlightClosure1x1 : Lambda<MyMatchesCarouselQuery.MatchHighlight>(1),
        (ResponseReader) -> MyMatchesCarouselQuery.MatchHighlight {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.MatchHighlight = MyMatchesCarouselQuery.MatchHighlight.invoke(reader)
}
