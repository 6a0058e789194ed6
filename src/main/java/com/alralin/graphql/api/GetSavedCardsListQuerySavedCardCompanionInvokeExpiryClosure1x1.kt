/*
 * Builds a GetSavedCardsListQuery.Expiry by passing the given ResponseReader straight to the
 * Expiry constructor, which reads its fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardsListQuerySavedCardCompanionInvokeExpiryClosure1x1 : Function1<ResponseReader, GetSavedCardsListQuery.Expiry> {
  override fun invoke(reader: ResponseReader): GetSavedCardsListQuery.Expiry = GetSavedCardsListQuery.Expiry(reader)
}
