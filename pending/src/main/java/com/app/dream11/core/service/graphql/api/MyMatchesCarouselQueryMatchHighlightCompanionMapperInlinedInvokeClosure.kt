package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper for one MatchHighlight object, delegating to the MatchHighlight companion's invoke.
 */
class MyMatchesCarouselQueryMatchHighlightCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.MatchHighlight> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.MatchHighlight =
            MyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
}
