/*
 * Adapts MyMatchesCarouselQuery.MatchHighlight to Apollo's ResponseFieldMapper by sending map
 * straight to MatchHighlight.invoke. It keeps no state, so instances are interchangeable.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MyMatchesCarouselQueryMatchHighlightCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyMatchesCarouselQuery.MatchHighlight> {
    public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.MatchHighlight =
            MyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
}
