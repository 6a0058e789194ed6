/*
 * Adapts MyMatchesCarouselQuery.FlagWithName to Apollo's ResponseFieldMapper by sending map
 * straight to FlagWithName.invoke. It keeps no state, so instances are interchangeable.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MyMatchesCarouselQueryFlagWithNameCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyMatchesCarouselQuery.FlagWithName> {
    public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.FlagWithName =
            MyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
}
