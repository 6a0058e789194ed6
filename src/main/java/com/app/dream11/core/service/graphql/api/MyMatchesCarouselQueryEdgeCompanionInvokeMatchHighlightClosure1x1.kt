package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Function object that reads one MatchHighlight through its companion's invoke with the given
 * reader.
 */
internal object MyMatchesCarouselQueryEdgeCompanionInvokeMatchHighlightClosure1x1 : Lambda<MyMatchesCarouselQuery.MatchHighlight>(1),
        (onPlayFromSearch) -> MyMatchesCarouselQuery.MatchHighlight {
    override fun invoke(reader: onPlayFromSearch): MyMatchesCarouselQuery.MatchHighlight = MyMatchesCarouselQuery.MatchHighlight.invoke(reader)
}
