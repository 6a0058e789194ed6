package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper for one Matches object; parsing is left to the Matches companion's invoke.
 */
class MyMatchesCarouselQueryMatchesCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.Matches> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.Matches =
            MyMatchesCarouselQuery.Matches.invoke(responseReader)
}
