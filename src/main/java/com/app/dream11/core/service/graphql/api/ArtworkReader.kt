/*
 * Wraps Artwork.invoke as a stateless one-argument function. The LiveBroadcast artwork list reader
 * passes it to readObject to build each list element.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object ArtworkReader : Lambda<MyMatchesCarouselQuery.Artwork>(1), (ResponseReader) -> MyMatchesCarouselQuery.Artwork {
    override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Artwork = MyMatchesCarouselQuery.Artwork.invoke(reader)
}
