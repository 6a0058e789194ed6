/*
 * Reads one element of the saved-cards list as an object and builds a
 * GetSavedCardsListQuery.SavedCard from that element's nested reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardsListQueryDataCompanionInvokeSavedCardsClosure1x1 : Function1<ResponseReader.ListItemReader, GetSavedCardsListQuery.SavedCard> {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): GetSavedCardsListQuery.SavedCard =
    listItemReader.readObject { reader -> GetSavedCardsListQuery.SavedCard(reader) }
}
