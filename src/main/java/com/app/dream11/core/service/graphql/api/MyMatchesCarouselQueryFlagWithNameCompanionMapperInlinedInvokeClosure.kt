package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for one FlagWithName object; parsing is left to the FlagWithName companion's invoke.
 */
class MyMatchesCarouselQueryFlagWithNameCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.FlagWithName> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.FlagWithName =
            MyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
}
