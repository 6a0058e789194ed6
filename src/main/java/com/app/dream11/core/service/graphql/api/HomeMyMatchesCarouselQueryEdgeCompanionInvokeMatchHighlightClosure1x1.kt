/*
 * Function object that turns a ResponseReader into a MatchHighlight by delegating the read to the
 * MatchHighlight companion's invoke function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeMyMatchesCarouselQueryEdgeCompanionInvokeMatchHighlightClosure1x1 : (ResponseReader) -> HomeMyMatchesCarouselQuery.MatchHighlight {

    override fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.MatchHighlight =
        HomeMyMatchesCarouselQuery.MatchHighlight.invoke(reader)
}
