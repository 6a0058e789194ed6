/*
 * Reads one element of an Artwork list. It calls readObject on the ListItemReader with the shared
 * ArtworkReader, which builds each element through Artwork.invoke.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryLiveBroadcastCompanionInvokeArtworkClosure1x1 :
        Lambda<MyMatchesCarouselQuery.Artwork>(1), (ResponseReader.ListItemReader) -> MyMatchesCarouselQuery.Artwork {
    override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Artwork = reader.readObject(ArtworkReader)
}
