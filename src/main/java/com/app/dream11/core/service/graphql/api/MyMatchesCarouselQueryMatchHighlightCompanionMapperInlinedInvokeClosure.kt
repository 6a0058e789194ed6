package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for one MatchHighlight object, delegating to the MatchHighlight companion's invoke.
 */
class MyMatchesCarouselQueryMatchHighlightCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.MatchHighlight> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.MatchHighlight =
            MyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
}
