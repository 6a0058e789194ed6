/*
 * Builds a GetSavedCardDetailQuery.Artwork from a ResponseReader by delegating to Artwork.invoke;
 * the artwork list item reader passes it to readObject.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeArtworkItemReader : Function1<ResponseReader, GetSavedCardDetailQuery.Artwork> {
    override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Artwork = GetSavedCardDetailQuery.Artwork.invoke(reader)
}
