/*
 * Builds a GetSavedCardsListQuery.Type by passing the given ResponseReader straight to the Type
 * constructor, which reads its fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardsListQuerySavedCardCompanionInvokeTypeClosure1x1 : Function1<ResponseReader, GetSavedCardsListQuery.Type> {
  override fun invoke(reader: ResponseReader): GetSavedCardsListQuery.Type = GetSavedCardsListQuery.Type(reader)
}
