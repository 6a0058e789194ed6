/*
 * Adapts MyMatchesCarouselQuery.Matches to Apollo's ResponseFieldMapper by sending map straight to
 * Matches.invoke. It keeps no state, so instances are interchangeable.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MyMatchesCarouselQueryMatchesCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyMatchesCarouselQuery.Matches> {
    public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Matches =
            MyMatchesCarouselQuery.Matches.invoke(responseReader)
}
