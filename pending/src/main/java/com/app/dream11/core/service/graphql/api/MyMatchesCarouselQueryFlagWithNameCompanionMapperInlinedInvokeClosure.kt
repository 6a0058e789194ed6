package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper for one FlagWithName object; parsing is left to the FlagWithName companion's invoke.
 */
class MyMatchesCarouselQueryFlagWithNameCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.FlagWithName> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.FlagWithName =
            MyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
}
