/*
 * Reads one element of an artwork list as an object and builds a GetSavedCardsListQuery.Artwork
 * from that element's nested reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardsListQueryTypeCompanionInvokeArtworkClosure1x1 : Function1<ResponseReader.ListItemReader, GetSavedCardsListQuery.Artwork> {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): GetSavedCardsListQuery.Artwork =
    listItemReader.readObject { reader -> GetSavedCardsListQuery.Artwork(reader) }
}
