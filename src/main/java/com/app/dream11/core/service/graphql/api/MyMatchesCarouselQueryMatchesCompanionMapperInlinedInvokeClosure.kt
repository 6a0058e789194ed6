package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for one Matches object; parsing is left to the Matches companion's invoke.
 */
class MyMatchesCarouselQueryMatchesCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.Matches> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.Matches =
            MyMatchesCarouselQuery.Matches.invoke(responseReader)
}
