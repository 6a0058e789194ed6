package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper for one Flag object, delegating to the Flag companion's invoke.
 */
class MyMatchesCarouselQueryFlagCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.Flag> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.Flag =
            MyMatchesCarouselQuery.Flag.invoke(responseReader)
}
