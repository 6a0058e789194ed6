/*
 * Adapts MyMatchesCarouselQuery.Artwork to Apollo's ResponseFieldMapper by sending map straight to
 * Artwork.invoke. It holds no state, so any instance behaves the same.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MyMatchesCarouselQueryArtworkCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyMatchesCarouselQuery.Artwork> {
    public override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Artwork =
            MyMatchesCarouselQuery.Artwork.invoke(responseReader)
}
