package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for one Flag object, delegating to the Flag companion's invoke.
 */
class MyMatchesCarouselQueryFlagCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.Flag> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.Flag =
            MyMatchesCarouselQuery.Flag.invoke(responseReader)
}
