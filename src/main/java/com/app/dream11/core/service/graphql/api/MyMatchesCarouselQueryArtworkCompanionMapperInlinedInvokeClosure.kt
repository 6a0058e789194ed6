package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper for one Artwork object; all reading is delegated to the Artwork companion's invoke.
 */
class MyMatchesCarouselQueryArtworkCompanionMapperInlinedInvokeClosure : onPlayFromUri<MyMatchesCarouselQuery.Artwork> {
    public override fun map(responseReader: onPlayFromSearch): MyMatchesCarouselQuery.Artwork =
            MyMatchesCarouselQuery.Artwork.invoke(responseReader)
}
