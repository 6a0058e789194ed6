/*
 * Builds a GetSavedCardsListQuery.Health by passing the given ResponseReader straight to the
 * Health constructor, which reads its fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardsListQuerySavedCardCompanionInvokeHealthClosure1x1 : Function1<ResponseReader, GetSavedCardsListQuery.Health> {
  override fun invoke(reader: ResponseReader): GetSavedCardsListQuery.Health = GetSavedCardsListQuery.Health(reader)
}
